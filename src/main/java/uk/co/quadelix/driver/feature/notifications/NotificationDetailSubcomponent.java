/*
 * Declares the inject call that NotificationDetailActivityBase makes on its component.
 */
package uk.co.quadelix.driver.feature.notifications;

public interface NotificationDetailSubcomponent {
  /** Field Injection */
  void inject(NotificationDetailActivity notificationDetailActivity);
}
