package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.jobs.details.JobDetailsPresenter;
import app.jobs.details.LogoutDependency;

public final class ProvideJobDetailsPresenterFactory implements Factory<JobDetailsPresenter> {
   /**
    * Builds the presenter from the logout dependency, passing the module's result through
    * Checks.notNull.
    */
   public static JobDetailsPresenter provide(DomainModule instance,
                                             LogoutDependency logoutDependency) {
      return Checks.notNull(instance.provideJobDetailsPresenter(logoutDependency));
   }
}
