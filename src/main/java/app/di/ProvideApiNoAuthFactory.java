/*
 * Supplies a Retrofit API instance from the module's provideApiNoAuth, given only the OkHttp
 * client builder and the Retrofit builder.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi;

public final class ProvideApiNoAuthFactory implements Factory<QuadeLixRetrofitApi> {
    public static QuadeLixRetrofitApi provide(NetworkModule instance,
                                                   OkHttpClient.Builder clientBuilder,
                                                   Retrofit.Builder builder) {
        // Both builders go on unchanged, and the result passes through Checks.notNull.
        return Checks.notNull(instance.provideApiNoAuth(clientBuilder, builder));
    }
}
