/*
 * A stateless static hook that has TrackingModule build a location tracker from a Context;
 * AppGraph makes the same call inline, for reportSubmitter's termination use case alone.
 */
package app.di.tracking;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.LocationTracker;

public final class LocationTrackerProvider implements Factory {
    public static LocationTracker provideLocationTracker(TrackingModule module, Context context) {
        // Builds the location tracker from the given context and returns it only after the
        // non-null check.
        return Checks.notNull(module.provideLocationTracker(context));
    }
}
