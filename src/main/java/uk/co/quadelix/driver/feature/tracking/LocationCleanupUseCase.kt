/*
 * Deletes stored locations whose timestamp falls before now minus the configured lifespan, running
 * the repository call through the runner's schedulers; the returned Completable is subscribed to
 * and not kept.
 */
package uk.co.quadelix.driver.feature.tracking

import io.reactivex.Completable
import rx.applySchedulers
import time.DateProvider
import app.rx.transformers.RxTransformers

class LocationCleanupUseCase(
        private val repo: LocationRepository,
        private val dateProvider: DateProvider,
        private val lifespanProvider: LifespanSource,
        private val runner: RxTransformers
) : CleanupUseCase {
    override fun execute() {
        Completable.fromAction({ repo.deleteLocations(generateTimestamp()) })
                .applySchedulers(runner)
                .subscribe()
    }

    // Now minus the configured lifespan in hours, in milliseconds
    private fun generateTimestamp(): Long {
        // For example, with a 24-hour lifespan and now at 100,000,000 ms, the cutoff is
        // 100,000,000 − 86,400,000 = 13,600,000.
        return dateProvider.now().millis - lifespanProvider.lifespanHours * 60 * 60 * 1000L
    }
}
