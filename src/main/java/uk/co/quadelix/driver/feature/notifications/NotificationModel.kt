package uk.co.quadelix.driver.feature.notifications

/**
 * A notification as the list and the detail screen show it.
 */
data class NotificationModel(
    val siteName: String,
    val customerName: String,
    val text: String,
    val date: String,
    val time: String
)
