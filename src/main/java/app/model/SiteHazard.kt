/*
 * Describes a hazard by optional name and optional GeoPoint location.
 */
package app.model

data class SiteHazard(
    val name: String? = null,
    val location: GeoPoint? = null
)
