package app.job.model

import uk.co.quadelix.driver.feature.drivers.Driver

object DriverJsonCodec {
    /**
     * An array class keeps the Driver element type, which a List class would lose.
     */
    @JvmStatic
    fun parseDrivers(value: String): List<Driver> = value
        .let { f9.e_2().i(it, Array<Driver>::class.java) }
        .toList()

    @JvmStatic
    fun serializeDrivers(value: List<Driver>): String = f9.e_2().s(value)
}
