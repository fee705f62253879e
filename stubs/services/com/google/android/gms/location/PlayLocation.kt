/*
 * Stand-in for Google Play services' location APIs (fused location and geofencing), a service of the
 * device that these machines lack. Positions come from Android's LocationManager (GPS provider),
 * which Robolectric provides and a test or the start can set. The geofencing client watches those
 * positions and sends its PendingIntent on entering and leaving each circle, as Play services does.
 */
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest private constructor() {
    var priority = PRIORITY_BALANCED_POWER_ACCURACY
        private set
    var intervalMillis = 60_000L
        private set

    fun setPriority(priority: Int) = apply { this.priority = priority }

    fun setInterval(millis: Long) = apply { intervalMillis = millis }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(locationManager(context))

    @JvmStatic
    fun getGeofencingClient(context: Context) = GeofencingClient(context.applicationContext, locationManager(context))

    private fun locationManager(context: Context) = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}

class FusedLocationProviderClient internal constructor(private val manager: LocationManager) {
    /**
     * Only the GPS provider's last fix is read, and the Task is already complete, while Play
     * services fuses all providers and may complete the task later.
     */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
}

class Geofence private constructor(
    val requestId: String,
    internal val latitude: Double,
    internal val longitude: Double,
    internal val radius: Float,
    internal val expiresAt: Long,
    internal val transitionTypes: Int
) {
    internal fun contains(location: Location): Boolean {
        val distance = FloatArray(1)
        Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, distance)
        return distance[0] <= radius
    }

    class Builder {
        private var requestId = ""
        private var latitude = 0.0
        private var longitude = 0.0
        private var radius = 0f
        private var duration = NEVER_EXPIRE
        private var transitionTypes = 0

        fun setRequestId(id: String) = apply { requestId = id }

        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) = apply {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
        }

        fun setExpirationDuration(millis: Long) = apply { duration = millis }

        fun setTransitionTypes(types: Int) = apply { transitionTypes = types }

        /**
         * Nothing is checked here, while Play services' build throws IllegalArgumentException when
         * the request id, region, transition types or expiration duration was never set.
         */
        fun build() = Geofence(
            requestId, latitude, longitude, radius,
            if (duration == NEVER_EXPIRE) Long.MAX_VALUE else SystemClock.elapsedRealtime() + duration, transitionTypes
        )
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val NEVER_EXPIRE = -1L
    }
}

class GeofencingRequest private constructor(internal val geofences: List<Geofence>, internal val initialTrigger: Int) {
    class Builder {
        private val geofences = mutableListOf<Geofence>()
        private var initialTrigger = INITIAL_TRIGGER_ENTER

        fun setInitialTrigger(trigger: Int) = apply { initialTrigger = trigger }

        fun addGeofences(fences: List<Geofence>) = apply { geofences += fences }

        fun build() = GeofencingRequest(geofences.toList(), initialTrigger)
    }

    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
    }
}

class GeofencingClient internal constructor(private val context: Context, private val manager: LocationManager) {
    private class Watch(val fence: Geofence, val intent: PendingIntent, var inside: Boolean)

    private val watches = mutableListOf<Watch>()
    private val listener = LocationListener { check(it) }

    /**
     * The Task always succeeds here and no limit on the number of fences is applied, while Play
     * services fails it when location access is off or the permission is missing and caps an app
     * at 100 geofences.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(request: GeofencingRequest, intent: PendingIntent): Task<Void?> {
        val start = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val added = request.geofences.map { fence ->
            watches.removeAll { it.fence.requestId == fence.requestId && it.intent == intent }
            Watch(fence, intent, false).also { watches += it }
        }
        if (start != null && request.initialTrigger and GeofencingRequest.INITIAL_TRIGGER_ENTER != 0) check(start, added)
        else if (start != null) added.forEach { it.inside = it.fence.contains(start) }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    fun removeGeofences(intent: PendingIntent): Task<Void?> {
        watches.removeAll { it.intent == intent }
        if (watches.isEmpty()) manager.removeUpdates(listener)
        return Tasks.forResult(null)
    }

    private fun check(location: Location, candidates: List<Watch> = watches.toList()) {
        watches.removeAll { it.fence.expiresAt < SystemClock.elapsedRealtime() }
        val changed = candidates.filter { it in watches && it.fence.contains(location) != it.inside }
        changed.forEach { it.inside = !it.inside }
        for ((intent, group) in changed.groupBy { it.intent }) {
            for ((inside, fences) in group.groupBy { it.inside }) {
                val transition = if (inside) Geofence.GEOFENCE_TRANSITION_ENTER else Geofence.GEOFENCE_TRANSITION_EXIT
                val triggering = fences.filter { it.fence.transitionTypes and transition != 0 }.map { it.fence }
                if (triggering.isNotEmpty()) intent.send(context, 0, GeofencingEvent.toIntent(transition, triggering, location))
            }
        }
    }
}

class GeofencingEvent private constructor(
    val geofenceTransition: Int,
    val triggeringGeofences: List<Geofence>,
    val triggeringLocation: Location?,
    val errorCode: Int
) {
    fun hasError() = errorCode != NO_ERROR

    companion object {
        private const val NO_ERROR = -1
        private const val GEOFENCE_NOT_AVAILABLE = 1000
        private const val EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition"
        private const val EXTRA_IDS = "com.google.android.location.intent.extra.geofence_list"
        private const val EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location"

        internal fun toIntent(transition: Int, fences: List<Geofence>, location: Location) = Intent()
            .putExtra(EXTRA_TRANSITION, transition)
            .putExtra(EXTRA_IDS, fences.map { it.requestId }.toTypedArray())
            .putExtra(EXTRA_LOCATION, location)

        @JvmStatic
        fun fromIntent(intent: Intent?): GeofencingEvent {
            val transition = intent?.getIntExtra(EXTRA_TRANSITION, -1) ?: -1
            val ids = intent?.getStringArrayExtra(EXTRA_IDS)
            if (transition == -1 || ids == null) return GeofencingEvent(-1, emptyList(), null, GEOFENCE_NOT_AVAILABLE)
            val fences = ids.map { Geofence.Builder().setRequestId(it).setTransitionTypes(transition).build() }
            @Suppress("DEPRECATION")
            return GeofencingEvent(transition, fences, intent.getParcelableExtra(EXTRA_LOCATION), NO_ERROR)
        }
    }
}
