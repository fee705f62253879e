/*
 * Joda-Time helpers that pin a time to 13:59:59.999 the same day, or move it back 24 hours less
 * one millisecond.
 */
package uk.co.quadelix.driver.feature.jobs

import org.joda.time.DateTime

fun DateTime.toJustAfter24HourBack(): DateTime = this.minusHours(24).plusMillis(1)

fun DateTime.toWindowEnd(): DateTime =
        this.withTimeAtStartOfDay()
                .withHourOfDay(13)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)
                .withMillisOfSecond(999)
