package app.di.tracking;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.LifespanSource;

public final class TrackingPreferencesProvider implements Factory {
    public static LifespanSource provideTrackingPreferences(TrackingModule module, Context context) {
        // The preferences built from the context are returned only after the non-null check.
        return Checks.notNull(module.provideLifespanProvider(context));
    }
}
