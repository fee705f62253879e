package uk.co.quadelix.driver.feature.sync;

import androidx.lifecycle.ViewModelProvider;

import app.jobs.details.LogoutBehaviour;

public final class SyncQueueMembersInjector implements app.injection.MembersInjector<SyncQueueActivity> {
  public static void injectViewModelFactory(SyncQueueActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSyncDependency(SyncQueueActivity instance,
      LogoutBehaviour logoutBehaviour) {
    // The presenter is stored in the field named logoutBehaviour, which must not be private.
    instance.logoutBehaviour = logoutBehaviour;
  }
}
