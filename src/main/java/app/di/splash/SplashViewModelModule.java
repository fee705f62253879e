package app.di.splash;

import androidx.lifecycle.g0_2;

import dagger.internal.Preconditions;
import app.injection.Factory;

import app.featureflags.FeatureFlagsRepository;
import app.rx.transformers.RxTransformers;

import uk.co.quadelix.driver.feature.splash.SplashRequirementSource;

public final class SplashViewModelModule
    implements Factory<g0_2> {
  /**
   * The view model is built only by SplashModule from these three dependencies; this factory adds
   * nothing but the not-null check.
   */
  public static g0_2 provideSplashViewModel(SplashModule splashModule,
      SplashRequirementSource splashRequirementSource, RxTransformers rxTransformers,
      FeatureFlagsRepository featureFlagsRepository) {

    return Preconditions.checkNotNullFromProvides(splashModule
            .provideSplashViewModel(splashRequirementSource, rxTransformers, featureFlagsRepository));
  }

}
