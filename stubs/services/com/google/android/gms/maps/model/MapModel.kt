/*
 * Stand-in for Google Maps' model classes (positions, bounds, overlay options), the part of the maps
 * package that the app builds for the map view's stand-in (com.google.android.gms.maps.MapView).
 */
package com.google.android.gms.maps.model

import androidx.annotation.DrawableRes

/**
 * Latitude and longitude are kept as given, unlike Google Maps, which clamps latitude and wraps
 * longitude.
 */
data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        /** The smallest box around the included points; there must be at least one. */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // Takes the plain longitude minimum and maximum, unlike Google Maps, which picks the
            // narrower span across the 180th meridian.
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BitmapDescriptor internal constructor(@DrawableRes val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(@DrawableRes resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class PolygonOptions {
    val points = mutableListOf<LatLng>()
    var strokeColor = 0
        private set
    var fillColor = 0
        private set

    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
}

class Marker internal constructor(val options: MarkerOptions)

class Polygon internal constructor(val options: PolygonOptions)
