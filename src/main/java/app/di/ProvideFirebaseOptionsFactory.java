/*
 * Supplies a string-to-string options map from the module; the map goes through Checks.notNull
 * before it is returned.
 */
package app.di;

import java.util.Map;

import app.checks.Checks;
import app.injection.Factory;

public final class ProvideFirebaseOptionsFactory implements Factory<Map<String, String>> {
   public static Map<String, String> provide(FirebaseModule instance) {
      return Checks.notNull(instance.provideFirebaseOptions());
   }
}
