/*
 * Caches fetched notifications for the list and says whether any of them is unread.
 */
package uk.co.quadelix.driver.feature.notifications

import io.reactivex.Single

/**
 * The driver's notifications: fetched on [refresh], read once they have been listed.
 */
class NotificationUseCaseImpl(private val repo: NotificationRepository) : NotificationListSource {
    @Volatile
    private var notifications = emptyList<NotificationData>()

    override fun getNotifications(): List<NotificationData> =
        notifications.onEach { repo.markAsRead(it.id) }

    override fun observeUnread(): Single<Boolean> =
        repo.observeNotifications().map { repo.unreadCount > 0 }

    override fun refresh() {
        // Blocks until the fetch ends, so callers run it off the main thread; on failure it throws
        // and the old list stays.
        notifications = repo.observeNotifications().blockingGet()
    }
}
