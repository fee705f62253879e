/*
 * Builds the cleanup use case by handing a location repository, a date provider, a lifespan source
 * and Rx transformers to TrackingModule, keeping no state of its own. AppGraph makes the same
 * module call directly for its lazy locationCleanup, passing ioRxTransformers.
 */
package app.di.tracking;

import app.rx.transformers.RxTransformers;
import app.checks.Checks;
import app.injection.Factory;
import time.DateProvider;
import uk.co.quadelix.driver.feature.tracking.LocationRepository;
import uk.co.quadelix.driver.feature.tracking.LifespanSource;
import uk.co.quadelix.driver.feature.tracking.CleanupUseCase;

public final class CleanupUseCaseProvider implements Factory {
    public static CleanupUseCase provideCleanupUseCase(TrackingModule module, LocationRepository locationRepository, DateProvider dateProvider, LifespanSource lifespanSource, RxTransformers rxTransformers) {
        // All four dependencies go straight to the module unchanged, and its result passes the
        // non-null check before anything depending on it receives it.
        return Checks.notNull(module.provideCleanupUseCase(locationRepository, dateProvider, lifespanSource, rxTransformers));
    }
}
