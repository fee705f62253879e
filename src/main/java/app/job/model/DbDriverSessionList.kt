/*
 * Holds an id paired with a list of Driver values.
 */
package app.job.model

import uk.co.quadelix.driver.feature.drivers.Driver

data class DbDriverSessionList(
    val id: Long,
    val names: List<Driver>
)
