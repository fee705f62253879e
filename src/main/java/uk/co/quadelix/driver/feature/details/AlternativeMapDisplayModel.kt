/*
 * Display model holding a map image URL or PDF bytes; both default to null.
 */
package uk.co.quadelix.driver.feature.details

data class AlternativeMapDisplayModel(
    val imgUrl: String? = null,
    val pdfBytearray: ByteArray? = null
)
