/*
 * A stateless static hook that has TrackingModule derive an UnderwayRegistry from an
 * UnderwayController; it is one of three providers here that take that same controller type as
 * their only dependency.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.UnderwayRegistry;
import uk.co.quadelix.driver.feature.tracking.UnderwayController;

public final class UnderwayRegistryProvider implements Factory {
    public static UnderwayRegistry provideUnderwayRegistry(TrackingModule module, UnderwayController underwayController) {
        // Derives the registry from the given controller and returns it only after the non-null
        // check.
        return Checks.notNull(module.provideUnderwayRegistry(underwayController));
    }
}
