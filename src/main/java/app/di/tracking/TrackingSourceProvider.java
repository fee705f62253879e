package app.di.tracking;

import checks.ProvisionChecks;
import provision.ProvisionFactory;
import uk.co.quadelix.driver.feature.tracking.UnderwayTracker;

public final class TrackingSourceProvider implements ProvisionFactory {
    public static UnderwayTracker provideTrackingSource(TrackingModule module) {
        // Takes no dependencies and returns the module's tracker after the non-null check.
        return ProvisionChecks.requireNonNull(module.provideUnderwayTracker());
    }
}
