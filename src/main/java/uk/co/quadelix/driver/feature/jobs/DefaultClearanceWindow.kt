/*
 * Computes a day-long clearance interval from the provider's current time and tests times against
 * it, with 14:00 as the cutoff between windows.
 */
package uk.co.quadelix.driver.feature.jobs

import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.Period
import time.DateProvider

class DefaultClearanceWindow(private val dateProvider: DateProvider) : JobSchedule {

    companion object {
        /**
         * One day minus one millisecond, so a window starting at 14:00 ends at 13:59:59.999 the
         * next day.
         */
        private val DAY_PERIOD = Period().withDays(1) - Period.millis(1)
    }

    private fun now() = dateProvider.now()

    override fun contains(time: DateTime?): Boolean = time != null && getInterval().contains(time)

    override fun getInterval(): Interval =
            if (isAfterCutoff()) {
                val windowStart = now()
                        .withTimeAtStartOfDay()
                        .withHourOfDay(14)
                val windowEnd = windowStart + DAY_PERIOD
                Interval(windowStart, windowEnd)
            } else {
                val windowEnd = now().toWindowEnd()
                // Before the cutoff, at 09:30 for example, this runs from yesterday 14:00:00.000
                // to today 13:59:59.999.
                Interval(windowEnd.toJustAfter24HourBack(), windowEnd)
            }

    fun isAfterCutoff(): Boolean =
            now().hourOfDay >= 14
}
