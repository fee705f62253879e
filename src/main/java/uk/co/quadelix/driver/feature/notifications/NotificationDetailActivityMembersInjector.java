/*
 * Static setter that assigns the injected logout behaviour directly to the notification detail
 * activity's field; a null argument is stored unchanged.
 */
package uk.co.quadelix.driver.feature.notifications;

import app.jobs.details.LogoutBehaviour;

public final class NotificationDetailActivityMembersInjector implements app.injection.MembersInjector<NotificationDetailActivity> {

  public static void injectLogoutBehaviour(NotificationDetailActivity notificationDetailActivity,
      LogoutBehaviour logoutBehaviour) {
    notificationDetailActivity.logoutBehaviour = logoutBehaviour;

  }
}
