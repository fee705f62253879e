package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

import app.tracking.SettingsHelper;

/**
 * Static setters for JobConfirmationFragment; each writes one field directly, so the fields must
 * be visible from this package.
 */
public final class JobConfirmationFragmentInjector implements
    app.injection.MembersInjector<JobConfirmationFragment> {
  public static void injectHelper(JobConfirmationFragment instance,
                                         SettingsHelper helper) {
    // The SettingsHelper is stored in the field named navigationHelper.
    instance.navigationHelper = helper;
  }

  public static void injectViewModelFactory(JobConfirmationFragment instance,
                                         ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
