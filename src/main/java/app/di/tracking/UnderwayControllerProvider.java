/*
 * A stateless static hook for TrackingModule's UnderwayController, the input of the state,
 * underway and registry providers; AppGraph instead constructs UnderwayController() itself.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class UnderwayControllerProvider implements Factory {
    public static UnderwayController provideUnderwayController(TrackingModule module) {
        // Takes no dependencies and returns the module's controller after the non-null check.
        return Checks.notNull(module.provideUnderwayController());
    }
}
