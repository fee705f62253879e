/*
 * Builds the HTTP stack: one OkHttp builder whose interceptor turns every non-2xx answer into an
 * ApiException, and one Retrofit builder using Gson and RxJava2. The API clients with and without
 * the auth interceptor and device headers are built from these two. The media API stands apart: it
 * has a default client, no converter factory and no ApiException mapping, so only Retrofit's
 * built-in body types such as ResponseBody can be declared there.
 */
package app.di

import app.device.DeviceInfoRepository
import app.json.JsonMapper
import app.model.ApiException
import app.network.AuthInterceptor
import app.settings.ApiSettings
import files.FileManager
import files.FileOperations
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.quadelix.backend.api.MediaApi
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.api.models.ApiErrorBody
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository

class NetworkModule {

    fun provideJsonMapper(): JsonMapper = JsonMapper()

    /**
     * An answer outside 2xx fails the call with an [ApiException] made from the API's error body.
     */
    fun provideHttpClientBuilder(jsonMapper: JsonMapper): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.isSuccessful) return@addInterceptor response
            // The body is read whole into a string and the response is closed before throwing, so
            // the connection is released.
            val text = response.body?.string().orEmpty()
            response.close()
            val body = runCatching { jsonMapper.gson.fromJson(text, ApiErrorBody::class.java) }.getOrNull()
            // An empty or non-JSON body gives a null ApiErrorBody, and the message falls back to
            // the HTTP status message. For example, a 500 with an HTML body gives statusCode 500
            // with every other field null except the message. In errors, a field that is listed
            // twice keeps its last message.
            throw ApiException(
                message = body?.message ?: response.message,
                statusCode = response.code,
                errorCode = body?.errorCode,
                reason = body?.reason,
                title = body?.title,
                errors = body?.data?.errors?.associate { it.field to it.message }
            )
        }

    /**
     * Both API clients decode with the shared mapper's Gson and can return RxJava2 types.
     */
    fun provideRetrofitBuilder(jsonMapper: JsonMapper, apiSettings: ApiSettings): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(apiSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(jsonMapper.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    fun provideApiNoAuth(clientBuilder: OkHttpClient.Builder, builder: Retrofit.Builder): QuadeLixRetrofitApi =
        builder.client(clientBuilder.build()).build().create(QuadeLixRetrofitApi::class.java)

    fun provideApiWithAuth(
        clientBuilder: OkHttpClient.Builder,
        builder: Retrofit.Builder,
        userAuthRepository: LocalUserAuthRepository,
        httpInterceptor: AuthInterceptor,
        deviceInfoRepository: DeviceInfoRepository
    ): QuadeLixRetrofitApi {
        // newBuilder copies the base client's setup, so the added interceptors leave the shared
        // builder untouched. The error interceptor stays outermost and sees the response after
        // AuthInterceptor and the header step. header replaces any value of the same name already
        // set.
        val client = clientBuilder.build().newBuilder()
            .addInterceptor(httpInterceptor)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("device", deviceInfoRepository.device())
                        .header("appVersion", deviceInfoRepository.appVersion())
                        .header("osVersion", deviceInfoRepository.osVersion())
                        .build()
                )
            }
            .build()
        return builder.client(client).build().create(QuadeLixRetrofitApi::class.java)
    }

    /**
     * Builds its own client and Retrofit the same way, so this is a separate instance from the one
     * provideApiWithAuth returns.
     */
    fun provideApiSecondary(
        clientBuilder: OkHttpClient.Builder,
        builder: Retrofit.Builder,
        userAuthRepository: LocalUserAuthRepository,
        httpInterceptor: AuthInterceptor,
        deviceInfoRepository: DeviceInfoRepository
    ): QuadeLixRetrofitApi = provideApiWithAuth(clientBuilder, builder, userAuthRepository, httpInterceptor, deviceInfoRepository)

    /**
     * Site maps are absolute addresses: their own Retrofit, with no session token.
     */
    fun provideMediaApi(apiSettings: ApiSettings): MediaApi =
        Retrofit.Builder()
            .baseUrl(apiSettings.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MediaApi::class.java)

    fun provideFileOperations(): FileOperations = FileManager()
}
