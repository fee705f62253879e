/*
 * Static setter that writes the view model factory straight into the login activity's field, with
 * no null check.
 */
package uk.co.quadelix.driver.feature.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginActivityMembersInjector implements app.injection.MembersInjector<LoginActivity> {

  public static void injectViewModelFactory(LoginActivity loginActivity,
      ViewModelProvider.Factory viewModelFactory) {
    loginActivity.viewModelFactory = viewModelFactory;

  }
}
