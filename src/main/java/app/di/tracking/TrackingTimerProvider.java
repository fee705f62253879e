package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayStatus;
import uk.co.quadelix.driver.feature.tracking.UnderwayTracker;

public final class TrackingTimerProvider implements Factory {
    public static UnderwayStatus provideTrackingTimer(TrackingModule module, UnderwayTracker underwayTracker) {
        // Derives the status from the given tracker and returns it only after the non-null check.
        return Checks.notNull(module.provideUnderwayStatus(underwayTracker));
    }
}
