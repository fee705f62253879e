/*
 * Shows one row per AreaEntry and sends the row's button presses on: Yes and No go to the areas
 * plugin with the whole entry, the map button to the details model with the area id. The list is
 * replaced whole through updateItems, and rows read it by position when bound.
 */
package app.jobs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.areas.AreasPlugin
import app.binding.AreaItemBinding
import app.jobs.AreaEntry
import uk.co.quadelix.driver.feature.details.DetailsInputModel

/**
 * The areas of the job being worked: Yes marks an area done, No asks for its issue, and the map
 * button shows the area on the map.
 */
internal class JobAdapter(
    private val areasPlugin: AreasPlugin,
    private val model: DetailsInputModel
) : RecyclerView.Adapter<JobAdapter.AreaViewHolder>() {

    private var items: List<AreaEntry> = emptyList()

    fun updateItems(jobs: List<AreaEntry>) {
        items = jobs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AreaViewHolder(AreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class AreaViewHolder(private val binding: AreaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(job: AreaEntry) = with(binding) {
            areaName.text = job.area.name
            // Yes stays enabled while the answer is No or unanswered and greys out once the area
            // is done: done null or false gives enabled, true gives disabled.
            btnYes.isEnabled = job.done != true
            issueLayout.visibility = if (job.issueReason != null) View.VISIBLE else View.GONE
            issueReason.text = job.issueReason?.message
            btnYes.setOnClickListener { areasPlugin.setDone(job) }
            btnNo.setOnClickListener { areasPlugin.openIssue(job) }
            btnViewMap.setOnClickListener { model.openAreaMap(job.area.id) }
        }
    }
}
