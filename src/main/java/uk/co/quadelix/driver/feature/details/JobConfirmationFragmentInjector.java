/*
 * Each static setter writes one field of a fragment that already exists, with no check, so a later
 * call replaces the earlier value and null is stored as given.
 */
package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

import app.tracking.AnalyticsLogger;

/**
 * Static setters for JobConfirmationFragment; each writes one field directly, so the fields must
 * be visible from this package.
 */
public final class JobConfirmationFragmentInjector implements
    app.injection.MembersInjector<JobConfirmationFragment> {
  public static void injectAnalytics(JobConfirmationFragment instance,
                                         AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(JobConfirmationFragment instance,
                                         ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
