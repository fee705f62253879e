/*
 * Requires one non-null OpeningHours per weekday, Monday through Sunday, with no defaults.
 */
package app.model

data class SiteOpeningHours(
    val monday: OpeningHours,
    val tuesday: OpeningHours,
    val wednesday: OpeningHours,
    val thursday: OpeningHours,
    val friday: OpeningHours,
    val saturday: OpeningHours,
    val sunday: OpeningHours
)
