/*
 * A stateless static hook that has TrackingModule wrap a cleanup use case as the
 * outdated-locations behaviour. AppGraph's outdatedLocationsBehaviour() makes this module call on
 * every invocation, always with its one lazily built locationCleanup.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour;
import uk.co.quadelix.driver.feature.tracking.CleanupUseCase;

public final class OutdatedLocationsBehaviourProvider implements Factory {
    public static OutdatedLocationsBehaviour provideOutdatedLocationsBehaviour(TrackingModule module, CleanupUseCase cleanupUseCase) {
        // Builds the behaviour from the cleanup use case and returns it only after the non-null
        // check.
        return Checks.notNull(module.provideOutdatedLocationsBehaviour(cleanupUseCase));
    }
}
