/*
 * All five fields default to null, so Location() is valid; toString names each field.
 */
package app.model

data class Location(

   val siteId: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null,
    val timeInMilliseconds: Long? = null) {

    override fun toString(): String =
        "Location(siteId=$siteId, lat=$lat, lng=$lng, speed=$speed, timeInMilliseconds=$timeInMilliseconds)"
}
