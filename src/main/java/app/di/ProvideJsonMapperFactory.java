/*
 * Supplies the JsonMapper from the network module through Checks.notNull; it takes no other input.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import app.json.JsonMapper;

public final class ProvideJsonMapperFactory implements Factory<JsonMapper> {
    public static JsonMapper provide(NetworkModule instance) {
        return Checks.notNull(instance.provideJsonMapper());
    }
}
