/*
 * Gson wrapper whose "data" array the repository unwraps into the driver list.
 */
package uk.co.quadelix.driver.feature.drivers

import com.google.gson.annotations.SerializedName

data class DriverListApiResponse(
    @SerializedName("data") val data: List<Driver>
)
