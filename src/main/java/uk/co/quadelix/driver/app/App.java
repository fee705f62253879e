/*
 * Sets up the application process: after the base class's onCreate, it starts the Stetho debugging
 * bridge, makes an AppModule the default data binding component, and tags analytics with
 * environment prod.
 */
package uk.co.quadelix.driver.app;

import androidx.databinding.DataBindingUtil;

import app.tracking.ErrorTracker;

import com.facebook.stetho.Stetho;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.injection.BaseApplication;
import app.injection.AppModule;

/**
 * The android entry point.
 */
public final class App extends BaseApplication {

  public ErrorTracker errorTracker;

  @Override
  public void onCreate() {
    super.onCreate();
    Stetho.initializeWithDefaults(this);
    DataBindingUtil.setDefaultComponent(new AppModule());
    FirebaseAnalytics.getInstance(this).setUserProperty("environment", "prod");
    configureLibraries();
  }

  private void configureLibraries() {
  }
}
