package app.model

/**
 * A circle around a site, in metres, whose entry and exit start and stop tracking.
 */
data class Geofence(
    val id: Long,
    val lat: Double,
    val lng: Double,
    val radius: Int
)
