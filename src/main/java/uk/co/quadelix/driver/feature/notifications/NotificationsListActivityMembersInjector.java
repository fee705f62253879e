/*
 * Static setters that each write one injected dependency directly into a field of
 * NotificationsListActivity. Both need their target fields to be non-private and in this package,
 * and neither checks for null.
 */
package uk.co.quadelix.driver.feature.notifications;

import androidx.lifecycle.ViewModelProvider;

import app.jobs.details.LogoutBehaviour;

public final class NotificationsListActivityMembersInjector implements app.injection.MembersInjector<NotificationsListActivity> {

  public static void injectViewModelFactory(NotificationsListActivity notificationsListActivity,
      ViewModelProvider.Factory viewModelFactory) {
    notificationsListActivity.viewModelFactory = viewModelFactory;

  }

  /**
   * Calling this again overwrites the earlier logout behaviour.
   */
  public static void injectLogoutBehaviour(NotificationsListActivity notificationsListActivity,
      LogoutBehaviour logoutBehaviour) {
    notificationsListActivity.logoutBehaviour = logoutBehaviour;

  }
}
