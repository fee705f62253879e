/*
 * A contractor's name and phone numbers, either of which may be null.
 */
package app.model

data class SnowContractor(
    val name: String?,
    val phoneNumbers: List<String>?
)
