/*
 * Supplies an RxLocation client from the domain module for the given Context, passing the result
 * through Checks.notNull.
 */
package app.di;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import app.checks.Checks;
import app.injection.Factory;

public final class ProvideLocationClientFactory implements Factory<RxLocation> {
   public static RxLocation provide(DomainModule instance, Context context) {
      return Checks.notNull(instance.provideLocationClient(context));
   }
}
