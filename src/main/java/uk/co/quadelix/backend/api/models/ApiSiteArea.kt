/*
 * Holds one named site area parsed by Gson.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys area_id, area_name and kml map to id, name and geopointAreas.
 */
data class ApiSiteArea(
    @SerializedName("area_id")
    val id: Long,
    @SerializedName("area_name")
    val name: String? = null,
    @SerializedName("kml")
    val geopointAreas: List<ApiPoints>? = null
)
