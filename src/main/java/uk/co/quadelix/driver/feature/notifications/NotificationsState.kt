/*
 * What the notifications screen shows: a mapped list or the empty state.
 */
package uk.co.quadelix.driver.feature.notifications

sealed class NotificationsState {
    data class ShowNotifications(val notifications: List<NotificationModel>) : NotificationsState()

    object Empty : NotificationsState()
}
