/*
 * Gson maps the JSON "id" and "name" keys onto a driver record.
 */
package uk.co.quadelix.driver.feature.drivers

import com.google.gson.annotations.SerializedName

data class Driver(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
