package uk.co.quadelix.driver.feature.jobs

import app.model.Job
import org.joda.time.DateTime
import time.DateProvider

class DefaultJobFilter(private val provider: DateProvider) : JobFilter {

    // True when now lies between 14:00 on the day before and 14:00 on the given day
    private fun isInWindow(time: DateTime): Boolean {
        // Taking 24 hours off first gives 14:00 on the day before: a job at 09:00 on day 10
        // matches from 14:00 day 9 to 14:00 day 10, both ends inclusive.
        val lower = time.minusHours(24).withTime(14, 0,0,0)
        val upper = time.withTime(14, 0, 0, 0)

        val now = provider.now()
        return now >= lower && now <= upper
    }

    override fun matches(job: Job): Boolean {
        // Emergency and snow jobs always pass; other jobs need a date.
        return if (job.emergency || job.isSnow) {
            true
        } else {
            job.date?.let { jobDate ->
                isInWindow(jobDate)
            } ?: false
        }
    }
}
