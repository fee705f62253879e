/*
 * Stand-in for Google Maps' map view, a renderer of map tiles that runs only with Google Play services,
 * which these machines lack. It takes the polygons, markers and camera that the app gives the map and
 * draws them plainly, fitted to the camera's bounds, over a flat ground colour: no tiles, no gestures.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class CameraUpdate internal constructor(internal val bounds: LatLngBounds, internal val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}

/** What the map holds: its overlays and the camera, redrawn by its view on each change. */
class GoogleMap internal constructor(private val view: MapView) {
    internal val polygons = mutableListOf<PolygonOptions>()
    internal val markers = mutableListOf<MarkerOptions>()
    internal var camera: CameraUpdate? = null
    var mapType = MAP_TYPE_NORMAL
        private set

    fun setMapType(type: Int) {
        mapType = type
        view.invalidate()
    }

    fun clear() {
        polygons.clear()
        markers.clear()
        view.invalidate()
    }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(options).also { polygons += options; view.invalidate() }

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markers += options; view.invalidate() }

    /**
     * The update is kept and applied at the next draw, so it works before layout, while Google
     * Maps throws IllegalStateException for a bounds update on a map with no size yet.
     */
    fun moveCamera(update: CameraUpdate) {
        camera = update
        view.invalidate()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    /**
     * These do nothing here, while Google Maps' MapView needs each of these calls from its host to
     * load and show the map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}

    /** The map is handed over once the view's queue runs, as the real map arrives after loading. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(if (map.mapType == GoogleMap.MAP_TYPE_SATELLITE) Color.rgb(0x4E, 0x6B, 0x3A) else Color.rgb(0xE8, 0xE4, 0xD8))
        val camera = map.camera ?: return
        val bounds = camera.bounds
        val pad = camera.padding.coerceAtMost(minOf(width, height) / 3).toFloat()
        val spanLng = (bounds.northeast.longitude - bounds.southwest.longitude).takeIf { it > 0 } ?: 1e-4
        val spanLat = (bounds.northeast.latitude - bounds.southwest.latitude).takeIf { it > 0 } ?: 1e-4
        // Each axis is stretched to fill the padded view, with no Mercator projection and no kept
        // aspect ratio, unlike Google Maps.
        fun x(point: LatLng) = pad + ((point.longitude - bounds.southwest.longitude) / spanLng * (width - 2 * pad)).toFloat()
        fun y(point: LatLng) = height - pad - ((point.latitude - bounds.southwest.latitude) / spanLat * (height - 2 * pad)).toFloat()
        map.polygons.forEach { polygon ->
            val path = Path()
            polygon.points.forEachIndexed { i, p -> if (i == 0) path.moveTo(x(p), y(p)) else path.lineTo(x(p), y(p)) }
            path.close()
            canvas.drawPath(path, paint.apply { style = Paint.Style.FILL; color = polygon.fillColor })
            canvas.drawPath(path, paint.apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = polygon.strokeColor })
        }
        map.markers.forEach { marker ->
            val point = marker.position ?: return@forEach
            val icon = marker.icon?.let { BitmapFactory.decodeResource(resources, it.resourceId) }
            if (icon != null) {
                canvas.drawBitmap(icon, x(point) - icon.width / 2f, y(point) - icon.height, null)
            } else {
                canvas.drawCircle(x(point), y(point), 16f, paint.apply { style = Paint.Style.FILL; color = Color.RED })
            }
        }
    }
}
