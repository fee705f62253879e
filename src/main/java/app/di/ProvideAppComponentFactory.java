package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import app.tracking.AppComponent;

public final class ProvideAppComponentFactory implements Factory<AppComponent> {
   /**
    * Builds the AppComponent from the given Context.
    */
   public static AppComponent provide(AppModule instance, Context context) {
      return Checks.notNull(instance.provideAppComponent(context));
   }
}
