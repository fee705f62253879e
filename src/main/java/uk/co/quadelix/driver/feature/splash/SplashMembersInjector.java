package uk.co.quadelix.driver.feature.splash;

import androidx.lifecycle.ViewModelProvider;

import app.tracking.AnalyticsLogger;

import uk.co.quadelix.firebase.AltitudeAssistant;

public final class SplashMembersInjector implements app.injection.MembersInjector<SplashActivity> {
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each setter writes one non-private field directly; the AnalyticsLogger is stored in the field
   * named analytics.
   */
  public static void injectSplashDependency(SplashActivity instance,
      AnalyticsLogger dependency) {
    instance.analytics = dependency;
  }

  public static void injectAltitudeAssistant(SplashActivity instance,
      AltitudeAssistant altitude) {
    instance.altitude = altitude;
  }
}
