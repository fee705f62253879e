/*
 * With no saved token, the request goes out unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository

/**
 * Sends the token of the saved session with each call.
 */
class AuthInterceptor(private val userAuth: LocalUserAuthRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userAuth.getAuthToken() ?: return chain.proceed(chain.request())
        // newBuilder copies the request, and header replaces any earlier Authorization value with
        // this one.
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
