/*
 * Wires the splash screen: provideSplashUseCase wraps the local user auth repository in a
 * LocalLoginNecessityProvider and exposes it as a SplashRequirementSource, which
 * provideSplashViewModel then needs as its first input.
 */
package app.di.splash

import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlagsRepository
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.splash.LocalLoginNecessityProvider
import uk.co.quadelix.driver.feature.splash.SplashRequirementSource
import uk.co.quadelix.driver.feature.splash.SplashViewModel

class SplashModule {

    fun provideSplashUseCase(repo: LocalUserAuthRepository): SplashRequirementSource {
        return LocalLoginNecessityProvider(repo)
    }

    /**
     * Returns the SplashViewModel typed only as ViewModel, so callers see none of its own members.
     */
    fun provideSplashViewModel(
        useCase: SplashRequirementSource,
        runner: RxTransformers,
        featureFlagsRepository: FeatureFlagsRepository,
    ): ViewModel {
        return SplashViewModel(
            useCase,
            runner,
            featureFlagsRepository,
        )
    }

}
