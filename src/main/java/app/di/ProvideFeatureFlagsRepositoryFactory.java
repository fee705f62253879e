/*
 * Supplies the FeatureFlagsRepository from the module with no extra input; the result goes through
 * Checks.notNull before it is returned.
 */
package app.di;

import app.checks.Checks;
import app.featureflags.FeatureFlagsRepository;
import app.injection.Factory;

public final class ProvideFeatureFlagsRepositoryFactory implements Factory<FeatureFlagsRepository> {
   public static FeatureFlagsRepository provide(FirebaseModule instance) {
      return Checks.notNull(instance.provideFeatureFlagsRepository());
   }
}
