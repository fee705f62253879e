/*
 * Dagger factory exposing DriversListModule's selection view model as a plain ViewModel. get pulls
 * one value from each of three providers and passes them, with the module, to the static method,
 * which calls the module's provides method and rejects a null result.
 */
package uk.co.quadelix.driver.feature.drivers.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.rx.transformers.RxTransformers;

import account.AccountUseCase;

import uk.co.quadelix.driver.feature.details.DriverRepository;

public final class DriversListModule_ProvideDriverListSelectionViewModelFactory implements Provider<ViewModel> {
  /**
   * Reused across every get call; only the provided dependencies are fetched anew.
   */
  private final DriversListModule module;

  private final Provider<DriverRepository> repoProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  private final Provider<RxTransformers> runnerProvider;

  public DriversListModule_ProvideDriverListSelectionViewModelFactory(DriversListModule module,
      Provider<DriverRepository> repoProvider, Provider<AccountUseCase> useCaseProvider,
      Provider<RxTransformers> runnerProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.useCaseProvider = useCaseProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ViewModel get() {
    // Each call fetches fresh provider values and produces a new view model from the module.
    return provideDriverListSelectionViewModel(module, repoProvider.get(), useCaseProvider.get(), runnerProvider.get());
  }

  public static DriversListModule_ProvideDriverListSelectionViewModelFactory create(DriversListModule module,
      Provider<DriverRepository> repoProvider, Provider<AccountUseCase> useCaseProvider,
      Provider<RxTransformers> runnerProvider) {
    return new DriversListModule_ProvideDriverListSelectionViewModelFactory(module, repoProvider, useCaseProvider, runnerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand.
   */
  public static ViewModel provideDriverListSelectionViewModel(DriversListModule instance,
      DriverRepository repo, AccountUseCase useCase, RxTransformers runner) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to whatever injects the ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideDriverListSelectionViewModel(repo, useCase, runner));
  }
}
