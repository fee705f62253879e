package uk.co.quadelix.driver.feature.splash;

import androidx.lifecycle.ViewModelProvider;

import app.tracking.SettingsHelper;

import uk.co.quadelix.firebase.AltitudeAssistant;

public final class SplashMembersInjector implements app.injection.MembersInjector<SplashActivity> {
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each setter writes one non-private field directly; the SettingsHelper is stored in the field
   * named analytics.
   */
  public static void injectSplashDependency(SplashActivity instance,
      SettingsHelper dependency) {
    instance.analytics = dependency;
  }

  public static void injectAltitudeAssistant(SplashActivity instance,
      AltitudeAssistant altitude) {
    instance.altitude = altitude;
  }
}
