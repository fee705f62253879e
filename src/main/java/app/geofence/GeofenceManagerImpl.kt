/*
 * Registers and removes circular enter/exit geofences with the Play Services geofencing client,
 * routing every transition to GeofenceIntentService through one shared PendingIntent. addGeofences
 * turns the app's Geofence models into a single request whose fences expire after the configured
 * tracking lifespan, and removeGeofences drops whatever was registered under that same
 * PendingIntent. Outcomes of both calls are only logged, so callers get no success or failure
 * signal.
 */
package app.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import app.model.Geofence
import com.google.android.gms.location.Geofence as PlayGeofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.tracking.GeofenceIntentService

/**
 * Geofence manager backed by the Play Services geofencing client
 */
class GeofenceManagerImpl(context: Context) : GeofenceManager {

    companion object {
        private const val TAG = "GeofenceManagerImpl"
    }

    private val appContext: Context = context
    /**
     * Hours from resources become milliseconds, e.g. 24 hours gives 24 * 60 * 60 * 1000 =
     * 86,400,000 ms; the product up to the 1000L step is computed as Int.
     */
    private val lifespanMillis: Long = context.resources.getInteger(R.integer.tracking_lifespan_hours) * 60 * 60 * 1000L
    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)

    /**
     * Gets the maximum number of [Geofence] objects
     * @return the maximum number of [Geofence] objects
     */
    override val maxGeofences: Int = 100

    /**
     * Adds a list of [Geofence] objects to be tracked
     * @param fences the fences
     */
    @SuppressLint("MissingPermission")
    override fun addGeofences(fences: List<Geofence>) {
        // An empty list never reaches the client; it only logs a warning.
        if (fences.isNotEmpty()) {
            geofencingClient.addGeofences(buildGeofencingRequest(fences), getGeofencePendingIntent()).run {
                addOnSuccessListener(AddSuccessCallback)
                addOnFailureListener { Log.w(TAG, "Adding Geofences Failure") }
            }
        } else {
            Log.w(TAG, "Adding Geofences Failure - No fences passed")
        }
    }

    /**
     * Removes all the app's geofences
     */
    override fun removeGeofences() = geofencingClient.removeGeofences(getGeofencePendingIntent()).run {
        addOnSuccessListener(RemoveSuccessCallback)
        addOnFailureListener { Log.w(TAG, "Removing Geofences Failure") }
        // Without this, run would return the Task from addOnFailureListener rather than the Unit
        // the interface expects.
        Unit
    }

    /**
     * The request id is the model's id as text, and the expiry counts from registration.
     */
    private fun buildGeofence(geofence: Geofence) = PlayGeofence.Builder()
        .setRequestId(geofence.id.toString())
        .setExpirationDuration(lifespanMillis)
        .setCircularRegion(geofence.lat, geofence.lng, geofence.radius.toFloat())
        .setTransitionTypes(PlayGeofence.GEOFENCE_TRANSITION_ENTER or PlayGeofence.GEOFENCE_TRANSITION_EXIT)
        .build()

    private fun buildGeofencingRequest(fences: List<Geofence>) = GeofencingRequest.Builder().run {
        // A device already inside a fence when it is registered gets an enter transition straight
        // away.
        setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
        addGeofences(fences.map(::buildGeofence))
        build()
    }

    /**
     * The same request code and intent make add and remove refer to one PendingIntent; it must be
     * mutable so Play Services can attach the transition details.
     */
    private fun getGeofencePendingIntent(): PendingIntent =
        PendingIntent.getService(
            appContext,
            0,
            GeofenceIntentService.createIntent(appContext),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

    private object AddSuccessCallback : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            Log.d(TAG, "Adding Geofences Success")
        }
    }

    private object RemoveSuccessCallback : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            Log.d(TAG, "Removing Geofences Success")
        }
    }
}
