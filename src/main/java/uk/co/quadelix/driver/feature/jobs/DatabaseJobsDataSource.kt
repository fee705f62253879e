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
        return db.siteDao().getJobsBySiteId(id).map { it.map(DbJobMapper::toJob) }
    }

    override fun clearCache() {
        val localCompletedJobIds = db.reportDao().getJobIds()
        val localPendingJobIds = db.mediaDao().getEventIds()
        val jobsToClear = db.siteDao().getJobIds() subtract (localCompletedJobIds + localPendingJobIds)
        jobsToClear.forEach { db.siteDao().deleteById(it) }
    }

    override fun updateJobs(jobs: List<Job>) {
        db.siteDao().deleteSyncedJobs()
        val localJobIds = db.siteDao().getJobIds()
        jobs.filterNot { localJobIds.contains(it.id) }
                .map { DbJobMapper.toDbJob(it) }
                .let { db.siteDao().insertSites(it) }
    }

    override fun observeJobs(): Flowable<List<Job>> {
        return db.siteDao().observeOutstandingJobs().map { it.map(DbJobMapper::toJob) }
    }

    override fun getAllJobs(): Single<List<Job>> {
        return db.siteDao().observeAllJobs().map { it.map(DbJobMapper::toJob) }
    }
}
