/*
 * Stores recorded positions in the local database through its location DAO, converting between the
 * app's Location model and DbLocation rows. Writes keep only positions that have all five fields,
 * and reads map rows back. Counting, purging by timestamp and wiping everything pass straight
 * through to the DAO or to the load.
 */
package uk.co.quadelix.driver.feature.tracking

import app.job.model.DbLocation
import io.reactivex.Single
import app.model.Location
import uk.co.quadelix.backend.db.QuadeLixDatabase

class DatabaseLocationRepository(private val db: QuadeLixDatabase) : LocationRepository {
    override fun replaceLocations(locations: List<Location>) {
        // Incomplete locations are dropped
        val entities = locations.map { toEntity(it) }.filterNotNull()
        db.locationDao().insertLocations(entities)
    }

    override fun deleteAll() {
        db.locationDao().deleteAllLocations()
    }

    override fun loadLocationsForSiteId(siteId: Long): Single<List<Location>> {
        // Rows map back one to one, so every loaded position has all five fields set.
        return db.locationDao().getLocationsForSite(siteId)
                .map(::toLocations)
    }

    /**
     * Loads the full list for the site just to count it.
     */
    override fun countLocations(siteId: Long): Single<Int> {
        return this.loadLocationsForSiteId(siteId)
                .map { it.size }
    }

    override fun deleteLocations(timestamp: Long) {
        db.locationDao().deleteLocationsBefore(timestamp)
    }

    /**
     * The non-null assertions are guarded by isComplete, which checks every field they read.
     */
    private fun toEntity(location: Location): DbLocation? {
        return if (isComplete(location)) {
            DbLocation(
                    location.siteId!!,
                    location.timeInMilliseconds!!,
                    location.lat!!,
                    location.lng!!,
                    location.speed!!
            )
        } else {
            null
        }
    }

    /**
     * All five fields must be present, so a position with coordinates but no time is dropped.
     */
    private fun isComplete(location: Location): Boolean {
        return location.siteId != null
                && location.lat != null
                && location.lng != null
                && location.speed != null
                && location.timeInMilliseconds != null
    }

    private fun toLocations(entities: List<DbLocation>): List<Location> {
        return entities.map { toModel(it) }
    }

    private fun toModel(entity: DbLocation): Location {
        // The model takes siteId, lat, lng, speed, time. This order differs from the entity
        // constructor, where time comes second.
        return Location(entity.siteId, entity.lat, entity.lng, entity.speed, entity.timeInMilliseconds)
    }
}
