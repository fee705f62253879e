/*
 * Builds a live JobsState by pairing the job list with the device location and attaching a
 * distance to each site. The first combined state also replaces the registered geofences. Jobs are
 * fetched remotely for today's midnight, merged into the local repository and then read back from
 * it, with a fallback to local data if anything fails. Location errors become a sentinel object
 * that marks the state as having no location.
 */
package uk.co.quadelix.driver.feature.jobs

import geo.GeofenceCalculator
import geo.LatLng
import app.geofence.GeofenceManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import time.DateProvider
import uk.co.quadelix.driver.feature.tracking.TrackingUseCase
import app.model.Geofence
import app.model.Job
import app.model.Location
import app.model.Site
import java.util.concurrent.TimeUnit

class JobsStateManager(
        private val remote: JobsByDateSource,
        private val local: JobRepository,
        private val locationSource: LocationSource,
        private val calculator: GeofenceCalculator,
        private val geofenceManager: GeofenceManager,
        private val dateProvider: DateProvider,
        private val jobSchedule: JobSchedule,
        private val trackingUseCase: TrackingUseCase,
        private val scheduler: Scheduler
) : JobStatusSource {

    override fun observeStatus(): Observable<JobsState> {
        // Emits only once both the jobs and a location exist. The job Single emits once, so each
        // later throttled location reuses the same list.
        return Observable.combineLatest(
                jobs().toObservable(),
                observeLocationThrottled(),
                BiFunction { jobs: List<Job>, location: Location -> applyDistances(jobs, location) }
        ).doOnFirst(this::manageGeofences)
    }

    /**
     * An empty local source yields the default empty list and so gives false.
     */
    override fun checkConnection(): Single<Boolean> {
        return local.observeJobs()
                .first(emptyList())
                .map { it.isNotEmpty() }
    }

    /**
     * Remote jobs are stored before everything is read back, so the result also includes jobs held
     * only locally. An error in the remote call, the update or the first read falls through to a
     * fresh local read.
     */
    private fun jobs(): Single<List<Job>> {
        return remote.getJobsForDate(midnight())
                .doOnSuccess { local.updateJobs(it) }
                .flatMap { local.getAllJobs() }
                // on failure the locally stored jobs are used
                .onErrorResumeNext { _: Throwable ->
                    local.getAllJobs()
                }
    }

    private fun midnight() = dateProvider.now().withTime(0, 0, 0, 0)

    /**
     * The last known fix goes first, then live updates. throttleFirst passes at most one location
     * per 5 seconds on the injected scheduler and drops the rest.
     */
    private fun observeLocationThrottled(): Observable<Location> {
        return locationSource.fetchLocation()
                .onErrorReturnItem(unknownLocation)
                .toObservable()
                .concatWith(locationSource.observeLocations().onErrorReturnItem(unknownLocation))
                .throttleFirst(5L, TimeUnit.SECONDS, scheduler)
    }

    private fun applyDistances(jobs: List<Job>, userLocation: Location): JobsState {
        return when {
            // This is an identity check, so only the sentinel means no location; in that case jobs
            // pass through without distances.
            userLocation === unknownLocation -> JobsState(jobs, hasLocation = false)
            else -> JobsState(jobs.map { job -> job.withDistance(userLocation) }, hasLocation = true)
        }
    }

    /**
     * Missing coordinates on either side default to 0.0. A job without a site stays siteless
     * because site?.copy yields null.
     */
    private fun Job.withDistance(userLocation: Location): Job {
        return this.copy(site = this.site?.copy(
                distanceInMetres = calculator.distanceBetween(
                        LatLng(userLocation.lat ?: 0.0, userLocation.lng ?: 0.0),
                        LatLng(this.site?.latitude ?: 0.0, this.site?.longitude ?: 0.0))
        ))
    }

    /**
     * Tracking stops and all geofences are cleared before new ones are added, so the registered
     * set mirrors only this state. Emergency or scheduled jobs are sorted by site priority,
     * reduced to sites that have coordinates and a radius, deduplicated, and capped at
     * maxGeofences.
     */
    private fun manageGeofences(state: JobsState) {
        trackingUseCase.stop()
        geofenceManager.removeGeofences()
        with(geofenceManager) {
            state.jobs
                    .asSequence()
                    .filter(this@JobsStateManager::shouldTrackJob)
                    .sortedWith(JobPriorityComparator())
                    .mapNotNull(JobSiteMapper)
                    .mapNotNull(this@JobsStateManager::buildGeofence)
                    .distinct()
                    .take(maxGeofences)
                    .toList()
                    .let { addGeofences(it) }

        }
    }

    private fun shouldTrackJob(job: Job): Boolean
            = job.emergency || jobSchedule.contains(job.date)

    /**
     * A missing latitude, longitude or radius returns null, which drops that site from the
     * geofence list.
     */
    private fun buildGeofence(site: Site): Geofence? {
        return Geofence(
            site.id,
            site.latitude ?: return null,
            site.longitude ?: return null,
            site.geofenceRadiusMetres ?: return null
        )
    }

    companion object {
        // Stands in for a location that could not be determined; compared by identity
        private val unknownLocation = Location()
    }

    /**
     * Sorts by ascending site priority; compareValues puts a null priority or missing site before
     * any value.
     */
    private class JobPriorityComparator : Comparator<Job> {
        override fun compare(job1: Job, job2: Job): Int {
            return compareValues(job1.site?.priority, job2.site?.priority)
        }
    }

    private object JobSiteMapper : Function1<Job, Site?> {
        override fun invoke(it: Job): Site? {
            return it.site
        }
    }
}
