/*
 * Supplies the LogoutDependency from the domain module, built from a LogoutUseCase;
 * ProvideLogoutActionFactory takes this same type as its input.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.jobs.details.LogoutDependency;
import uk.co.quadelix.driver.feature.login.LogoutUseCase;

public final class ProvideLogoutDependencyFactory implements Factory<LogoutDependency> {
   public static LogoutDependency provide(DomainModule instance, LogoutUseCase logoutUseCase) {
      return Checks.notNull(instance.provideLogoutDependency(logoutUseCase));
   }
}
