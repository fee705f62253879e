package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * name defaults to null, so only id must be supplied.
 */
data class ApiCustomer(
    @JsonField("id")
    val id: Long,
    @JsonField("name")
    val name: String? = null
)
