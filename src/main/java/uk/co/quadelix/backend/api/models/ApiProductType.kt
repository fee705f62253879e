/*
 * Gson model of a product type, mapping snake_case JSON keys such as price_per_sq_m onto nullable
 * Kotlin properties.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class ApiProductType(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = "",
    @SerializedName("default") val isDefault: Boolean? = false,
    @SerializedName("active") val isActive: Boolean? = false,
    @SerializedName("price_per_sq_m") val pricePerSqm: Double? = null,
    @SerializedName("default_application_rate") val defaultApplicationRate: Long? = null
)
