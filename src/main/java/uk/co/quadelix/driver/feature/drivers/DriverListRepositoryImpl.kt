/*
 * Fetches drivers through the Retrofit API as a Single of the list, failing unless exactly one
 * response arrives.
 */
package uk.co.quadelix.driver.feature.drivers

import javax.inject.Inject
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi

class DriverListRepositoryImpl @Inject constructor(
    private val retrofitApi: QuadeLixRetrofitApi
) : DriverListRepository {

    override fun getDriverList() = retrofitApi.getDriverList().map { it.data }.singleOrError()
}
