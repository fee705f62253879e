/*
 * One group of geopoints, which the converter turns into a list of GeoPoint.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiPoints(
    @SerializedName("points") val points: List<ApiGeopoint>
)
