/*
 * Fills DriverListFragment's viewModelFactory field. The static create wraps a provider,
 * injectMembers pulls from it and hands off to the static setter.
 */
package uk.co.quadelix.driver.feature.drivers;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DriverListFragment_MembersInjector implements MembersInjector<DriverListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DriverListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DriverListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DriverListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DriverListFragment instance) {
    // Calls the provider once on each injection, so every fragment gets whatever the provider
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DriverListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write that skips the provider; also callable on its own.
    instance.viewModelFactory = viewModelFactory;
  }
}
