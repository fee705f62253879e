package uk.co.quadelix.driver.feature.notifications;

import io.reactivex.y_2;

import java.util.List;

/**
 * refresh returns nothing, so callers cannot tell when it has finished.
 */
public interface NotificationListSource {
    List<NotificationData> getNotifications();

    y_2<Boolean> observeUnread();

    void refresh();
}
