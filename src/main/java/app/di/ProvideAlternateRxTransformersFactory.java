/*
 * Supplies the alternate RxTransformers from the domain module, passing the result through
 * Checks.notNull before returning it.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.rx.transformers.RxTransformers;

public final class ProvideAlternateRxTransformersFactory implements Factory<RxTransformers> {
   public static RxTransformers provide(DomainModule instance) {
      return Checks.notNull(instance.provideAlternateRxTransformers());
   }
}
