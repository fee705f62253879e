/*
 * Static setters that write the injected ViewModelProvider.Factory and PermissionRequestListener
 * straight into DordeVioWebActivity's non-private fields, the listener going to
 * permissionBehaviour.
 */
package uk.co.quadelix.driver.feature.dordevio;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionRequestListener;

public final class DordeVioWebMembersInjector implements app.injection.MembersInjector<DordeVioWebActivity> {
  public static void injectViewModelFactory(DordeVioWebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDependency(DordeVioWebActivity instance,
      PermissionRequestListener dependency) {
    instance.permissionBehaviour = dependency;
  }
}
