/*
 * Shows an issue row by copying a queue item's type, location and address strings into the row's
 * text views.
 */
package uk.co.quadelix.driver.feature.sync

import app.binding.SyncIssueItemBinding

class IssueViewHolder(private val binding: SyncIssueItemBinding) : SyncItemViewHolder(binding.root) {
    override fun bind(item: SyncQueueItem) {
        binding.type.text = item.type
        binding.location.text = item.location
        binding.address.text = item.address
    }
}
