package uk.co.quadelix.backend.api.models

import g9.c_2

/**
 * provided stays false unless passed, and name may be null.
 */
data class ApiService(
    @c_2("name") val name: String? = null,
    @c_2("provided") val provided: Boolean = false
)
