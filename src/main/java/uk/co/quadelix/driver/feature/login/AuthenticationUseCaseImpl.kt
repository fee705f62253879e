/*
 * Exchanges a pin and date of birth for an auth result, stores its parts locally and reports only
 * completion or error.
 */
package uk.co.quadelix.driver.feature.login

import io.reactivex.Completable
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.RemoteUserAuthRepository

class AuthenticationUseCaseImpl(
    private val authRepo: RemoteUserAuthRepository,
    private val localAuthRepo: LocalUserAuthRepository
) : LoginUseCase {

    /**
     * Each emitted result saves the token, name, id and permissions, then resets the
     * health-and-safety flag to false; an upstream error skips every write.
     */
    override fun authUser(pin: String, dateOfBirth: String): Completable =
        authRepo.getUserAuthToken(pin, dateOfBirth)
            .doOnNext { localAuthRepo.setAuthToken(it.token) }
            .doOnNext { localAuthRepo.setName(it.name) }
            .doOnNext { localAuthRepo.setDriverId(it.id) }
            .doOnNext { localAuthRepo.setPermissions(it.permissions) }
            .doOnNext { localAuthRepo.setHealthAndSafetyCompleted(false) }
            .ignoreElements()
}
