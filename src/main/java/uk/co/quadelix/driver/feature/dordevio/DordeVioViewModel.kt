/*
 * Holds the site-list screen state in LiveData: sites come from the repository, are sorted by the
 * current tab's sort, then marked visible or hidden by the search term. Every list change goes
 * through publishSites, so anySelected stays in step with sitesState. Submitting deletes the
 * selected sites, then clears the search and reloads. viewState moves to LOADING while fetching,
 * to PENDING while deleting, and to STANDBY or EMPTY afterwards. Rx subscriptions live in one
 * CompositeDisposable that is replaced whenever a load or reset starts.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sites.Event
import events.sendEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import rx.applySchedulers
import app.sites2.SiteState
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.dordevio.DordeVioState.EMPTY
import uk.co.quadelix.driver.feature.dordevio.DordeVioState.LOADING
import uk.co.quadelix.driver.feature.dordevio.DordeVioState.PENDING
import uk.co.quadelix.driver.feature.dordevio.DordeVioState.STANDBY

class DordeVioViewModel(
        private val dordeVioUseCase: DordeVioRepository,
        private val runner: RxTransformers) : ViewModel() {

    companion object {
        private const val TAB_NAME_I = "name"
        private const val TAB_DISTANCE = "distance"
    }

    val sitesState: MutableLiveData<List<SiteState>> = MutableLiveData(emptyList())
    val clearanceEvent = MutableLiveData<Event<Unit>>()
    val searchTerm = MutableLiveData("")
    val anySelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage = MutableLiveData<Event<String>>()
    val viewState = MutableLiveData(STANDBY)
    val refreshEvent = MutableLiveData<Event<Unit>>()

    /**
     * Distance order applies until a tab selects another sort.
     */
    private var sortFunction: (List<SiteState>) -> List<SiteState> = SiteState.sortByDistance
    /**
     * A var because a disposed CompositeDisposable immediately disposes anything added later, so a
     * fresh one replaces it on each reset or load.
     */
    private var disposables = CompositeDisposable()

    fun selectTab(tabName: String) {
        // The tab name is lowercased first, so "Name" picks name order; an unknown tab keeps the
        // current sort but still re-sorts and re-filters.
        sortFunction = when (tabName.lowercase(Locale.getDefault())) {
            TAB_NAME_I -> SiteState.sortByName
            TAB_DISTANCE -> SiteState.sortByDistance
            else -> sortFunction
        }

        applySearchAndSort()
    }

    fun refresh() = loadSites()

    fun toggleSite(site: SiteState) {
        // Only the site with a matching id flips its selection; if there is no list yet, nothing
        // happens.
        sitesState.value?.map {
            if (it.id == site.id) it.copy(isSelected = !it.isSelected) else it
        }
                ?.also(this::publishSites)
    }

    fun acknowledgeClearance() = sendEvent(clearanceEvent)

    /**
     * Order matters: pending work stops and the list empties before the search term is cleared, so
     * the reloaded list is not filtered by the old term.
     */
    fun resetAndReload() {
        resetDisposables()
        searchTerm.value = ""
        loadSites()
    }

    fun search(newSearchTerm: String) {
        searchTerm.value = newSearchTerm

        filterSites(newSearchTerm)
    }

    /**
     * Only sites that are both selected and enabled are sent for deletion.
     */
    fun submitSelectedClearance() {
        (sitesState.value ?: return)
                .filter { it.isSelected && it.isEnabled }
                .map { it.id }
                .run(this::clearSitesByIds)
    }

    private fun resetDisposables() {
        disposables.dispose()
        disposables = CompositeDisposable()
        // Publishing the empty list also resets anySelected to false.
        publishSites(emptyList())
    }

    private fun applySearchAndSort(override: List<SiteState>? = null) {
        // A freshly loaded list takes priority over the current one; with neither, nothing is
        // published.
        val sites = override ?: sitesState.value ?: return

        publishSites(sortFunction(sites))
        // Filtering runs on the list just published, so it marks the sorted items.
        if (!searchTerm.value.isNullOrEmpty()) filterSites(searchTerm.value!!)
    }

    private fun publishSites(sites: List<SiteState>) {
        sitesState.value = sites
        anySelected.value = sites.any { it.isSelected }
    }

    private fun clearSitesByIds(siteIds: List<Long>) {
        // With nothing to delete, viewState stays unchanged and the repository is not called.
        if (siteIds.isEmpty()) return
        viewState.value = PENDING

        dordeVioUseCase.deleteItems(siteIds)
                .applySchedulers(runner)
                .subscribe(
                        {
                            // On success the list is reloaded from scratch, then listeners are
                            // told to refresh.
                            resetAndReload()
                            sendEvent(refreshEvent)
                        },
                        {
                            // On failure the list is left as it was, and an empty message is sent
                            // if the error has none.
                            errorMessage.sendEvent(it.localizedMessage ?: "")
                            viewState.value = STANDBY
                        }
                )
                .also { disposables.add(it) }
    }

    private fun loadSites() {
        viewState.value = LOADING

        // Disposing the earlier subscriptions stops an older load from overwriting this one's
        // result.
        disposables.dispose()
        disposables = CompositeDisposable().apply {
            dordeVioUseCase.getItems()
                    .applySchedulers(runner)
                    .subscribe(this@DordeVioViewModel::onSuccessfullyGotSites,
                            this@DordeVioViewModel::onErredGettingSites)
                    .also { add(it) }
        }
    }

    private fun onSuccessfullyGotSites(sites: List<SiteState>?) {
        // A null or empty result shows EMPTY; for example, three sites give STANDBY.
        viewState.value = if ((sites?.size ?: 0) > 0) STANDBY else EMPTY
        applySearchAndSort(sites)
    }

    private fun onErredGettingSites(throwable: Throwable?) {
        // The previously shown list stays in place after a failed load.
        viewState.value = EMPTY
        errorMessage.sendEvent(throwable?.localizedMessage ?: "")
    }

    /**
     * Sites are hidden through shouldBeDisplayed rather than removed, so clearing the term shows
     * them all again; an empty term marks every site displayed.
     */
    private fun filterSites(searchTerm: String) {
        (sitesState.value ?: return)
                .map { site: SiteState ->
                    site.copy(shouldBeDisplayed = searchTerm.isEmpty() || site.matchesTerm(searchTerm))
                }.let(this::publishSites)
    }
}
