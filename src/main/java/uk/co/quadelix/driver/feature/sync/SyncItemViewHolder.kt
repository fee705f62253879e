/*
 * Shared holder base that lets the adapter bind any row kind the same way.
 */
package uk.co.quadelix.driver.feature.sync

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SyncItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: SyncQueueItem)
}
