/*
 * Supplies a SplashRequirementSource that SplashModule builds from the local user auth repository.
 */
package app.di.splash;

import dagger.internal.Preconditions;
import app.injection.Factory;

import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository;
import uk.co.quadelix.driver.feature.splash.SplashRequirementSource;

public final class SplashRepositoryModule implements Factory<SplashRequirementSource> {
  public static SplashRequirementSource provideSplashFromAuth(SplashModule splashModule,
      LocalUserAuthRepository localAuthRepository) {

    // checkNotNullFromProvides throws if the module method returns null, so injection never
    // receives a null source.
    return Preconditions.checkNotNullFromProvides(splashModule.provideSplashUseCase(localAuthRepository));
  }

}
