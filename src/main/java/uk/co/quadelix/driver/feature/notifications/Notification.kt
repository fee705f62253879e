package uk.co.quadelix.driver.feature.notifications

import org.joda.time.DateTime

/**
 * Value holder; equality compares all four fields, including createdAt.
 */
data class Notification(
    val siteName: String,
    val customerName: String,
    val text: String,
    val createdAt: DateTime
)
