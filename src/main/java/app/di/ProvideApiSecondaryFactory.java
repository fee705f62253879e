/*
 * Supplies a Retrofit API instance from the module's provideApiSecondary. Unlike the no-auth
 * variant, it also receives the local user auth repository, the auth interceptor and the device
 * info repository.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.checks.Checks;
import app.device.DeviceInfoRepository;
import app.injection.Factory;
import app.network.AuthInterceptor;
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi;
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository;

public final class ProvideApiSecondaryFactory implements Factory<QuadeLixRetrofitApi> {
    public static QuadeLixRetrofitApi provide(NetworkModule instance,
                                                   OkHttpClient.Builder clientBuilder,
                                                   Retrofit.Builder builder,
                                                   LocalUserAuthRepository userAuthRepository,
                                                   AuthInterceptor httpInterceptor,
                                                   DeviceInfoRepository deviceInfoRepository) {
        // All five arguments are passed on in the order received, and the module's result goes
        // through Checks.notNull before it is returned.
        return Checks.notNull(instance.provideApiSecondary(clientBuilder, builder, userAuthRepository, httpInterceptor,
                deviceInfoRepository));
    }
}
