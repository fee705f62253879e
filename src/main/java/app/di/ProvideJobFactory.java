package app.di;

import com.patloew.rxlocation.RxLocation;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.jobs.JobDetailSource;

public final class ProvideJobFactory implements Factory<JobDetailSource> {
   /**
    * Builds the JobDetailSource from the given location client.
    */
   public static JobDetailSource provide(DomainModule instance, RxLocation locationClient) {
      return Checks.notNull(instance.provideJobDetailSource(locationClient));
   }
}
