/*
 * Shows a list of strings in a RecyclerView. Each string gets its own phone row layout and is
 * bound through the holder's bindPhone.
 */
package uk.co.quadelix.driver.feature.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhoneRowBinding

class TextListAdapter(snowTeamPlugin: SnowTeamPlugin) : RecyclerView.Adapter<PhoneViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh the
     * RecyclerView itself.
     */
    var items: List<String> = emptyList()

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) = holder.bindPhone(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder =
            PhoneViewHolder(PhoneRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

}
