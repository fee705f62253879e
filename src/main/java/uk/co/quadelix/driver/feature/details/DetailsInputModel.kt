/*
 * A ViewModel that loads one job and gathers report input for it through a set of shared plugins.
 * startSession creates the subscription container, loads the job from the repository and combines
 * the plugins' validity streams into LiveData flags; the view is driven by LiveData values, most
 * of them wrapped in Event. The issueReporter sets a flag that makes the next submitReport send
 * the issue plugin list instead of the product list to jobReporter. JobReporterListener toggles
 * busyLive and publishes the submit result. startSession must run first: before it, openAreaMap,
 * submitReport and every subscription helper do nothing.
 */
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
        private val jobRepository: JobRepository,
        private val runner: RxTransformers,
        val productPlugin: ProductPlugin,
        val representativePlugin: RepresentativePlugin,
        val imagePlugin: ItemListViewModel,
        val areasPlugin: AreasPlugin,
        val snowTeamPlugin: SnowTeamPlugin,
        val additionalDriversPlugin: DriversChangeListener,
        private val jobReporter: JobReporter,
        private val reportSiteIssuesPlugin: ReportSiteIssuesPlugin
) : ViewModel() {

    /**
     * Null until startSession; each helper adds through ?.add, so a call made before then adds
     * nothing.
     */
    private var subscriptions: CompositeDisposable? = null

    /**
     * Hands the issue screen this ViewModel's image plugin and routes area issues and the chosen
     * reason to the matching plugins.
     */
    val issueReporter: IssueReporter = object : IssueReporter {
        override val imagePlugin: ItemListViewModel
            get() = this@DetailsInputModel.imagePlugin

        override fun addIssue(area: Area, issue: IssueReason) {
            areasPlugin.addAreaIssue(area, issue)
        }

        override fun reportIssueReason(issueReason: IssueReason) {
            reportSiteIssuesPlugin.selectReason(issueReason)
            // Marks the next submitReport call to send issueAreas instead of productAreas.
            issueReportPending = true
            // finishReport posts this same location request; only issueReportPending tells the two
            // apart when submitReport runs.
            postEvent(locationRequestEventLive)
        }
    }

    private var currentJobId: Long? = null
    private var currentJob: Job? = null
    /**
     * Read and cleared by submitReport, so one issue report affects only one submission.
     */
    private var issueReportPending = false

    val notOnSiteEventLive = MutableLiveData<Event<Unit>>()
    val locationRequestEventLive = MutableLiveData<Event<Unit>>()
    val driverListEventLive = MutableLiveData<Event<Unit>>()

    val busyLive = MutableLiveData<Boolean>()
    val reportResultEventLive = MutableLiveData<Event<Boolean>>()

    val areaMapEventLive = MutableLiveData<Event<Pair<Long, Long>>>()

    /**
     * Both lists share productPlugin, imagePlugin and areasPlugin; issue reports add
     * reportSiteIssuesPlugin, product reports add representativePlugin and
     * additionalDriversPlugin.
     */
    private val issueAreas = listOf<DataChangeListener>(reportSiteIssuesPlugin, productPlugin, imagePlugin, areasPlugin)
    private val productAreas = listOf<DataChangeListener>(productPlugin, representativePlugin, imagePlugin, areasPlugin, additionalDriversPlugin)

    val applicationRateLive = MutableLiveData<Long>()

    /**
     * Built lazily, on the first proceed call.
     */
    private val pluginStateChecker: PluginStateChecker by lazy { PluginStateChecker(productPlugin, areasPlugin) }
    private val representativeValidLive = MutableLiveData<Boolean>()
    val inputValidLive = MutableLiveData<Boolean>()

    val confirmationEventLive = MutableLiveData<Event<Unit>>()
    val zeroProductEventLive = MutableLiveData<Event<Unit>>()
    val snowTeamEventLive = MutableLiveData<Event<Unit>>()

    val startEventLive = MutableLiveData<Event<Unit>>()
    val signatureEventLive = MutableLiveData<Event<Unit>>()

    val productTypeLive = MutableLiveData<String>()
    val padlockCodeLive = MutableLiveData<String>()

    init {
        // Observers see "not busy" until JobReporterListener reports a submit start.
        busyLive.value = false
        jobReporter.setListener(JobReporterListener())
    }

    //region Entry points, outside lifecycle

    fun startSession(jobId: Long) {
        // Nothing shown resets currentJobId, so only the first call starts a session and later
        // calls with any id are ignored.
        if (currentJobId == null) {
            currentJobId = jobId

            val ps = subscriptions
            ps?.dispose()

            // The new container must exist before loadJob and the subscribe helpers run, or their
            // subscriptions are dropped.
            subscriptions = CompositeDisposable()

            loadJob(jobId)
            subscribeCombinedFlags()
            subscribeRepresentativeValid()
            subscribeAreaIssues()

            // The signature is keyed by the job id itself.
            representativePlugin.setSignatureId(jobId)

            startEventLive.value = Event(Unit)
        }
    }

    // Emit event directly
    fun emitDriverList() { driverListEventLive.value = Event(Unit) }
    fun emitSignature() { signatureEventLive.value = Event(Unit) }
    fun emitSnowTeam() {
        // A false or still-null contract flag drops the event.
        if (snowTeamPlugin.proactiveContract.value == true) {
            snowTeamEventLive.postValue(Event(Unit))
        }
    }

    //endregion

    //region Wrapped into Event

    fun proceed() {
        // Skipping the product step opens the confirmation at once. Otherwise the zero product event
        // is posted instead.
        if (pluginStateChecker.shouldSkipProductStep()) {
            confirmationEventLive.value = Event(Unit)
        } else {
            postEvent(zeroProductEventLive)
        }
    }

    fun finishReport() {
        // A finished report is no issue report, so the next submission uses productAreas.
        issueReportPending = false
        postEvent(locationRequestEventLive)
    }

    // Post event with value
    fun openAreaMap(areaId: Long) {
        // Areas opened before startSession are dropped. The pair carries the job id first and the
        // area id second, e.g. (42, 7).
        val jobId = this.currentJobId
        if (jobId != null) {
            postEvent(areaMapEventLive, Pair(jobId, areaId))
        }
    }

    //endregion

    //region Location

    fun submitReport(currentLocation: Pair<Double, Double>) {
        // Choose the plugin list before clearing the flag, so only this submission uses
        // issueAreas.
        val plugins = if (issueReportPending) issueAreas else productAreas
        issueReportPending = false

        val job = currentJob
        // currentJob is set asynchronously by jobLoaded; a submit before the job arrives is
        // dropped.
        if (job != null) {
            subscriptions?.add(jobReporter.submit(job, currentLocation, plugins))
        }
    }

    //endregion

    //region Property getters

    fun getReportSiteIssuesPlugin(): ReportSiteIssuesPlugin { return reportSiteIssuesPlugin }

    // LiveData

    fun getRepresentativeValidLive(): MutableLiveData<Boolean> { return representativeValidLive }

    val proactiveContract: MutableLiveData<Boolean> get() = snowTeamPlugin.proactiveContract

    //endregion

    //region Private methods

    private fun jobLoaded(job: Job) {
        this.currentJob = job

        productTypeLive.postValue(job.productType?.name)

        applicationRateLive.postValue(job.applicationRate)
        // Empty or missing codes leave padlockCodeLive at its previous value.
        if (job.site?.padlockCode?.isNotEmpty() == true) {
            padlockCodeLive.value = job.site?.padlockCode.toString()
        }

        // currentJob is already stored, so a submitReport from here on finds the job.
        productPlugin.setJob(job)
        areasPlugin.setAreas(job.areas)
        imagePlugin.setFilter(job)

        snowTeamPlugin.updateFromJob(job)
    }

    private fun loadJob(jobId: Long) {
        subscriptions?.add(
                jobRepository
                        .getJobById(jobId)
                        .applySchedulers(runner)
                        .subscribe(this::jobLoaded)
        )
    }

    // region Observe

    private fun subscribeCombinedFlags() {
        // combineLatest emits only after each of the three streams has emitted once; later values
        // like (true, true, false) reduce to false.
        subscriptions?.add(
                Observable.combineLatest(
                        productPlugin.observeValid(),
                        areasPlugin.observeValid(),
                        imagePlugin.observeValid(),
                        // Ready only when all three plugins report valid
                        Function3<Boolean, Boolean, Boolean, Boolean>
                        { o1, o2, o3 -> listOf(o1, o2, o3).reduce { acc, o -> acc and o } }
                )
                        .subscribe(inputValidLive::postValue)
        )
    }

    private fun subscribeRepresentativeValid() {
        subscriptions?.add(
                representativePlugin
                        .observeValidity()
                        .subscribe(representativeValidLive::postValue)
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
        // With one area or none, or with an area pending, the product list is shown; with three
        // areas and none pending, nothing happens.
        if (areasPlugin.countAreas() <= 1 || areasPlugin.hasPendingArea()) {
            productPlugin.showProducts()
        }
    }

    //endregion

    inner class JobReporterListener : JobReporter.Listener {
        /**
         * The result event carries whether the submit went through online.
         */
        override fun onSubmitted(online: Boolean) {
            busyLive.value = false
            reportResultEventLive.value = Event(online)
        }

        override fun onSubmitStarted() {
            busyLive.value = true
        }

        /**
         * Clears busy state so the not-on-site message is not shown behind a busy indicator.
         */
        override fun onNotOnSite() {
            busyLive.value = false
            postEvent(notOnSiteEventLive)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every session subscription, including an unfinished job load or submit, before
        // refreshing the image plugin.
        subscriptions?.dispose()
        imagePlugin.refresh()
    }

}
