package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayRegistry;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingTimerProvider implements Factory {
    public static UnderwayRegistry provideTrackingTimer(TrackingModule module, UnderwayController underwayTracker) {
        // Derives the status from the given tracker and returns it only after the non-null check.
        return Checks.notNull(module.provideUnderwayRegistry(underwayTracker));
    }
}
