/*
 * Supplies ApiSettings from the app module through Checks.notNull; it needs no other input.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.settings.ApiSettings;

public final class ProvideApiSettingsFactory implements Factory<ApiSettings> {
    public static ApiSettings provide(AppModule instance) {
        return Checks.notNull(instance.provideApiSettings());
    }
}
