/*
 * A stateless static hook that has AppModule build the error tracker from a Context and returns
 * the module's result through Checks.notNull.
 */
package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import app.tracking.ErrorTracker;

public final class ProvideErrorTrackerFactory implements Factory<ErrorTracker> {
   /**
    * Builds the ErrorTracker from the given Context.
    */
   public static ErrorTracker provide(AppModule instance, Context context) {
      return Checks.notNull(instance.provideErrorTracker(context));
   }
}
