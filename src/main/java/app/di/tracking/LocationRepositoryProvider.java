/*
 * A stateless static hook that has TrackingModule build the location repository over the app
 * database. AppGraph's locationRepository makes the same module call itself, once, on first read.
 */
package app.di.tracking;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.backend.db.QuadeLixDatabase;
import uk.co.quadelix.driver.feature.tracking.LocationRepository;

public final class LocationRepositoryProvider implements Factory {
    public static LocationRepository provideLocationRepository(TrackingModule module, QuadeLixDatabase quadeLixDatabase) {
        // The repository from the module is returned only after the non-null check.
        return Checks.notNull(module.provideLocationRepository(quadeLixDatabase));
    }
}
