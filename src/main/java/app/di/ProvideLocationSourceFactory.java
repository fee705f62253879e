/*
 * A stateless static hook in which DomainModule wraps the RxLocation client into the app's
 * location source and the result is returned through Checks.notNull; AppGraph calls it once, on
 * first read of locationSource.
 */
package app.di;

import com.patloew.rxlocation.RxLocation;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.jobs.LocationSource;

public final class ProvideLocationSourceFactory implements Factory<LocationSource> {
   /**
    * Builds the LocationSource from the given location client.
    */
   public static LocationSource provide(DomainModule instance, RxLocation locationClient) {
      return Checks.notNull(instance.provideLocationSource(locationClient));
   }
}
