/*
 * A stateless static hook that has TrackingModule build the lifespan source from a Context;
 * AppGraph makes the same call inline while building locationCleanup.
 */
package app.di.tracking;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.tracking.LifespanSource;

public final class LifespanSourceProvider implements Factory {
    public static LifespanSource provideLifespanSource(TrackingModule module, Context context) {
        // The lifespan source built from the context is returned only after the non-null check.
        return Checks.notNull(module.provideLifespanSource(context));
    }
}
