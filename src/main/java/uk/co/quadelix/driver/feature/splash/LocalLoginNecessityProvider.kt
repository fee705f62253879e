/*
 * Chooses, when subscribed, the startup step the stored auth state calls for: login when there is
 * no token, health and safety when that isn't completed, otherwise none.
 */
package uk.co.quadelix.driver.feature.splash

import io.reactivex.Single
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository

class LocalLoginNecessityProvider(private val repo: LocalUserAuthRepository) : SplashRequirementSource {
  override fun getRequirement(): Single<LoginNecessity> = Single.fromCallable {
    when {
      repo.authToken == null -> LoginNecessity.REQUIRED
      repo.authToken != null && !repo.healthAndSafetyCompleted -> LoginNecessity.HEALTH_AND_SAFETY_REQUIRED
      else -> LoginNecessity.NOT_REQUIRED
    }
  }
}
