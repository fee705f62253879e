package geo

data class LatLng2(val latitude: Double, val longitude: Double)
