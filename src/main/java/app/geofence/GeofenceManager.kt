/*
 * Accepts geofences as a batch, exposes a capacity, and removes fences without naming any.
 */
package app.geofence

import app.model.Geofence

/** Registers the sites' geofences with the device, up to [maxGeofences] at a time. */
interface GeofenceManager {
    val maxGeofences: Int

    fun addGeofences(fences: List<Geofence>)

    fun removeGeofences()
}
