/*
 * Turns a PIN and date of birth into a request body, sends it through the Retrofit API and maps
 * each response into the app's auth data model.
 */
package uk.co.quadelix.driver.feature.drivers

import io.reactivex.Observable
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi

class RemoteUserAuthRepositoryImpl constructor(
    private val retrofitApi: QuadeLixRetrofitApi
) : RemoteUserAuthRepository {

    private fun buildRequest(pin: String, dateOfBirth: String): UserAuthApiRequest {
        return UserAuthApiRequest(
            pin = pin,
            dateOfBirth = dateOfBirth,
        )
    }

    override fun getUserAuthToken(pin: String, dateOfBirth: String): Observable<AuthResponseDataModel> {
        return retrofitApi.authUser(buildRequest(pin, dateOfBirth)).map {
            // A missing name becomes an empty string, missing permissions leave issueDordeVioWork
            // false, and the numeric id becomes a string.
            AuthResponseDataModel(
                token = it.token,
                id = it.id.toString(),
                name = it.name ?: "",
                permissions = DriverPermissions(it.permissions?.issueDordeVioWork ?: false)
            )
        }
    }
}
