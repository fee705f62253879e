package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayTimer;
import uk.co.quadelix.driver.feature.tracking.UnderwayTracker;

public final class TrackingUploaderProvider implements Factory {
    public static UnderwayTimer provideTrackingUploader(TrackingModule module, UnderwayTracker underwayTracker) {
        // Derives the timer from the given tracker and returns it only after the non-null check.
        return Checks.notNull(module.provideUnderwayTimer(underwayTracker));
    }
}
