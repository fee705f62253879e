/*
 * Reads and clears the stored session in the auth repository lazily: neither the name read nor the
 * clearing runs until the returned Single or Completable is subscribed.
 */
package account

import io.reactivex.Completable
import io.reactivex.Single
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository

class LocalAccountUseCase(private val repo: LocalUserAuthRepository) : AccountUseCase {
    /**
     * A missing name comes back as an empty string.
     */
    override fun name(): Single<String> = Single.fromCallable { repo.name.orEmpty() }

    /** Forgets the token, the driver and their permissions, and the health and safety answer. */
    override fun clearSession(): Completable = Completable.fromAction {
        repo.authToken = null
        repo.name = null
        repo.driverId = null
        repo.clearDriverPermissions()
        repo.healthAndSafetyCompleted = false
    }
}
