/*
 * Describes a product type whose fields are all nullable, defaulting to null, an empty name, or
 * false flags.
 */
package app.model

data class ProductType(
    val id: Long? = null,
    val name: String? = "",
    val isDefault : Boolean? = false,
    val isActive : Boolean? = false,
    val pricePerSqm: Double? = null,
    val defaultApplicationRate: Long? = null
)
