/*
 * Groups a list of Driver entries under a single id.
 */
package app.model

import uk.co.quadelix.driver.feature.drivers.Driver

data class DriverList(
    val id: Long,
    val driverList: List<Driver>
)
