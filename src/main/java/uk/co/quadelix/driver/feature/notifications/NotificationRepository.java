/*
 * A Single list of notifications, a synchronous unread count, and marking one notification read by
 * its id.
 */
package uk.co.quadelix.driver.feature.notifications;

import io.reactivex.Single;

import java.util.List;

public interface NotificationRepository {
  Single<List<NotificationData>> observeNotifications();

  long getUnreadCount();

  void markAsRead(long notificationId);
}
