package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only data is nullable; every other field is non-null with no default.
 */
data class ApiErrorBody(
    @JsonField("httpCode") val httpCode: Int,
    @JsonField("errorCode") val errorCode: Int,
    @JsonField("reason") val reason: String,
    @JsonField("title") val title: String,
    @JsonField("message") val message: String,
    @JsonField("data") val data: ApiValidationResponse?
)
