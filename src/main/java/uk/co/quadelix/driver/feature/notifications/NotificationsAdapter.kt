/*
 * Shows notification models as RecyclerView cards, copying each model's five text fields onto its
 * card unchanged; updateItems swaps in a whole new list.
 */
package uk.co.quadelix.driver.feature.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding

/**
 * One card a notification; a tap on a card hands its notification to [onTap].
 */
class NotificationsAdapter(private val onTap: (NotificationModel) -> Unit) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private var items = emptyList<NotificationModel>()

    fun updateItems(notifications: List<NotificationModel>) {
        items = notifications
        // Redraws every row; there is no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            siteName.text = item.siteName
            customerName.text = item.customerName
            notificationText.text = item.text
            notificationDate.text = item.date
            notificationTime.text = item.time
            // Set on every bind, so a recycled card reports the item it now shows, not its old
            // one.
            root.setOnClickListener { onTap(item) }
        }
    }

    class ViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
