/*
 * One selectable reason; each instance gets a random UUID unless one is given, and only the
 * message can be changed in place.
 */
package issuereport

import java.util.UUID

data class IssueReason(
    val uuid: UUID = UUID.randomUUID(),
    val displayText: String = "",
    val isSelected: Boolean = false,
    val isOtherReason: Boolean = false,
    var message: String = ""
) {
    val isNotOtherReason get() = !isOtherReason
}
