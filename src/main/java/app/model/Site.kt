/*
 * Describes one site; apart from id, every property is nullable and defaults to null, so a site
 * can be built from partial data.
 */
package app.model

/**
 * priority just returns distanceInMetres, so it is null when the distance is unknown.
 */
data class Site(
  val id: Long,
  val name: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val geofenceRadiusMetres: Int? = null,
  val street: String? = null,
  val notes: String? = null,
  val saltRequired: Int? = null,
  val customer: Customer? = null,
  val disablePhoto: Boolean? = null,
  val geoPointAreas: List<List<GeoPoint>>? = null,
  val siteOpening: SiteOpeningHours? = null,
  val mapUrls: List<String>? = null,
  val padlockCode: String? = null,
  val isWhitelabel: Boolean? = null,
  val snowContractor: SnowContractor? = null,
  val distanceInMetres: Int? = null,
  val hazards: List<SiteHazard>? = null
) {
  /** Nearer sites come first when more sites are due than geofences can be registered. */
  val priority: Int? get() = distanceInMetres
}
