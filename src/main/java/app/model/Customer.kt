/*
 * Pairs a customer id with an optional, nullable name.
 */
package app.model

data class Customer(
    val id: Long,
    val name: String?
)
