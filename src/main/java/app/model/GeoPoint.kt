/*
 * A latitude and longitude pair with value equality from the data class.
 */
package app.model

data class GeoPoint(
    val latitude: Double,
    val longitude: Double
)
