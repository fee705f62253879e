/*
 * RecyclerView adapter that lists drivers and reports selections to the view model, which owns the
 * multi-selection state. Each row registers two callbacks, one through bind and one through
 * bindCheck, and both report the driver to nameMultiSelected.
 */
package uk.co.quadelix.driver.feature.drivers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DriverListItemBinding
import androidx.recyclerview.widget.RecyclerView

class DriverListSelectionAdapter(private val viewModel: DriverListSelectionViewModel) :
    RecyclerView.Adapter<DriverListViewHolder>() {

    private var items: List<Driver> = emptyList()

    /**
     * Called by the fragment's drivers observer. The new list replaces the old one, and every row
     * is rebound.
     */
    fun updateItems(items: List<Driver>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DriverListViewHolder(
            DriverListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DriverListViewHolder, position: Int) {
        val driver = items[position]
        holder.bind(driver.name) {
            // This callback flips the checkbox itself before reporting the driver.
            holder.selection.isChecked = !holder.selection.isChecked
            viewModel.nameMultiSelected(driver)
        }
        holder.bindCheck {
            viewModel.nameMultiSelected(driver)
        }

        // Ids are compared as integers, so "07" matches "7", and a non-numeric id throws.
        // Setting the state on every bind resets recycled
        // holders.
        holder.selection.isChecked =
            viewModel.getMultiSelected().map { it.id.toInt() }.contains(driver.id.toInt())

    }

    override fun getItemCount() = items.size
}
