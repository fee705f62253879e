/*
 * Dagger factory for DriverListUseCase that combines a remote DriverListRepository with a
 * DriverRepository, the type the local-repository factory returns, through
 * DriversListModule.providesDriverListUseCase. get pulls both from their providers and forwards
 * them in remote, local order.
 */
package uk.co.quadelix.driver.feature.drivers.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.quadelix.driver.feature.details.DriverRepository;
import uk.co.quadelix.driver.feature.drivers.DriverListRepository;
import uk.co.quadelix.driver.feature.drivers.DriverListUseCase;

public final class DriversListModule_ProvidesDriverListUseCaseFactory implements Provider<DriverListUseCase> {
  private final DriversListModule module;

  private final Provider<DriverListRepository> remoteRepoProvider;

  private final Provider<DriverRepository> localRepoProvider;

  public DriversListModule_ProvidesDriverListUseCaseFactory(DriversListModule module,
      Provider<DriverListRepository> remoteRepoProvider,
      Provider<DriverRepository> localRepoProvider) {
    this.module = module;
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public DriverListUseCase get() {
    // Both repositories are fetched on every call, so each use case gets whatever the providers
    // hand out at that moment.
    return providesDriverListUseCase(module, remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static DriversListModule_ProvidesDriverListUseCaseFactory create(
      DriversListModule module, Provider<DriverListRepository> remoteRepoProvider,
      Provider<DriverRepository> localRepoProvider) {
    return new DriversListModule_ProvidesDriverListUseCaseFactory(module, remoteRepoProvider, localRepoProvider);
  }

  /**
   * The argument order matches the module method: remote repository first, local second.
   */
  public static DriverListUseCase providesDriverListUseCase(DriversListModule instance,
      DriverListRepository remoteRepo, DriverRepository localRepo) {
    // A null from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDriverListUseCase(remoteRepo, localRepo));
  }
}
