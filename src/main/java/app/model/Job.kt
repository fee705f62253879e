/*
 * Holds one job's date, site, product, quantity and areas, plus a derived snow flag.
 */
package app.model

import org.joda.time.DateTime

data class Job(
    val id: Long,
    val date: DateTime?,
    val emergency: Boolean,
    val type: String?,
    val site: Site?,
    val productType: ProductType?,
    val productQuantity: Int,
    val imagesRequired: Int?,
    val areas: List<Area>,
    val isMainJob: Boolean,
    val applicationRate: Long?,
) {
    /**
     * Case-insensitive match, so "SNOW" gives true and a null type gives false.
     */
    val isSnow: Boolean = type.equals("snow", true)
}
