package uk.co.quadelix.driver.feature.details

import app.tracking.AnalyticsLogger
import app.model.Job
import app.model.Report
import plugins.DataChangeListener
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import time.DateProvider
import uk.co.quadelix.driver.feature.tracking.LocationRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class JobProgressInteractor(
    private val jobRepository: JobRepository,
    private val dateProvider: DateProvider,
    private val runner: RxTransformers,
    private val analyticsLogging: AnalyticsLogger,
    private val distanceCalculator: DistanceCalculator,
    private val locationsRepo: LocationRepository
) : JobReporter {

    var listener: JobReporter.Listener? = null
        private set

    private var activeDisposables: CompositeDisposable? = null

    private fun buildReport(job: Job, jobPlugins: List<DataChangeListener>): Report {
        // The timestamp is taken after the site id and locations lookups, not when submit was
        // called.
        val report = Report(
            jobId = job.id,
            lat = getLatitude(job),
            lng = getLongitude(job),
            timestampInMillis = dateProvider.now().millis
        )

        // Plugins are applied from the last one to the first
        return jobPlugins.asReversed().fold(initial = report) { acc, plugin ->
            plugin.enrichReport(acc)
        }
    }

    private fun saveWithLocationCount(job: Job, jobPlugins: List<DataChangeListener>): Disposable {
        // Remembered for the analytics calls made once the locations arrive
        var siteId = 0L

        return jobRepository.getSiteId(job.id)
            .flatMapSingle {
                siteId = it
                locationsRepo.countLocations(it)
            }
            .applySchedulers(runner)
            .subscribe(
                {
                    analyticsLogging.reportLocationBatch(siteId, it, job.id.toString())
                    // This reads the composite active when the locations arrive, which may already
                    // belong to a later submit call.
                    activeDisposables?.add(
                        saveReport(job, siteId, it, jobPlugins)
                    )
                },
                {
                    // Errors are ignored
                }
            )
    }

    private fun saveReport(
        job: Job,
        siteId: Long,
        locationCount: Int,
        jobPlugins: List<DataChangeListener>
    ): Disposable {
        // When saveJob returns null, nothing is logged and an empty disposable is returned.
        return jobRepository.saveJob(buildReport(job, jobPlugins))

            ?.applySchedulers(runner)
            ?.subscribe(
                {
                    analyticsLogging.reportSuccessfulReport(siteId, job.id.toString(), locationCount)
                    listener?.onSubmitted(true)
                },
                {
                    analyticsLogging.reportFailedReport(siteId, it, job.id.toString())
                    listener?.onSubmitted(false)
                }
            )

            ?: Disposables.empty()
    }

    /**
     * A job with no site gets radius 0 at point (0.0, 0.0), so it is within radius only when the
     * current location is exactly that point.
     */
    private fun getRadiusMetres(job: Job): Int = job.site?.geofenceRadiusMetres ?: 0

    private fun getLatitude(job: Job): Double = job.site?.latitude ?: 0.0

    private fun getLongitude(job: Job): Double = job.site?.longitude ?: 0.0

    private fun isWithinRadius(coordinates: Pair<Double, Double>, job: Job): Boolean {
        // A distance equal to the radius counts as inside.
        return distanceCalculator.distanceBetween(
            coordinates,
            Pair(getLatitude(job), getLongitude(job))
        ) <= getRadiusMetres(job)
    }

    override fun submit(job: Job, currentLocation: Pair<Double, Double>, plugins: List<DataChangeListener>): Disposable {
        val disposable = CompositeDisposable()
        // The previous submission's work is disposed before the new composite replaces it, so a
        // result from an earlier submit call cannot reach the listener once a new one is made.
        activeDisposables?.dispose()
        activeDisposables = disposable

        // onSubmitStarted is sent before the radius check, so a job outside its radius gets
        // onSubmitStarted and then onNotOnSite.
        listener?.onSubmitStarted()

        if (isWithinRadius(currentLocation, job)) {
            disposable.add(saveWithLocationCount(job, plugins))
        } else {
            listener?.onNotOnSite()
        }

        return disposable
    }

    override fun setListener(listener: JobReporter.Listener?) {
        this.listener = listener
    }
}
