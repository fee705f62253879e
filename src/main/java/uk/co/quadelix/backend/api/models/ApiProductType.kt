package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Constructor defaults give an empty name and false flags, while id, price and rate start null.
 */
data class ApiProductType(
    @c_2("id") val id: Long? = null,
    @c_2("name") val name: String? = "",
    @c_2("default") val isDefault: Boolean? = false,
    @c_2("active") val isActive: Boolean? = false,
    @c_2("price_per_sq_m") val pricePerSqm: Double? = null,
    @c_2("default_application_rate") val defaultApplicationRate: Long? = null
)
