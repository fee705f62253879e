package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * provided stays false unless passed, and name may be null.
 */
data class ApiService(
    @c_2("name") val name: String? = null,
    @c_2("provided") val provided: Boolean = false
)
