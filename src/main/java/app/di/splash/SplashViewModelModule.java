/*
 * Builds the splash ViewModel through SplashModule, passing it the requirement source, Rx
 * transformers and feature flags repository, and rejects a null result from the module.
 */
package app.di.splash;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import app.injection.Factory;

import app.featureflags.FeatureFlagsRepository;
import app.rx.transformers.RxTransformers;

import uk.co.quadelix.driver.feature.splash.SplashRequirementSource;

public final class SplashViewModelModule
    implements Factory<ViewModel> {
  public static ViewModel provideSplashViewModel(SplashModule splashModule,
      SplashRequirementSource splashRequirementSource, RxTransformers rxTransformers,
      FeatureFlagsRepository featureFlagsRepository) {

    // The value is returned as the base ViewModel type, so callers see no splash-specific type.
    return Preconditions.checkNotNullFromProvides(splashModule
            .provideSplashViewModel(splashRequirementSource, rxTransformers, featureFlagsRepository));
  }

}
