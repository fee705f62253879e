/*
 * A stateless static hook that has TrackingModule derive a TrackingState from an
 * UnderwayController, the same input the underway and registry providers take, while AppGraph
 * keeps a single controller for the whole app.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.TrackingState;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class TrackingStateProvider implements Factory {
    public static TrackingState provideTrackingState(TrackingModule module, UnderwayController underwayController) {
        // Derives the tracking state from the given controller and returns it only after the
        // non-null check.
        return Checks.notNull(module.provideTrackingState(underwayController));
    }
}
