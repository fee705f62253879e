package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingSourceProvider implements Factory {
    public static UnderwayController provideTrackingSource(TrackingModule module) {
        // Takes no dependencies and returns the module's tracker after the non-null check.
        return Checks.notNull(module.provideUnderwayTracker());
    }
}
