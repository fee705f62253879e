package uk.co.quadelix.driver.feature.details

import app.tracking.SettingsHelper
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
    private val useCase: JobRepository,
    private val dateProvider: DateProvider,
    private val runner: RxTransformers,
    private val analyticsLogging: SettingsHelper,
    private val distanceCalculator: DistanceCalculator,
    private val locationsRepo: LocationRepository
) : JobMapPresenter {

    var listener: JobMapPresenter.MapListener? = null
        private set

    private var activeDisposables: CompositeDisposable? = null

    private fun buildJobRecord(drop: Job, jobPlugins: List<DataChangeListener>): Report {
        // The timestamp is taken after the version and locations lookups, not when createMap was
        // called.
        val jobRecord = Report(
            jobId = drop.id,
            lat = getLatitude(drop),
            lng = getLongitude(drop),
            timestampInMillis = dateProvider.now().millis
        )

        // Plugins are applied from the last one to the first
        return jobPlugins.asReversed().fold(initial = jobRecord) { acc, plugin ->
            plugin.enrichReport(acc)
        }
    }

    private fun executeRequery(drop: Job, jobPlugins: List<DataChangeListener>): Disposable {
        // Remembered for the analytics calls made once the locations arrive
        var version = 0L

        return useCase.getJobVersion(drop.id)
            .flatMapSingle {
                version = it
                locationsRepo.countLocations(it)
            }
            .applySchedulers(runner)
            .subscribe(
                {
                    analyticsLogging.reportLocationBatch(version, it, drop.id.toString())
                    // This reads the composite active when the locations arrive, which may already
                    // belong to a later createMap call.
                    activeDisposables?.add(
                        requeryJob(drop, version, it, jobPlugins)
                    )
                },
                {
                    // Errors are ignored
                }
            )
    }

    private fun requeryJob(
        drop: Job,
        version: Long,
        attempt: Int,
        jobPlugins: List<DataChangeListener>
    ): Disposable {
        // When saveJob returns null, nothing is logged and an empty disposable is returned.
        return useCase.saveJob(buildJobRecord(drop, jobPlugins))

            ?.applySchedulers(runner)
            ?.subscribe(
                {
                    analyticsLogging.reportSuccessfulReport(version, drop.id.toString(), attempt)
                    listener?.setLoading(true)
                },
                {
                    analyticsLogging.reportFailedReport(version, it, drop.id.toString())
                    listener?.setLoading(false)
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

    override fun createMap(job: Job, currentLocation: Pair<Double, Double>, plugins: List<DataChangeListener>): Disposable {
        val disposable = CompositeDisposable()
        // The previous map's work is disposed before the new composite replaces it, so a result
        // from an earlier createMap call cannot reach the listener once a new map is built.
        activeDisposables?.dispose()
        activeDisposables = disposable

        // onSuccess is sent before the radius check, so a job outside its radius gets onSuccess
        // and then onError.
        listener?.onSuccess()

        if (isWithinRadius(currentLocation, job)) {
            disposable.add(executeRequery(job, plugins))
        } else {
            listener?.onError()
        }

        return disposable
    }

    override fun setListener(listener: JobMapPresenter.MapListener?) {
        this.listener = listener
    }
}
