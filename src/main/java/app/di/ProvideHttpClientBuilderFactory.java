/*
 * Supplies an OkHttp client builder from the network module, given the JsonMapper; the result goes
 * through Checks.notNull before it is returned.
 */
package app.di;

import okhttp3.OkHttpClient;

import app.checks.Checks;
import app.injection.Factory;
import app.json.JsonMapper;

public final class ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    public static OkHttpClient.Builder provide(NetworkModule instance, JsonMapper jsonMapper) {
        return Checks.notNull(instance.provideHttpClientBuilder(jsonMapper));
    }
}
