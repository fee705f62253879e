/*
 * An immutable coordinate pair; equality compares both values.
 */
package geo

data class LatLng(val latitude: Double, val longitude: Double)
