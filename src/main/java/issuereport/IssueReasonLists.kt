/*
 * Builders and copiers for issue-reason lists; every function returns new objects and leaves its
 * input list untouched.
 */
package issuereport

import app.imageupload.ItemListViewModel
import java.util.UUID

/**
 * A null plugin or null count means no images.
 */
fun ItemListViewModel?.hasImages() = this?.let { imagePlugin ->
    imagePlugin.observeLoading().value == true || (imagePlugin.getCount()?.value ?: 0) >= 1
} ?: false

/**
 * Clears selection only; uuids and typed messages stay.
 */
fun List<IssueReason>.cloneReasons() =
    map { it.copy(isSelected = false) }

/**
 * Example: selecting B from A (preset, selected), B, and C (other, message "x") gives A unselected
 * with its message kept, B selected, and C unselected with an empty message.
 */
fun List<IssueReason>.selectReasonInList(issueReason: IssueReason) =
    map {
        // Matched on uuid, not on text, so two reasons with the same display text stay distinct.
        if (it.uuid == issueReason.uuid) {
            // The passed copy replaces the entry, so its message wins over the stored one.
            issueReason.copy(isSelected = true)
        } else {
            //Only the given reason stays selected; other reasons lose a typed message
            it.copy(
                isSelected = false,
                message = if (it.isNotOtherReason) it.message else ""
            )
        }
    }

/**
 * An other reason starts with an empty message; preset reasons use their display text as the
 * message.
 */
fun String.toOtherIssueReason() = IssueReason(
    uuid = UUID.randomUUID(),
    isOtherReason = true,
    displayText = this
)

fun String.toIssueReason() = IssueReason(
    uuid = UUID.randomUUID(),
    isOtherReason = false,
    message = this,
    displayText = this
)

fun List<String>.toIssueReasons() =
    map { it.toIssueReason() }
