/*
 * Writes the injected ViewModelProvider.Factory directly into SnowClearingActivity's
 * viewModelFactory field, which therefore cannot be private.
 */
package uk.co.quadelix.driver.feature.dordevio;

import androidx.lifecycle.ViewModelProvider;

public final class SnowClearingMembersInjector implements app.injection.MembersInjector<SnowClearingActivity> {
  public static void injectViewModelFactory(SnowClearingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
