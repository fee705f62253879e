/*
 * Builds DriverListSelectionViewModel from three providers: a DriverRepository, an AccountUseCase
 * and RxTransformers. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor with the arguments in that order.
 */
package uk.co.quadelix.driver.feature.drivers;

import javax.inject.Provider;

import app.rx.transformers.RxTransformers;

import account.AccountUseCase;

import uk.co.quadelix.driver.feature.details.DriverRepository;

public final class DriverListSelectionViewModel_Factory implements Provider<DriverListSelectionViewModel> {
  private final Provider<DriverRepository> dbProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  private final Provider<RxTransformers> runnerProvider;

  public DriverListSelectionViewModel_Factory(Provider<DriverRepository> dbProvider,
      Provider<AccountUseCase> useCaseProvider, Provider<RxTransformers> runnerProvider) {
    this.dbProvider = dbProvider;
    this.useCaseProvider = useCaseProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public DriverListSelectionViewModel get() {
    // Every call asks each provider again, so each call builds a new view model.
    return newInstance(dbProvider.get(), useCaseProvider.get(), runnerProvider.get());
  }

  public static DriverListSelectionViewModel_Factory create(Provider<DriverRepository> dbProvider,
      Provider<AccountUseCase> useCaseProvider, Provider<RxTransformers> runnerProvider) {
    return new DriverListSelectionViewModel_Factory(dbProvider, useCaseProvider, runnerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers involved.
   */
  public static DriverListSelectionViewModel newInstance(DriverRepository db, AccountUseCase useCase,
      RxTransformers runner) {
    return new DriverListSelectionViewModel(db, useCase, runner);
  }
}
