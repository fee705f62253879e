/*
 * Declares the inject call that NotificationsListActivityBase makes on its component.
 */
package uk.co.quadelix.driver.feature.notifications;

public interface NotificationsListSubcomponent {
  /** Field Injection */
  void inject(NotificationsListActivity notificationsListActivity);
}
