package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionRequestListener;

import app.jobs.details.JobDetailsPresenter;

/**
 * Static setters for JobDetailsActivity; each writes one field directly, so those fields must be
 * visible from this package.
 */
public final class JobDetailsActivityInjector implements app.injection.MembersInjector<JobDetailsActivity> {
    public static void injectPresenter(JobDetailsActivity instance, JobDetailsPresenter presenter) {
        // The presenter is stored in the field named logoutBehaviour.
        instance.logoutBehaviour = presenter;
    }

    public static void injectPreferences(JobDetailsActivity instance, PermissionRequestListener listener) {
        // The PermissionRequestListener is stored in the field named permissionBehaviour.
        instance.permissionBehaviour = listener;
    }

    public static void injectViewModelFactory(JobDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
