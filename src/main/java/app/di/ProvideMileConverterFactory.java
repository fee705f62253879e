/*
 * Supplies the MileConverter from the domain module through Checks.notNull; it takes no other
 * input.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import geo.MileConverter;

public final class ProvideMileConverterFactory implements Factory<MileConverter> {
   public static MileConverter provide(DomainModule instance) {
      return Checks.notNull(instance.provideMileConverter());
   }
}
