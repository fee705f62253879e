package geo

import android.location.Location

/**
 * Distances on the ground, in whole metres.
 */
class GeofenceCalculator {
    fun distanceBetween(from: LatLng2, to: LatLng2): Int {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0].toInt()
    }
}
