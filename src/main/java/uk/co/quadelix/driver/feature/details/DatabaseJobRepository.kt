/*
 * Serves JobLocalRepository from the database's job DAO, turning each DbJob row into a Job through
 * DbJobMapper, either as a direct call or as a Maybe stream.
 */
package uk.co.quadelix.driver.feature.details

import app.job.model.DbJob
import app.job.model.DbJobMapper
import app.model.Job
import io.reactivex.Maybe
import uk.co.quadelix.backend.db.QuadeLixDatabase

class DatabaseJobRepository(
    private val db: QuadeLixDatabase
) : JobLocalRepository {

    override fun getJob(id: Long): Job? {
        val obj: DbJob? = db.jobDao().getJob(id)
        // When the DAO finds no row, null passes through without being mapped.
        return obj?.let { DbJobMapper.toJob(it) }
    }

    override fun deleteJob(id: Long) {
        db.jobDao().deleteById(id)
    }

    override fun archiveJob(id: Long) {
        db.jobDao().markOutstandingSync(id)
    }

    override fun observeJob(id: Long): Maybe<Job> {
        return db
            .jobDao()
            .findById(id)
            .map(DbJobMapper::toJob)
    }
}
