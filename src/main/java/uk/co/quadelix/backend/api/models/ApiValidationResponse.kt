/*
 * Gson-mapped wrapper for field errors; errors is nullable, so an absent list stays null.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiValidationResponse(
    @SerializedName("errors") val errors: List<ApiValidationError>?
)
