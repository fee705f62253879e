package app.di.tracking;

import checks.ProvisionChecks;
import provision.ProvisionFactory;
import uk.co.quadelix.driver.feature.tracking.UnderwayTimer;
import uk.co.quadelix.driver.feature.tracking.UnderwayTracker;

public final class TrackingUploaderProvider implements ProvisionFactory {
    public static UnderwayTimer provideTrackingUploader(TrackingModule module, UnderwayTracker underwayTracker) {
        // Derives the timer from the given tracker and returns it only after the non-null check.
        return ProvisionChecks.requireNonNull(module.provideUnderwayTimer(underwayTracker));
    }
}
