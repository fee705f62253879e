package app.di.tracking;

import checks.ProvisionChecks;
import provision.ProvisionFactory;
import uk.co.quadelix.backend.db.QuadeLixDatabase;
import uk.co.quadelix.driver.feature.tracking.LocationRepository;

public final class TrackingDaoProvider implements ProvisionFactory {
    public static LocationRepository provideTrackingDao(TrackingModule module, QuadeLixDatabase quadeLixDatabase) {
        // The repository from the module is returned only after the non-null check.
        return ProvisionChecks.requireNonNull(module.provideTrackingRepository(quadeLixDatabase));
    }
}
