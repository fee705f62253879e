package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both coordinates are non-null Doubles with no default.
 */
data class ApiGeopoint(
    @JsonField("lat")
    val lat: Double,
    @JsonField("lng")
    val lng: Double
)
