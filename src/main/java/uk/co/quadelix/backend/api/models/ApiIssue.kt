package uk.co.quadelix.backend.api.models

import json.JsonField

/**
 * message is non-null with no default, unlike the optional messages elsewhere.
 */
data class ApiIssue(
    @JsonField("message")
    val message: String
)
