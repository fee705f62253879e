/*
 * A stateless static hook for DomainModule's logout behaviour; AppGraph's logoutBehaviour() calls
 * it on every invocation, each time with a LogoutDependency from ProvideLogoutDependencyFactory
 * built around the shared logoutUseCase.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.jobs.details.LogoutBehaviour;
import app.jobs.details.LogoutDependency;

public final class ProvideLogoutBehaviourFactory implements Factory<LogoutBehaviour> {
   /**
    * Builds the logout behaviour from its dependency, passing the module's result through
    * Checks.notNull.
    */
   public static LogoutBehaviour provide(DomainModule instance,
                                             LogoutDependency logoutDependency) {
      return Checks.notNull(instance.provideLogoutBehaviour(logoutDependency));
   }
}
