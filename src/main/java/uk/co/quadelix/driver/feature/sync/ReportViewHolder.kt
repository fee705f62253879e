/*
 * Fills a sync queue row by copying an item's name, type, location and address into the matching
 * views, unformatted.
 */
package uk.co.quadelix.driver.feature.sync

import app.binding.SyncReportItemBinding

/**
 * Binds one sync queue row. Every field is overwritten, so a recycled view keeps no text from its
 * previous item.
 */
class ReportViewHolder(private val binding: SyncReportItemBinding) : SyncItemViewHolder(binding.root) {
    override fun bind(item: SyncQueueItem) {
        with(binding) {
            name.text = item.name
            type.text = item.type
            location.text = item.location
            address.text = item.address
        }
    }
}
