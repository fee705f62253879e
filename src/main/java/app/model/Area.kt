/*
 * Names an area by id, with optional outlines given as lists of GeoPoint.
 */
package app.model

data class Area(
    val id: Long,
    val name: String?,
    val geoPointAreas: List<List<GeoPoint>>?
)
