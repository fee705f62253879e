/*
 * Static setter that assigns the injected view model factory straight to the activity's field.
 */
package uk.co.quadelix.driver.feature.healthandsafety;

import androidx.lifecycle.ViewModelProvider;

public final class HealthAndSafetyActivityMembersInjector implements app.injection.MembersInjector<HealthAndSafetyActivity> {

  public static void injectViewModelFactory(HealthAndSafetyActivity healthAndSafetyActivity,
      ViewModelProvider.Factory viewModelFactory) {
    // The field must stay non-private and in this package for this write to compile; a null
    // argument is stored as is.
    healthAndSafetyActivity.viewModelFactory = viewModelFactory;

  }
}
