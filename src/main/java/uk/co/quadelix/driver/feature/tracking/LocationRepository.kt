/*
 * DatabaseLocationRepository backs this with the local database and drops positions that lack any
 * field.
 */
package uk.co.quadelix.driver.feature.tracking

import app.model.Location
import io.reactivex.Single

/**
 * Positions recorded while a site is tracked, kept until they go into its report.
 */
interface LocationRepository {
    fun replaceLocations(locations: List<Location>)

    fun deleteAll()

    fun loadLocationsForSiteId(siteId: Long): Single<List<Location>>

    fun countLocations(siteId: Long): Single<Int>

    /**
     * Takes a cut-off timestamp, not an id.
     */
    fun deleteLocations(timestamp: Long)
}
