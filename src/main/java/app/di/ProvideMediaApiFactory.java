/*
 * Supplies the MediaApi from the network module, given ApiSettings; the result passes through
 * Checks.notNull before it is returned.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.settings.ApiSettings;
import uk.co.quadelix.backend.api.MediaApi;

public final class ProvideMediaApiFactory implements Factory<MediaApi> {
   public static MediaApi provide(NetworkModule instance, ApiSettings apiSettings) {
      return Checks.notNull(instance.provideMediaApi(apiSettings));
   }
}
