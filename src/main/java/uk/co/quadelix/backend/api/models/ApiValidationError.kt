/*
 * Gson-mapped field name and message, one entry in a validation response's error list.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiValidationError(
    @SerializedName("field") val field: String,
    @SerializedName("message") val message: String
)
