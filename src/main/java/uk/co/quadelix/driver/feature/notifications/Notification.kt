package uk.co.quadelix.driver.feature.notifications

import org.joda.time.DateTime

/**
 * Value holder; equality compares all five fields, including createdAt.
 */
data class NotificationData(
    val id: Long,
    val siteName: String,
    val customerName: String,
    val text: String,
    val createdAt: DateTime
)
