package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayTracker;

public final class TrackingSourceProvider implements Factory {
    public static UnderwayTracker provideTrackingSource(TrackingModule module) {
        // Takes no dependencies and returns the module's tracker after the non-null check.
        return Checks.notNull(module.provideUnderwayTracker());
    }
}
