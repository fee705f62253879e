/*
 * Direction of a geofence crossing, as reportGeofenceEvent receives it.
 */
package app.tracking

enum class GeofenceTransition { ENTER, EXIT }
