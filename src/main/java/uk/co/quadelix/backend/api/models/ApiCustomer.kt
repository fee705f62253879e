/*
 * Gson-mapped customer with a required id and an optional name.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiCustomer(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null
)
