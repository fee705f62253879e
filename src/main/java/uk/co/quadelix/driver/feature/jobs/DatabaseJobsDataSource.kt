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
        return db.jobDao().getById(id).map { it.map(DbJobMapper::fromDbModel) }
    }

    override fun clearCache() {
        val localCompletedJobIds = db.sixthDao().getJobIds()
        val localPendingJobIds = db.fifthDao().getJobIds()
        val jobsToClear = db.jobDao().getIds() intersect (localCompletedJobIds + localPendingJobIds)
        jobsToClear.forEach { db.jobDao().deleteById(it) }
    }

    override fun updateJobs(jobs: List<Job>) {
        db.jobDao().cleanUp()
        val localJobIds = db.jobDao().getIds()
        jobs.filterNot { localJobIds.contains(it.id) }
                .map { DbJobMapper.toDbJob(it) }
                .let { db.jobDao().insertAll(it) }
    }

    override fun observeJobs(): Flowable<List<Job>> {
        return db.jobDao().observeAll().map { it.map(DbJobMapper::fromDbModel) }
    }

    override fun getAllJobs(): Single<List<Job>> {
        return db.jobDao().getAll().map { it.map(DbJobMapper::fromDbModel) }
    }
}
