package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * message is non-null with no default, unlike the optional messages elsewhere.
 */
data class ApiIssue(
    @JsonField("message")
    val message: String
)
