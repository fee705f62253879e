/*
 * Holds a site hazard's name and lat/lng position, parsed by Gson.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null.
 */
data class ApiSiteHazard(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null
)
