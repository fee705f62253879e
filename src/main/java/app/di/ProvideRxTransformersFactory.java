/*
 * Supplies RxTransformers from the domain module; ProvideAlternateRxTransformersFactory supplies
 * the same type from another module method.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.rx.transformers.RxTransformers;

public final class ProvideRxTransformersFactory implements Factory<RxTransformers> {
   public static RxTransformers provide(DomainModule instance) {
      return Checks.notNull(instance.provideRxTransformers());
   }
}
