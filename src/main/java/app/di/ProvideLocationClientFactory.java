package app.di;

import android.content.Context;

import com.patloew.rxlocation.j_2;

import app.checks.Checks;
import app.injection.Factory;

public final class ProvideLocationClientFactory implements Factory<j_2> {
   /**
    * Builds the j_2 location client from the given Context.
    */
   public static j_2 provide(DomainModule instance, Context context) {
      return Checks.notNull(instance.provideLocationClient(context));
   }
}
