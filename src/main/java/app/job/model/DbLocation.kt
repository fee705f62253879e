package app.job.model

/**
 * A stored position of the tracking service, as a row of the Locations table.
 */
data class DbLocation(
    val siteId: Long,
    val timeInMilliseconds: Long,
    val lat: Double,
    val lng: Double,
    val speed: Double
)
