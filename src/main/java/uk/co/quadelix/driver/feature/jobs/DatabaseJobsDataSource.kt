/*
 * Backs JobRepository with the local database: rows read from the job DAO are turned into Job
 * through DbJobMapper, and incoming jobs are mapped back before insertion. Cache clearing and job
 * updates both keep rows that already exist locally, so local work is not lost.
 */
package uk.co.quadelix.driver.feature.jobs

import app.job.model.DbJobMapper
import io.reactivex.Flowable
import io.reactivex.Single
import uk.co.quadelix.backend.db.QuadeLixDatabase
import app.model.Job

class DatabaseJobsDataSource(
        private val db: QuadeLixDatabase
) : JobRepository {

    override fun loadJob(id: Long): Single<List<Job>> {
        return db.jobDao().getJobsBySiteId(id).map { it.map(DbJobMapper::toJob) }
    }

    override fun clearCache() {
        val localCompletedJobIds = db.reportDao().getJobIds()
        val localPendingJobIds = db.mediaDao().getJobIds()
        // Keeps every job id that appears in the report or media tables; e.g. jobs {1,2,3},
        // reports {2}, media {3} deletes only job 1.
        val jobsToClear = db.jobDao().getJobIds() subtract (localCompletedJobIds + localPendingJobIds)
        jobsToClear.forEach { db.jobDao().deleteById(it) }
    }

    override fun updateJobs(jobs: List<Job>) {
        db.jobDao().deleteSyncedJobs()
        val localJobIds = db.jobDao().getJobIds()
        // Incoming jobs whose id is still stored after deleteSyncedJobs are skipped, so existing
        // local rows are not replaced by the incoming copy.
        jobs.filterNot { localJobIds.contains(it.id) }
                .map { DbJobMapper.toDbJob(it) }
                .let { db.jobDao().insertJobs(it) }
    }

    override fun observeJobs(): Flowable<List<Job>> {
        return db.jobDao().observeOutstandingJobs().map { it.map(DbJobMapper::toJob) }
    }

    override fun getAllJobs(): Single<List<Job>> {
        return db.jobDao().observeAllJobs().map { it.map(DbJobMapper::toJob) }
    }
}
