package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingListenerProvider implements Factory {
    public static TrackingUnderway provideTrackingListener(TrackingModule module, UnderwayController underwayTracker) {
        // Wraps the given tracker through the module and returns the result only after the
        // non-null check.
        return Checks.notNull(module.provideTrackingUnderway(underwayTracker));
    }
}
