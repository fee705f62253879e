/*
 * Supplies the LogoutAction from the domain module, given a LogoutDependency; the result goes
 * through Checks.notNull before it is returned.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.jobs.details.LogoutAction;
import app.jobs.details.LogoutDependency;

public final class ProvideLogoutActionFactory implements Factory<LogoutAction> {
   public static LogoutAction provide(DomainModule instance, LogoutDependency logoutDependency) {
      return Checks.notNull(instance.provideLogoutAction(logoutDependency));
   }
}
