/*
 * Holds optional opening and closing times of day, either possibly null.
 */
package app.model

import org.joda.time.LocalTime

data class OpeningHours(
    val opening: LocalTime?,
    val closing: LocalTime?
)
