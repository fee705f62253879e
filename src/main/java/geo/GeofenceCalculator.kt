/*
 * Converts each LatLng into the delegate's pair form and truncates its distance to whole metres,
 * so 12.9 becomes 12.
 */
package geo

import uk.co.quadelix.driver.feature.details.LocationDistanceCalculator

/**
 * Distances on the ground, in whole metres.
 */
class GeofenceCalculator {
    private val calculator = LocationDistanceCalculator()

    fun distanceBetween(from: LatLng, to: LatLng): Int =
        calculator.distanceBetween(from.latitude to from.longitude, to.latitude to to.longitude).toInt()
}
