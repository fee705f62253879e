/*
 * Holds one site as read from JSON by Gson, with each field bound to its JSON key through
 * @SerializedName rather than its Kotlin name. Nested customer, opening-hours, area,
 * snow-contractor and hazard objects are parsed into their own model classes.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only id and openingHours are declared non-null with no default. Several keys are renamed, so
 * JSON latitude maps to lat, longitude to lng, kml to geopointAreas and geofence_radius to
 * geofenceRadiusMetres.
 */
data class ApiSite(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("latitude")
    val lat: Double? = null,
    @SerializedName("longitude")
    val lng: Double? = null,
    @SerializedName("disable_photo")
    val disablePhoto: Boolean? = null,
    @SerializedName("customer")
    val customer: ApiCustomer? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("map_urls")
    val mapUrls: List<String>? = null,
    @SerializedName("geofence_radius")
    val geofenceRadiusMetres: Int? = null,
    @SerializedName("opening_hours")
    val openingHours: ApiSiteOpening,
    @SerializedName("kml")
    val geopointAreas: List<ApiGeopointArea>? = null,
    @SerializedName("padlock_code")
    val padlockCode: String? = null,
    @SerializedName("is_whitelabel")
    val isWhitelabel: Boolean? = null,
    @SerializedName("primary_snow_clearance_contractor")
    val snowContractor: ApiSnowContractor? = null,
    @SerializedName("hazards")
    val hazards: List<ApiSiteHazard>? = null
)
