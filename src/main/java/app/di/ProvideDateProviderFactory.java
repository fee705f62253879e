/*
 * Supplies the DateProvider from the domain module through Checks.notNull; it takes no other
 * input.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import time.DateProvider;

public final class ProvideDateProviderFactory implements Factory<DateProvider> {
   public static DateProvider provide(DomainModule instance) {
      return Checks.notNull(instance.provideDateProvider());
   }
}
