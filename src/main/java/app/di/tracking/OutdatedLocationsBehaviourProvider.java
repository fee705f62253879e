package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour;
import uk.co.quadelix.driver.feature.tracking.CleanupUseCase;

public final class TrackingSchedulerProvider implements Factory {
    public static OutdatedLocationsBehaviour provideTrackingScheduler(TrackingModule module, CleanupUseCase trackingService) {
        // Builds the behaviour from the tracking service and returns it only after the non-null
        // check.
        return Checks.notNull(module.provideTrackingPresenter(trackingService));
    }
}
