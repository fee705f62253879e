/*
 * Dagger factory for DriverListRepository that feeds the API client from its provider into
 * DriversListModule.providesDriverListRepo. get pulls one client per call.
 */
package uk.co.quadelix.driver.feature.drivers.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.quadelix.backend.api.QuadeLixRetrofitApi;
import uk.co.quadelix.driver.feature.drivers.DriverListRepository;

public final class DriversListModule_ProvidesDriverListRepoFactory implements Provider<DriverListRepository> {
  private final DriversListModule module;

  private final Provider<QuadeLixRetrofitApi> retrofitApiProvider;

  public DriversListModule_ProvidesDriverListRepoFactory(DriversListModule module,
      Provider<QuadeLixRetrofitApi> retrofitApiProvider) {
    this.module = module;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public DriverListRepository get() {
    // Every call asks the provider for the API client again and asks the module for a repository
    // again.
    return providesDriverListRepo(module, retrofitApiProvider.get());
  }

  public static DriversListModule_ProvidesDriverListRepoFactory create(DriversListModule module,
      Provider<QuadeLixRetrofitApi> retrofitApiProvider) {
    return new DriversListModule_ProvidesDriverListRepoFactory(module, retrofitApiProvider);
  }

  public static DriverListRepository providesDriverListRepo(DriversListModule instance,
      QuadeLixRetrofitApi retrofitApi) {
    // Throws rather than letting a null repository from the module reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesDriverListRepo(retrofitApi));
  }
}
