/*
 * Supplies the GeofenceCalculator from the domain module, passing the result through
 * Checks.notNull before it is returned.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import geo.GeofenceCalculator;

public final class ProvideGeofenceCalculatorFactory implements Factory<GeofenceCalculator> {
   public static GeofenceCalculator provide(DomainModule instance) {
      return Checks.notNull(instance.provideGeofenceCalculator());
   }
}
