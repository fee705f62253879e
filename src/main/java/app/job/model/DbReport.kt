package app.job.model

import app.model.Location
import app.model.SiteAreaWork
import uk.co.quadelix.driver.feature.drivers.Driver

/**
 * A report that could not be sent, as a row of the Reports table.
 */
data class DbReport(
    val jobId: Long,
    val lat: Double?,
    val lng: Double?,
    val productQuantity: Int?,
    val repPresent: Boolean,
    val repName: String?,
    val repPosition: String?,
    val message: String?,
    val areasChecked: List<SiteAreaWork>?,
    val locations: List<Location>,
    val timestamp: Long,
    val imageCount: Int,
    val additionalDrivers: List<Driver>,
    val productTypeId: Long?
)
