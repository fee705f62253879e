/*
 * Binds one driver row, made of a name label and a checkbox, and forwards taps to callbacks
 * supplied by the caller. Row taps and checkbox taps are wired separately, so a caller can give
 * each its own action.
 */
package uk.co.quadelix.driver.feature.drivers

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.DriverListItemBinding
import uk.co.quadelix.driver.R

class DriverListViewHolder(private val binding: DriverListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val selection by lazy {
        binding.nameCheckBox
    }

    fun bind(name: String, onClickAction: () -> Unit) {
        binding.nameText.text = name
        // Setting the listener on every bind replaces the one left by a recycled row, so a tap
        // acts only on the current item.
        itemView.setOnClickListener { onClickAction.invoke() }
    }

    fun bindCheck(onClickAction: () -> Unit) {
        selection.setOnClickListener { onClickAction.invoke() }
    }
}
