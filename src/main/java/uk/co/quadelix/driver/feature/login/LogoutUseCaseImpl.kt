/*
 * Logs out by stopping tracking, clearing cached drivers in a detached subscription, and returning
 * the session-clearing Completable on the given runner.
 */
package uk.co.quadelix.driver.feature.login

import account.AccountUseCase
import rx.applySchedulers
import io.reactivex.Completable
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.details.DriverRepository
import uk.co.quadelix.driver.feature.tracking.TrackingUseCase

class LogoutUseCaseImpl(
    private val useCase: AccountUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val driversRepository: DriverRepository,
    private val runner: RxTransformers,
    private val ioRunner: RxTransformers
) : LogoutUseCase {

    override fun logout(): Completable {
        // Tracking stops and the driver clear starts as soon as logout() is called, not when the
        // returned Completable is subscribed, so callers never wait on either.
        trackingUseCase.stop()
        // Drivers are cleared on the io runner, separately from the returned completable
        driversRepository.clearDrivers()
            .applySchedulers(ioRunner)
            .subscribe()
        return useCase.clearSession().applySchedulers(runner)
    }
}
