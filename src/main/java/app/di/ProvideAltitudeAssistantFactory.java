/*
 * Supplies the module's altitude assistant, built from the application and a string options map.
 */
package app.di;

import android.app.Application;

import java.util.Map;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.firebase.AltitudeAssistant;

public final class ProvideAltitudeAssistantFactory implements Factory<AltitudeAssistant> {
   public static AltitudeAssistant provide(FirebaseModule instance, Application context,
                                           Map<String, String> options) {
      // The Application and the options map go to the module unchanged; the result passes through
      // Checks.notNull.
      return Checks.notNull(instance.provideAltitudeAssistant(context, options));
   }
}
