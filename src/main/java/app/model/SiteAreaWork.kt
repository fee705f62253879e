/*
 * Pairs an area id with its checked flag and an optional message.
 */
package app.model

data class SiteAreaWork(
    val id: Long,
    val checked: Boolean,
    val message: String?
)
