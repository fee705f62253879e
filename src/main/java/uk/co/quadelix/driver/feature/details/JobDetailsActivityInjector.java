/*
 * Sets the logout behaviour, permission listener and view model factory on a JobDetailsActivity,
 * each through its own static method that writes one field directly.
 */
package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionRequestListener;

import app.jobs.details.LogoutBehaviour;

public final class JobDetailsActivityInjector implements app.injection.MembersInjector<JobDetailsActivity> {
    public static void injectLogoutBehaviour(JobDetailsActivity instance, LogoutBehaviour logoutBehaviour) {
        // There is no null check, so passing null leaves the field null. The three methods touch
        // separate fields, so the order of calls does not change the result.
        instance.logoutBehaviour = logoutBehaviour;
    }

    public static void injectPermissionBehaviour(JobDetailsActivity instance, PermissionRequestListener permissionBehaviour) {
        instance.permissionBehaviour = permissionBehaviour;
    }

    public static void injectViewModelFactory(JobDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
