/*
 * Gathers the data submitted for one job into an immutable value; jobId is the only required
 * argument.
 */
package app.model

import uk.co.quadelix.driver.feature.drivers.Driver

/**
 * imageCount is a separate field, not derived from images; productTypeId defaults to 10.
 */
data class Report(
    val jobId: Long,
    val lat: Double? = null,
    val lng: Double? = null,
    val productQuantity: Int? = null,
    val productTypeId: Long = 10,
    val repPresent: Boolean = false,
    val repName: String? = null,
    val repPosition: String? = null,
    val images: List<Image> = listOf(),
    val imageCount: Int = 0,
    val locations: List<Location> = listOf(),
    val signatureFullPath: String? = null,
    val areasChecked: List<SiteAreaWork>? = null,
    val message: String? = null,
    val timestampInMillis: Long = 0,
    val additionalDrivers: List<Driver> = listOf()
)
