/*
 * Contract for reading the signed-in driver's name and clearing the session.
 */
package account

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The driver's session on this device.
 */
interface AccountUseCase {
    fun name(): Single<String>

    fun clearSession(): Completable
}
