/*
 * Supplies a Retrofit builder from the network module, given the JsonMapper and ApiSettings. The
 * API factories here take a Retrofit.Builder as input, and the result goes through Checks.notNull.
 */
package app.di;

import retrofit2.Retrofit;

import app.checks.Checks;
import app.injection.Factory;
import app.json.JsonMapper;
import app.settings.ApiSettings;

public final class ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    public static Retrofit.Builder provide(NetworkModule instance, JsonMapper jsonMapper,
                                           ApiSettings apiSettings) {
        return Checks.notNull(instance.provideRetrofitBuilder(jsonMapper, apiSettings));
    }
}
