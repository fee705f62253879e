package uk.co.quadelix.driver.feature.sync;

import androidx.lifecycle.ViewModelProvider;

import app.jobs.details.JobDetailsPresenter;

public final class SyncQueueMembersInjector implements app.injection.MembersInjector<SyncQueueActivity> {
  public static void injectViewModelFactory(SyncQueueActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSyncDependency(SyncQueueActivity instance,
      JobDetailsPresenter syncDependency) {
    // The presenter is stored in the field named logoutBehaviour, which must not be private.
    instance.logoutBehaviour = syncDependency;
  }
}
