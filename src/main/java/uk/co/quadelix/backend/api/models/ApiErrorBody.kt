/*
 * Gson shape of an error response body: the HTTP code and error code, reason, title and message
 * texts, and optional validation details under the data key.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiErrorBody(
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("reason") val reason: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: ApiValidationResponse?
)
