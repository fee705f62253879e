package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.TrackingState;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingUploaderProvider implements Factory {
    public static TrackingState provideTrackingUploader(TrackingModule module, UnderwayController underwayTracker) {
        // Derives the timer from the given tracker and returns it only after the non-null check.
        return Checks.notNull(module.provideTrackingState(underwayTracker));
    }
}
