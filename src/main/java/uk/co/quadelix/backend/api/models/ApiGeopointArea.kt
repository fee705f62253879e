package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * points has no default, so a list must be supplied.
 */
data class ApiGeopointArea(
    @JsonField("points") val points: List<ApiGeopoint>
)
