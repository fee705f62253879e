/*
 * Attaches a job's recorded locations to a report. updateJobStatus resolves the job's site id,
 * stops tracking for that site, then loads the site's stored locations and copies them into the
 * report. Any failure along the way yields the unchanged report. While loading, the schedule's
 * interval is checked, and all stored locations are wiped once no other job remains on that work
 * date.
 */
package uk.co.quadelix.driver.feature.details

import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.Interval
import uk.co.quadelix.driver.feature.jobs.JobRepository
import uk.co.quadelix.driver.feature.jobs.JobSchedule
import uk.co.quadelix.driver.feature.tracking.LocationRepository
import uk.co.quadelix.driver.feature.tracking.LocationTracker
import app.model.Job
import app.model.Location
import app.model.Report

class JobReportInteractor(private val jobRepo: JobLocalRepository,
                          private val locationRepo: LocationRepository,
                          private val locationTracker: LocationTracker,
                          private val jobListRepo: JobRepository,
                          private val jobSchedule: JobSchedule) : JobStatusRepository {

    override fun updateJobStatus(report: Report): Single<Report> =
        jobRepo.observeJob(report.jobId)
                .switchIfEmpty(Maybe.error(Exception("Failed to retrieve Job")))
                .flatMap {
                    it.siteIdOrError()
                }
                .toSingle()
                .doOnSuccess {
                   // Here it is the site id, not the job.
                   locationTracker.stopTracking(it)
                }
                .flatMap { loadAndClearLocations(it, report.jobId) }
                .map { report.copy(locations = it) }
                .onErrorReturnItem(report)

    private fun loadAndClearLocations(siteId: Long, jobId: Long): Single<List<Location>> {
        // Starts true, so if loadJob fails the doFinally block still deletes all locations.
        var shouldClear = true
        val workingDate = jobSchedule.getInterval()

        return jobListRepo.loadJob(siteId)
                        .doOnSuccess {
                            shouldClear = matchesJobInInterval(it, jobId, workingDate)
                        }
                        .flatMap { locationRepo.loadLocationsForSiteId(siteId) }
                        // Stored locations are only cleared when no other job of the work date is left
                        .doFinally {
                            if (shouldClear) {
                                locationRepo.deleteAll()
                            }
                        }
    }

    /**
     * Checks if the provided [jobId] is the only job in the [workDate], or there is no job in it at all.
     */
    private fun matchesJobInInterval(jobs: List<Job>, jobId: Long, workDate: Interval): Boolean =
                       jobs.filter { workDate.contains(it.date) }
                           .let {
                               // With jobs 5 and 5 in the interval and jobId 5 this gives true;
                               // with jobs 5 and 7 it gives false.
                               when {
                                   it.isEmpty() -> true
                                   else -> it.all { job -> job.id == jobId }
                               }
                           }

    /**
     * Both a null job and a job without a site give an error rather than an empty Maybe, so the
     * later toSingle never sees an empty source.
     */
    private fun Job?.siteIdOrError(): Maybe<Long> = (this?.site?.let { Single.just(it.id) } ?: Single.error<Long>(Exception("Site on job was null"))).toMaybe()

}
