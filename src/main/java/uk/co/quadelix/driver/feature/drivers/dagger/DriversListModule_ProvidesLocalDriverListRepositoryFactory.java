/*
 * Dagger factory for DriverRepository that passes the database and RxTransformers to
 * DriversListModule.providesLocalDriverListRepository. get pulls one of each from the providers
 * per call and forwards them in that order.
 */
package uk.co.quadelix.driver.feature.drivers.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.rx.transformers.RxTransformers;

import uk.co.quadelix.backend.db.QuadeLixDatabase;
import uk.co.quadelix.driver.feature.details.DriverRepository;

public final class DriversListModule_ProvidesLocalDriverListRepositoryFactory implements Provider<DriverRepository> {
  private final DriversListModule module;

  /**
   * Supplies the database, not a repository, despite the field name.
   */
  private final Provider<QuadeLixDatabase> repoProvider;

  private final Provider<RxTransformers> runnerProvider;

  public DriversListModule_ProvidesLocalDriverListRepositoryFactory(DriversListModule module,
      Provider<QuadeLixDatabase> repoProvider, Provider<RxTransformers> runnerProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public DriverRepository get() {
    // Each call pulls a database and transformers from the providers and asks the module for a new
    // repository.
    return providesLocalDriverListRepository(module, repoProvider.get(), runnerProvider.get());
  }

  public static DriversListModule_ProvidesLocalDriverListRepositoryFactory create(
      DriversListModule module, Provider<QuadeLixDatabase> repoProvider,
      Provider<RxTransformers> runnerProvider) {
    return new DriversListModule_ProvidesLocalDriverListRepositoryFactory(module, repoProvider, runnerProvider);
  }

  public static DriverRepository providesLocalDriverListRepository(DriversListModule instance,
      QuadeLixDatabase db, RxTransformers runner) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // DriverRepository.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalDriverListRepository(db, runner));
  }
}
