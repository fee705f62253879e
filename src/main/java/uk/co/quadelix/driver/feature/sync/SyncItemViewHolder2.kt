package uk.co.quadelix.driver.feature.sync

import app.binding.SyncReportItemBinding

/**
 * Binds one sync queue row. Every field is overwritten, so a recycled view keeps no text from its
 * previous item.
 */
class SyncItemViewHolder2(private val binding: SyncReportItemBinding) : SyncItemViewHolder(binding.root) {
    public override fun bind(item: uk.co.quadelix.driver.feature.sync.SyncQueueItem) {
        with(binding) {
            nameText.text = item.name
            typeText.text = item.type
            locationText.text = item.location
            addressText.text = item.address
        }
    }
}
