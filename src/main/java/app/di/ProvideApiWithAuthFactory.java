/*
 * Supplies a Retrofit API instance from the module's provideApiWithAuth. It takes the same six
 * parameters as ProvideApiSecondaryFactory, and only the module method it calls differs.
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

public final class ProvideApiWithAuthFactory implements Factory<QuadeLixRetrofitApi> {
    public static QuadeLixRetrofitApi provide(NetworkModule instance,
                                                   OkHttpClient.Builder clientBuilder,
                                                   Retrofit.Builder builder,
                                                   LocalUserAuthRepository userAuthRepository,
                                                   AuthInterceptor httpInterceptor,
                                                   DeviceInfoRepository deviceInfoRepository) {
        // The builders, the auth repository, the interceptor and the device info repository go on
        // in the order received; the result passes through Checks.notNull.
        return Checks.notNull(instance.provideApiWithAuth(clientBuilder, builder, userAuthRepository, httpInterceptor,
                deviceInfoRepository));
    }
}
