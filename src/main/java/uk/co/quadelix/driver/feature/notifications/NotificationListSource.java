/*
 * Current notifications as a plain list, an unread flag as a one-shot Single, and a refresh
 * trigger.
 */
package uk.co.quadelix.driver.feature.notifications;

import io.reactivex.Single;

import java.util.List;

public interface NotificationListSource {
    List<NotificationData> getNotifications();

    Single<Boolean> observeUnread();

    void refresh();
}
