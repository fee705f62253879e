/*
 * Gson-mapped issue carrying one non-null message string.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiIssue(
    @SerializedName("message")
    val message: String
)
