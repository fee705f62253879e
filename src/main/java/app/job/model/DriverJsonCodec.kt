/*
 * Converts Driver lists to and from JSON arrays with Gson, building a new Gson on each call.
 */
package app.job.model

import com.google.gson.Gson
import uk.co.quadelix.driver.feature.drivers.Driver

object DriverJsonCodec {
    @JvmStatic
    fun parseDrivers(value: String): List<Driver> = value
        .let { Gson().fromJson(it, Array<Driver>::class.java) }
        .toList()

    @JvmStatic
    fun serializeDrivers(value: List<Driver>): String = Gson().toJson(value)
}
