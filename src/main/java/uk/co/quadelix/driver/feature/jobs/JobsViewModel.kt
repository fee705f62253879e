/*
 * Drives a jobs list screen by turning permission state and reactive job, connection and
 * unread-notification streams into LiveData the view observes. Each resume or refresh reloads the
 * driver list, branches on permission, and restarts the connection and notification subscriptions.
 * Job emissions are filtered by the JobFilter, grouped by site into SiteDisplayModel items and
 * cached in jobGroups. Search text and sort order are then applied to that cache to publish
 * SitesState.ShowSites. Each stream keeps its own Disposable, which is disposed before
 * resubscribing and in onCleared, and one-shot navigation goes out as Event values through
 * sendEvent.
 */
package uk.co.quadelix.driver.feature.jobs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.sites.Event
import events.sendEvent
import geo.MileConverter
import app.model.Job
import app.model.Site
import app.permissions.PermissionState
import app.permissions.PermissionStateHolder
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.details.DriverRepository
import uk.co.quadelix.driver.feature.drivers.DriverListUseCase
import uk.co.quadelix.driver.feature.notifications.NotificationListSource
import uk.co.quadelix.driver.feature.dordevio.DordeVioRepository

class JobsViewModel(private val permissionUseCase: PermissionStateHolder,
                    private val useCase: JobStatusSource,
                    private val notificationUseCase: NotificationListSource,
                    private val runner: RxTransformers,
                    private val mileConverter: MileConverter,
                    private val validator: JobFilter,
                    private val driverListUseCase: DriverListUseCase,
                    private val driverRepository: DriverRepository,
                    private val dordeVioUseCase: DordeVioRepository): ViewModel() {

    val locationAvailable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as Empty, shows Loading while jobs load, ShowSites after data arrives, Error when
     * permission is blocked or not granted, and Empty on load errors or refresh.
     */
    val uiState = MutableLiveData<SitesState>()
    val jobClickEvent = MutableLiveData<Event<Long>>()
    val jobDetailEvent = MutableLiveData<Event<Long>>()
    val permissionDeniedEvent = MutableLiveData<Event<Unit>>()
    val permissionRequestEvent = MutableLiveData<Event<Unit>>()
    val navigateToSettings = MutableLiveData<Event<Unit>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    val explanationEvent = MutableLiveData<Event<Unit>>()
    val hasSearchText: MutableLiveData<Boolean> = MutableLiveData()
    val notificationsEnabled = MutableLiveData<Boolean>()
    val permissionRationaleEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Unit>>()
    val jobInfoEvent = MutableLiveData<Event<Unit>>()
    /**
     * Only onSuccess and onSortOptionChanged change this. Once onSuccess forces NAME, it stays
     * NAME until the user picks another option.
     */
    var sortOption = JobSortOrder.DISTANCE
        private set
    /**
     * An empty string matches every site, because contains("") is true.
     */
    var searchText = ""
        private set

    /**
     * Each disposable is disposed before it is reassigned, so at most one subscription per stream
     * stays active.
     */
    private var notificationsDisposable: Disposable? = null
    private var jobsDisposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    /**
     * Holds the unfiltered, unsorted sites from the last onSuccess. It is null before the first
     * success, so refreshJobGroups does nothing until then.
     */
    private var jobGroups: List<SiteDisplayModel>? = null
    private var hasLocation = false

    init {
        uiState.value = SitesState.Empty
        locationAvailable.value = false
        hasSearchText.value = false
    }

    /**
     * True only when both values are present and the distance is strictly inside the radius: 80 m
     * against 100 m is true, 100 m against 100 m is false, and a null site is false.
     */
    private fun isRangeValid(site: Site?): Boolean {
        return site?.let {
            it.distanceInMetres != null && it.geofenceRadiusMetres != null &&
                    it.distanceInMetres!! < it.geofenceRadiusMetres!!
        } ?: false
    }

    /**
     * The driver-list refresh runs first whatever the permission state, and location and
     * notification observing restart in every branch.
     */
    private fun updatePermissionState() {
        refreshJobs()
        when (permissionUseCase.state) {
            PermissionState.GRANTED -> {
                loadJobs()
            }
            // Both denied states only ask for a rationale and leave uiState unchanged.
            PermissionState.DENIED, PermissionState.DENIED_NEEDS_EXPLANATION -> {
                sendEvent(permissionRationaleEvent)
            }
            PermissionState.BLOCKED -> {
                uiState.value = SitesState.Error
            }
        }
        observeLocation()
        observeNotifications()
    }

    /**
     * Empty success callback for refreshJobs, whose result is not used.
     */
    private fun noOp() {

    }

    private fun refreshJobs() {
        refreshDisposable?.dispose()
        // A failed refresh is reported through errorEvent.
        refreshDisposable = driverListUseCase.refreshDriverList().applySchedulers(runner).subscribe(
                ::noOp,
                { sendEvent(errorEvent) }
        )
    }

    private fun loadJobs() {
        // Loading is set before resubscribing so the view shows progress until the first emission
        // or error.
        uiState.value = SitesState.Loading
        jobsDisposable?.dispose()
        jobsDisposable = useCase.observeStatus().applySchedulers(runner).subscribe(
                ::onSuccess, { throwable -> onError(throwable) })
    }

    private fun onSuccess(jobsState: JobsState) {
        val jobs = jobsState.jobs.filter(validator::matches)

        // Keep the first job of each site, then give every site all of its jobs
        val siteJobs = jobs.distinctBy { it.site?.id }
                .map { it.site to ArrayList<Job>() }
        // Example: jobs A(site 1), B(site 2), C(site 1) give pairs (1,[]), (2,[]), which fill to
        // (1,[A,C]) and (2,[B]). Jobs with no site fall into one group keyed by null.
        siteJobs.forEach { (site, siteJobList) ->
            siteJobList.addAll(jobs.filter { it.site?.id == site?.id })
        }
        // Drops the null-site group, because toSiteDisplayModel returns null for it.
        val siteList = siteJobs.mapNotNull(::toSiteDisplayModel)

        jobGroups = siteList
        hasLocation = jobsState.hasLocation

        // Without location, DISTANCE ordering is replaced by NAME before the list is published.
        if (!hasLocation) sortOption = JobSortOrder.NAME
        refreshJobGroups()
    }

    private fun observeNotifications() {
        notificationsDisposable?.dispose()
        // Errors from the unread stream are swallowed, and notificationsEnabled keeps its last
        // value.
        notificationsDisposable = notificationUseCase
                .observeUnread()
                .applySchedulers(runner)
                .subscribe({
                    notificationsEnabled.value = it
                }, {

                })
    }

    private fun observeLocation() {
        locationDisposable?.dispose()
        locationDisposable = useCase
                .checkConnection()
                .applySchedulers(runner)
                .subscribe({
                    locationAvailable.value = it
                }, {
                    // Errors are ignored
                })
    }

    private fun sortJobs(list: List<SiteDisplayModel>): List<SiteDisplayModel> {
        // Both orders are ascending. NAME sorts by siteAddress. Under DISTANCE, sites without a
        // distance carry -1.0, so they come first.
        return when (sortOption) {
            JobSortOrder.NAME -> {
                list.sortedBy { it.siteAddress }
            }
            JobSortOrder.DISTANCE -> {
                list.sortedBy { it.distance }
            }
        }
    }

    /**
     * With no areas the name is "" and the count is 0. The weather type comes from job.type.
     */
    private fun toJobItem(job: Job): JobDisplayModel {
        return JobDisplayModel(job.id,
                job.areas.firstOrNull()?.name ?: "",
                job.areas.size,
                job.emergency,
                job.isMainJob,
                WeatherTypeLookup.parseWeatherType(job.type))
    }

    /**
     * Missing text fields become "" and missing whitelabel becomes false. A missing distance
     * becomes -1.0 rather than a converted mile value.
     */
    private fun toSiteDisplayModel(pair: Pair<Site?, List<Job>>): SiteDisplayModel? {
        return pair.first?.let {
            SiteDisplayModel(it.id,
                    it.name ?: "",
                    it.street ?: "",
                    it.customer?.name ?: "",
                    it.isWhitelabel ?: false,
                    it.distanceInMetres?.let(mileConverter::toMiles) ?: -1.0,
                    isRangeValid(it),
                    pair.second.map(::toJobItem)
            )
        }
    }

    /**
     * Search is applied before sorting. The last ShowSites argument flags an empty result, for
     * example when no site matches the search text.
     */
    private fun refreshJobGroups() {
        jobGroups?.let {
            val filteredList = it
                    .filter { site ->
                        matchesSearch(site)
                    }
            val sortedList = sortJobs(filteredList)
            uiState.value = SitesState.ShowSites(sortedList, hasLocation, sortedList.isEmpty())
        }
    }

    /**
     * Matching ignores case and checks site name, customer name and address; the first hit returns
     * true.
     */
    private fun matchesSearch(site: SiteDisplayModel) : Boolean {
        arrayOf(site.siteName, site.customerName, site.siteAddress).forEach {
            if (it.contains(searchText, true)) {
                return true
            }
        }
        return false
    }

    /**
     * The throwable is discarded, so the list clears without an error state.
     */
    private fun onError(throwable: Throwable) {
        uiState.value = SitesState.Empty
    }

    fun onRetry() {
        sendEvent(retryEvent)
    }

    /**
     * Checks run in order, so a single-area job raises jobInfoEvent even when it is also snow.
     * Only the other two cases pass the job id.
     */
    fun onJobClicked(job: JobDisplayModel) {
        if (job.isSingleAreaJob) {
            sendEvent(jobInfoEvent)
        } else if (job.isSnow) {
            sendEvent(jobDetailEvent, job.id)
        } else {
            sendEvent(jobClickEvent, job.id)
        }
    }

    fun onRequestPermission() {
        // DENIED_NEEDS_EXPLANATION, like every state except DENIED, goes to
        // permissionRequestEvent.
        val event = if (permissionUseCase.state == PermissionState.DENIED) {
            permissionDeniedEvent
        } else {
            permissionRequestEvent
        }
        sendEvent(event)
    }

    fun onResume() {
        updatePermissionState()
    }

    /**
     * State is read right after requestPermission. Any state except GRANTED shows Error, and this
     * path does not restart location or notification observing.
     */
    fun onPermissionResult() {
        permissionUseCase.requestPermission()
        when (permissionUseCase.state) {
            PermissionState.GRANTED -> loadJobs()
            else -> uiState.value = SitesState.Error
        }
    }

    fun onRefresh() {
        // Resetting to Empty and no location first means stale sites and location state are not
        // shown while updatePermissionState reloads.
        uiState.value = SitesState.Empty
        locationAvailable.value = false
        updatePermissionState()
    }

    fun onPullRefresh() {
        // Only reloads the driver list and does not restart the jobs subscription.
        refreshJobs()
    }

    fun onSearchTextChanged(searchText: String) {
        // The field is set before refreshJobGroups so filtering uses the new text.
        this.searchText = searchText
        refreshJobGroups()
        hasSearchText.value = searchText.isNotEmpty()
    }

    fun onExplanationDismissed() {
        sendEvent(explanationEvent)
    }

    fun onSortOptionChanged(option: JobSortOrder) {
        this.sortOption = option
        refreshJobGroups()
    }

    fun onSettingsOpened() {
        sendEvent(navigateToSettings)
    }

    fun clearJobs() {
        // The repository clear runs on the runner's schedulers, and its result and errors are not
        // handled here.
        driverRepository.clearDrivers().applySchedulers(runner).subscribe()
    }

    fun acknowledgeDenied() {
        sendEvent(permissionDeniedEvent)
    }

    fun isDordeVioActive() = dordeVioUseCase.hasPendingUploads()

    /**
     * Disposes every stored subscription so no callback writes to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        jobsDisposable?.dispose()
        locationDisposable?.dispose()
        notificationsDisposable?.dispose()
        refreshDisposable?.dispose()
    }
}
