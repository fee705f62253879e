package app.model

data class Location2(

   val siteId: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null,
    val timeInMilliseconds: Long? = null) {

    /**
     * The output names the class Location, not Location2.
     */
    override fun toString(): String =
        "Location(siteId=$siteId, lat=$lat, lng=$lng, speed=$speed, timeInMilliseconds=$timeInMilliseconds)"
}
