/*
 * A stateless static hook that has TrackingModule build a TrackingUnderway from an
 * UnderwayController; the state and registry providers take the same controller type, so one
 * controller can back all three.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingUnderwayProvider implements Factory {
    public static TrackingUnderway provideTrackingUnderway(TrackingModule module, UnderwayController underwayController) {
        // Wraps the given controller through the module and returns the result only after the
        // non-null check.
        return Checks.notNull(module.provideTrackingUnderway(underwayController));
    }
}
