/*
 * Gson-mapped area given as the list of geopoints under points.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiGeopointArea(
    @SerializedName("points") val points: List<ApiGeopoint>
)
