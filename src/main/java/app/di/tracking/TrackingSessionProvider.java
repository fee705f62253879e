/*
 * Builds the TrackingUseCase by delegating to the given TrackingModule, forwarding the location
 * source, location repository, underway registry, Rx transformers and analytics logger in that
 * order, then passing the module's result through Checks.notNull before returning it.
 */
package app.di.tracking;

import app.rx.transformers.RxTransformers;
import app.tracking.AnalyticsLogger;
import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.jobs.LocationSource;
import uk.co.quadelix.driver.feature.tracking.LocationRepository;
import uk.co.quadelix.driver.feature.tracking.TrackingUseCase;
import uk.co.quadelix.driver.feature.tracking.UnderwayRegistry;

public final class TrackingSessionProvider implements Factory {
    public static TrackingUseCase provideTrackingSession(TrackingModule module, LocationSource locationSource,
                                                         LocationRepository locationRepository, UnderwayRegistry underwayRegistry, RxTransformers rxTransformers, AnalyticsLogger analyticsLogger) {
        // The module decides how the use case is built; this method adds only the Checks.notNull
        // step.
        return Checks.notNull(module.provideTrackingSession(locationSource, locationRepository, underwayRegistry, rxTransformers, analyticsLogger));
    }
}
