/*
 * Static setters, one per injected dependency, that each write directly to the matching field of a
 * JobListActivity. They do no checks, so a null argument is stored as is and overwrites any
 * earlier value.
 */
package uk.co.quadelix.driver.feature.jobs;

import androidx.lifecycle.ViewModelProvider;

import location.LocationBehaviour;

import app.jobs.details.LogoutBehaviour;

import app.permissions.PermissionRequestListener;

import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour;

public final class JobListActivityMembersInjector implements app.injection.MembersInjector<JobListActivity> {

  /**
   * Each setter needs its target field to be non-private and in this package.
   */
  public static void injectViewModelFactory(JobListActivity jobListActivity,
      ViewModelProvider.Factory viewModelFactory) {
    jobListActivity.viewModelFactory = viewModelFactory;

  }

  /**
   * The parameter is typed PermissionRequestListener, so the permissionBehaviour field must be
   * declared with a type that accepts it.
   */
  public static void injectPermissionBehaviour(JobListActivity jobListActivity,
      PermissionRequestListener permissionBehaviour) {
    jobListActivity.permissionBehaviour = permissionBehaviour;

  }

  public static void injectOutdatedLocationsBehaviour(JobListActivity jobListActivity,
      OutdatedLocationsBehaviour outdatedLocationsBehaviour) {
    // Calling a setter twice replaces the first value, with no guard.
    jobListActivity.outdatedLocationsBehaviour = outdatedLocationsBehaviour;

  }

  public static void injectLogoutBehaviour(JobListActivity jobListActivity,
      LogoutBehaviour logoutBehaviour) {
    jobListActivity.logoutBehaviour = logoutBehaviour;

  }

  public static void injectLocationBehaviour(JobListActivity jobListActivity,
      LocationBehaviour locationBehaviour) {
    jobListActivity.locationBehaviour = locationBehaviour;

  }
}
