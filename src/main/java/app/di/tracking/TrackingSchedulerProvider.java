package app.di.tracking;

import checks.ProvisionChecks;
import provision.ProvisionFactory;
import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour;
import uk.co.quadelix.driver.feature.tracking.TrackingService;

public final class TrackingSchedulerProvider implements ProvisionFactory {
    public static OutdatedLocationsBehaviour provideTrackingScheduler(TrackingModule module, TrackingService trackingService) {
        // Builds the behaviour from the tracking service and returns it only after the non-null
        // check.
        return ProvisionChecks.requireNonNull(module.provideTrackingPresenter(trackingService));
    }
}
