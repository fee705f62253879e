/*
 * Rebuilds a container's rows from a job list on every bind. It inflates one attached row per job,
 * in list order, and wires each row's tap back to the view model with that row's job.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.JobOverviewItemBinding
import uk.co.quadelix.driver.feature.jobs.JobDisplayModel
import uk.co.quadelix.driver.feature.jobs.JobsViewModel

/** Binding adapter of a site card: one row per job, which opens the job when tapped. */
class JobListBindingAdapter {
    fun bindJobs(container: LinearLayout, jobs: List<JobDisplayModel>?, viewModel: JobsViewModel?) {
        // Clearing first makes a rebind replace the rows instead of appending to them. A null list
        // leaves the container empty, and a null view model makes taps do nothing.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        jobs.orEmpty().forEach { job ->
            val row = JobOverviewItemBinding.inflate(inflater, container, true)
            row.jobName.text = job.areaName
            row.areaCount.text = job.areaCount.toString()
            row.jobType.text = job.jobType.label
            row.iconEmergency.visibility = if (job.isEmergency) View.VISIBLE else View.GONE
            row.root.setOnClickListener { viewModel?.onJobClicked(job) }
        }
    }
}
