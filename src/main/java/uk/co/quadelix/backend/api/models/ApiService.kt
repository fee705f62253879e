/*
 * Gson model pairing a service name with whether it was provided.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiService(
    @SerializedName("name") val name: String? = null,
    @SerializedName("provided") val provided: Boolean = false
)
