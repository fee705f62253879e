/*
 * Forwards its arguments to the module's provideAnalyticsLogger and returns the result after
 * passing it through Checks.notNull. The class keeps no state and has only this static method.
 */
package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import app.tracking.AnalyticsLogger;
import uk.co.quadelix.backend.db.QuadeLixDatabase;
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository;
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway;

public final class ProvideAnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
   /**
    * Builds the AnalyticsLogger. Context, tracking state, database and user auth repository go to
    * the module in that order.
    */
   public static AnalyticsLogger provide(AppModule instance, Context context,
                                        TrackingUnderway trackingUnderway,
                                        QuadeLixDatabase database,
                                        LocalUserAuthRepository userAuthRepository) {
      // A null from the module throws IllegalArgumentException here instead of reaching whoever
      // asked for the logger.
      return Checks.notNull(instance.provideAnalyticsLogger(context, trackingUnderway, database, userAuthRepository));
   }
}
