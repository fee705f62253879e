/*
 * Measures the distance in metres between two latitude and longitude pairs by turning each pair
 * into an Android Location and asking one for its distance to the other.
 */
package uk.co.quadelix.driver.feature.details

import android.location.Location

class LocationDistanceCalculator : DistanceCalculator {
    override fun distanceBetween(firstPoint: Pair<Double, Double>, secondPoint: Pair<Double, Double>): Float {
        // Distance in metres as computed by Android's Location.
        return firstPoint.toLocation().distanceTo(secondPoint.toLocation())
    }

    /**
     * Pair order is latitude first, longitude second.
     */
    private fun Pair<Double, Double>.toLocation(): Location {
        return Location("").apply {
            latitude = first
            longitude = second
        }
    }
}
