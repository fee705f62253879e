package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Area
import app.areas.AreasPlugin
import app.drivers.DriversChangeListener
import app.sites.Event
import events.postEvent
import app.imageupload.ItemListViewModel
import io.reactivex.Observable
import issuereport.IssueReason
import issuereport.IssueReporter
import issuereport.ReportSiteIssuesPlugin
import app.model.Job
import plugins.DataChangeListener
import app.product.ProductPlugin
import signature.RepresentativePlugin
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

class DetailsInputModel(
        private val useCase: JobRepository,
        private val runner: RxTransformers,
        val productPlugin: ProductPlugin,
        val representativePlugin: RepresentativePlugin,
        val imagePlugin: ItemListViewModel,
        val areasPlugin: AreasPlugin,
        val snowTeamPlugin: JobDetailsViewModel2,
        val additionalDriversPlugin: DriversChangeListener,
        private val jobReporter: JobMapPresenter,
        private val reportSiteIssuesPlugin: ReportSiteIssuesPlugin
) : ViewModel() {

    private var subscriptions: CompositeDisposable? = null

    val issueReporter: IssueReporter = object : IssueReporter {
        override val imagePlugin: ItemListViewModel
            get() = this@DetailsInputModel.imagePlugin

        override fun addIssue(area: Area, issue: IssueReason) {
            areasPlugin.addAreaIssue(area, issue)
        }

        override fun reportIssueReason(issueReason: IssueReason) {
            reportSiteIssuesPlugin.selectReason(issueReason)
            // Marks the next submitIssues call to send issueAreas instead of productAreas.
            issueReportPending = true
            postEvent(getCancelEventLive())
        }
    }

    private var currentJobId: Long? = null
    private var currentJob: Job? = null
    private var issueReportPending = false

    val cancelEventLive2 = MutableLiveData<Event<Unit>>()
    val resumeEventLive = MutableLiveData<Event<Unit>>()
    val finishEventLive = MutableLiveData<Event<Unit>>()

    val busyLive = MutableLiveData<Boolean>()
    val issueStateLive = MutableLiveData<Event<Boolean>>()

    val distanceEventLive = MutableLiveData<Event<Pair<Long, Long>>>()

    private val issueAreas = listOf<DataChangeListener>(reportSiteIssuesPlugin, productPlugin, imagePlugin, areasPlugin)
    private val productAreas = listOf<DataChangeListener>(productPlugin, representativePlugin, imagePlugin, areasPlugin, additionalDriversPlugin)

    val jobIdLive = MutableLiveData<Long>()

    /**
     * Created on the first proceed call, not at construction.
     */
    private val service: PluginStateChecker by lazy { PluginStateChecker(productPlugin, areasPlugin) }
    private val loadingFlagLive = MutableLiveData<Boolean>()
    val readyFlagLive = MutableLiveData<Boolean>()

    val saveEventLive = MutableLiveData<Event<Unit>>()
    val undoEventLive = MutableLiveData<Event<Unit>>()
    val submit2EventLive = MutableLiveData<Event<Unit>>()

    val startEventLive = MutableLiveData<Event<Unit>>()
    val completeEventLive = MutableLiveData<Event<Unit>>()

    val addressTextLive = MutableLiveData<String>()
    val issueReasonTextLive = MutableLiveData<String>()

    init {
        busyLive.value = false
        // The listener is registered at construction, so map callbacks can arrive before
        // startSession.
        jobReporter.setListener(JobReporterListener())
    }

    //region Entry points, outside lifecycle

    fun startSession(jobId: Long) {
        // Only the first call has an effect, because currentJobId is never reset. Later calls with
        // any job id are ignored for the life of this model.
        if (currentJobId == null) {
            currentJobId = jobId

            // Disposes any earlier container before replacing it, so no subscription from a
            // previous session keeps delivering.
            val ps = subscriptions
            ps?.dispose()

            subscriptions = CompositeDisposable()

            // The container must exist before these calls, since each one adds to it through a
            // safe call and would otherwise subscribe to nothing.
            loadJob(jobId)
            subscribeCombinedFlags()
            subscribeSiteVisible()
            subscribeAreaIssues()

            representativePlugin.setSignatureId(jobId)

            startEventLive.value = Event(Unit)
        }
    }

    // Emit event directly
    fun emitFinish() { finishEventLive.value = Event(Unit) }
    fun emitComplete() { completeEventLive.value = Event(Unit) }
    fun emitSubmit() {
        // Emits only when the contract value is exactly true. Both null and false skip the event.
        if (snowTeamPlugin.proactiveContract.value == true) {
            submit2EventLive.postValue(Event(Unit))
        }
    }

    //endregion

    //region Wrapped into Event

    fun proceed() {
        // Skipping the product step saves at once. Otherwise the undo event is posted instead.
        if (service.shouldSkipProductStep()) {
            saveEventLive.value = Event(Unit)
        } else {
            postEvent(undoEventLive)
        }
    }

    fun cancelIssue() {
        // Cancelling drops the pending report, so the next submission uses productAreas.
        issueReportPending = false
        postEvent(resumeEventLive)
    }

    // Post event with value
    fun updateDistance(distance: Long) {
        // Distances reported before startSession are dropped. The pair carries the job id first
        // and the distance second, e.g. (42, 1500).
        val jobId = this.currentJobId
        if (jobId != null) {
            postEvent(distanceEventLive, Pair(jobId, distance))
        }
    }

    //endregion

    //region Location

    fun submitIssues(currentLocation: Pair<Double, Double>) {
        // The issue list is used only when an issue reason was reported since the last submission.
        // The flag is cleared even when no job has loaded yet, so the next call falls back to
        // productAreas.
        val plugins = if (issueReportPending) issueAreas else productAreas
        issueReportPending = false

        val job = currentJob
        if (job != null) {
            // The subscription joins the container, so onCleared disposes it. Before jobLoaded has
            // run, nothing is submitted.
            subscriptions?.add(jobReporter.createMap(job, currentLocation, plugins))
        }
    }

    //endregion

    //region Property getters

    fun getReportSiteIssuesPlugin(): ReportSiteIssuesPlugin { return reportSiteIssuesPlugin }

    // Event

    fun getCancelEventLive(): MutableLiveData<Event<Unit>> {
        return resumeEventLive
    }

    fun getSubmitEventLive(): MutableLiveData<Event<Unit>> { return submit2EventLive }

    // LiveData

    fun getLoadingFlagLive(): MutableLiveData<Boolean> { return loadingFlagLive }

    val snowFlag: MutableLiveData<Boolean> get() = snowTeamPlugin.proactiveContract

    //endregion

    //region Private methods

    private fun jobLoaded(job: Job) {
        this.currentJob = job

        // A job without a productType posts null.
        addressTextLive.postValue(job.productType?.name)

        jobIdLive.postValue(job.applicationRate)
        // The text is only replaced when a non-empty code exists. A null site, a null code or an
        // empty code leaves the previous value in place.
        if (job.site?.padlockCode?.isNotEmpty() == true) {
            issueReasonTextLive.value = job.site?.padlockCode.toString()
        }

        productPlugin.setJob(job)
        areasPlugin.setAreas(job.areas)
        imagePlugin.setFilter(job)

        snowTeamPlugin.updateFromJob(job)
    }

    private fun loadJob(jobId: Long) {
        subscriptions?.add(
                useCase
                        .getJobById(jobId)
                        .applySchedulers(runner)
                        .subscribe(this::jobLoaded)
        )
    }

    // region Observe

    private fun subscribeCombinedFlags() {
        subscriptions?.add(
                Observable.combineLatest(
                        productPlugin.observeValid(),
                        areasPlugin.observeValid(),
                        imagePlugin.observeValid(),
                        // Ready only when all three plugins report valid
                        Function3<Boolean, Boolean, Boolean, Boolean>
                        { o1, o2, o3 -> listOf(o1, o2, o3).reduce { acc, o -> acc and o } }
                )
                        .subscribe(readyFlagLive::postValue)
        )
    }

    private fun subscribeSiteVisible() {
        subscriptions?.add(
                representativePlugin
                        .observeValidity()
                        .subscribe(loadingFlagLive::postValue)
        )
    }

    private fun subscribeAreaIssues() {
        subscriptions?.add(
                areasPlugin
                        .observeAreaIssues()
                        .subscribe(this::onAddedAreaIssue)
        )
    }

    // endregion

    private fun onAddedAreaIssue(it: Event<Unit>) {
        // Zero areas also meets this condition, so products are shown for jobs without areas as
        // well.
        if (areasPlugin.countAreas() <= 1 || areasPlugin.hasPendingArea()) {
            productPlugin.showProducts()
        }
    }

    //endregion

    inner class JobReporterListener : JobMapPresenter.MapListener {
        override fun setLoading(loading: Boolean) {
            busyLive.value = false
            issueStateLive.value = Event(loading)
        }

        override fun onSuccess() {
            busyLive.value = true
        }

        override fun onError() {
            busyLive.value = false
            postEvent(cancelEventLive2)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the job load and plugin streams from calling back into a cleared
        // model.
        subscriptions?.dispose()
        imagePlugin.refresh()
    }

}
