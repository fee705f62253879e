/*
 * Backs the sync list with two row kinds, report and issue, chosen for each item from its
 * itemType. submitItems swaps in a new list and redraws every row.
 */
package uk.co.quadelix.driver.feature.sync

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SyncIssueItemBinding
import app.binding.SyncReportItemBinding

class SyncQueueAdapter : RecyclerView.Adapter<SyncItemViewHolder>() {

    private var items: List<SyncQueueItem> = emptyList()

    override fun onBindViewHolder(holder: SyncItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncItemViewHolder {
        // Maps the ordinal from getItemViewType back to an enum value; for example, an item whose
        // itemType is ISSUE yields ISSUE here and gets an IssueViewHolder.
        return when (SyncItemType.values()[viewType]) {
            SyncItemType.REPORT -> ReportViewHolder(
                SyncReportItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            SyncItemType.ISSUE -> IssueViewHolder(
                SyncIssueItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun submitItems(newItems: List<SyncQueueItem>) {
        this.items = newItems
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // The view type is the item type's ordinal, mapped back in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.ordinal
    }
}
