package uk.co.quadelix.driver.feature.details

import app.job.model.DbJob
import app.job.model.DbJobMapper
import app.model.Job
import io.reactivex.j_2
import uk.co.quadelix.backend.db.QuadeLixDatabase

class DatabaseJobRepository(
    private val db: QuadeLixDatabase
) : JobLocalRepository {

    override fun getJob(id: Long): Job? {
        val obj: DbJob? = db.jobDao().findById(id)
        // Returns null when no row has this id.
        return obj?.let { DbJobMapper.fromDbModel(it) }
    }

    override fun deleteJob(id: Long) {
        db.jobDao().deleteById(id)
    }

    override fun archiveJob(id: Long) {
        db.jobDao().archiveById(id)
    }

    override fun observeJob(id: Long): j_2<Job> {
        return db
            .jobDao()
            .observeById(id)
            .i(DbJobMapper::fromDbModel)
    }
}
