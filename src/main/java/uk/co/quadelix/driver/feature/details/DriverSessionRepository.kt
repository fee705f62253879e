package uk.co.quadelix.driver.feature.details

import app.job.model.DbDriverList
import app.job.model.DbDriverSessionList
import io.reactivex.Completable
import io.reactivex.Single
import app.model.DriverList
import app.rx.transformers.RxTransformers
import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.drivers.Driver

class DriverSessionRepository(
    private val db: QuadeLixDatabase,
    private val runner: RxTransformers
) : DriverRepository {

    private fun driverListFromDb(entity: DbDriverList): DriverList = buildDriverRecord(entity)

    private fun driverSessionListFromDb(entity: DbDriverSessionList): DriverList = buildSessionRecord(entity)

    private fun newDriverListKey(list: List<Driver>): DbDriverList {
        return DbDriverList(id = ID, names = list)
    }

    private fun newDriverSessionKey(list: List<Driver>): DbDriverSessionList {
        return DbDriverSessionList(id = ID, names = list)
    }

    private fun buildDriverRecord(entity: DbDriverList): DriverList {
        return DriverList(id = entity.id, driverList = entity.names)
    }

    private fun buildSessionRecord(entity: DbDriverSessionList): DriverList {
        return DriverList(id = entity.id, driverList = entity.names)
    }

    override fun getDrivers(): Single<DriverList> {
        return db.driverDao().getSessions().map(::driverSessionListFromDb)
    }

    override fun assignDrivers(driverListForSession: List<Driver>): Completable {
        val driverList = driverListForSession.distinct()
        return db.driverDao().insertSession(newDriverSessionKey(driverList))
    }

    override fun getAvailableDrivers(): Single<DriverList> {
        return db.driverDao().getDriverList().map(::driverListFromDb)
    }

    /**
     * Only the session list is cleared. The driver list written by unassignDrivers stays.
     */
    override fun clearDrivers(): Completable {
        return db.driverDao().clearSessions()
    }

    /**
     * This writes the given drivers to the driver list. The session list is left unchanged until
     * assignDrivers or clearDrivers runs.
     */
    override fun unassignDrivers(driverList: List<Driver>): Completable {
        return db.driverDao().insertDriver(newDriverListKey(driverList))
    }

    private companion object {

        /**
         * Every list written here carries id 1, and the loaders return it under that id.
         */
        const val ID = 1L
    }
}
