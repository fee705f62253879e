/*
 * DateTime.now reads the system clock in the default time zone with ISO chronology.
 */
package time

import org.joda.time.DateTime

/**
 * The current time, in one place so that the rules that depend on it can be given another.
 */
open class DateProvider {
    open fun now(): DateTime = DateTime.now()
}
