/*
 * Gson-mapped location sample with latitude, longitude, speed and a time in seconds under JSON key
 * "time", all nullable.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiLocation(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("speed") val speed: Double? = null,
    @SerializedName("time") val timeInSeconds: Long? = null,
)
