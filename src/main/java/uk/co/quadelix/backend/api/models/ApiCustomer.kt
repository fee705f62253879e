package uk.co.quadelix.backend.api.models

import json.JsonField

/**
 * name defaults to null, so only id must be supplied.
 */
data class ApiCustomer(
    @JsonField("id")
    val id: Long,
    @JsonField("name")
    val name: String? = null
)
