/*
 * Receives geofence events, turns each triggering geofence's request id into a site id, and
 * forwards enter and exit transitions to TrackingService as foreground-service intents. Each
 * affected site is reported to analytics together with its current tracking state from `underway`.
 * Enter starts tracking only for sites that are not already tracked. Exit sends a single stop
 * intent that covers every exited site. Both injected fields are lateinit, so they must be set
 * before onHandleIntent runs or reading them throws.
 */
package uk.co.quadelix.driver.feature.tracking

import app.tracking.GeofenceTransition
import app.tracking.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import javax.inject.Inject

class GeofenceIntentService : BaseGeofenceIntentService("GeofenceIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "Received Intent: " + intent)
        val event = GeofencingEvent.fromIntent(intent)
        if (!event.hasError()) {
            Log.d("GeofenceIntentService", "Event has no error, fences: " + event.triggeringGeofences)
            // Geofence request ids are the site ids
            val siteIds = event.triggeringGeofences.map { it.requestId.toLong() }
            // Other transition types, such as dwell, match neither branch and are ignored.
            when (event.geofenceTransition) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> handleEnter(siteIds)
                Geofence.GEOFENCE_TRANSITION_EXIT -> handleExit(siteIds)
            }
        } else {
            Log.d(TAG, "Event has error, errorCode: " + event.errorCode)
        }
    }

    private fun handleEnter(siteIds: List<Long>) {
        for (siteId in siteIds) {
            val tracking = underway.isTracking(siteId)
            Log.d(TAG, "Enter received for: " + siteIds + ", tracking state: " + tracking)
            val isTracking = underway.isTracking(siteId)
            analytics.reportGeofenceEvent(GeofenceTransition.ENTER, siteId, isTracking)
            // A repeated enter for a site already being tracked sends no new start intent.
            if (!isTracking) {
                TrackingService.startTracking(this, siteId)
            }
        }
    }

    private fun handleExit(siteIds: List<Long>) {
        Log.d(TAG, "Exit received for: " + siteIds)
        for (siteId in siteIds) {
            val isTracking = underway.isTracking(siteId)
            analytics.reportGeofenceEvent(GeofenceTransition.EXIT, siteId, isTracking)
        }
        // One intent carries all the exited ids; TrackingService treats an empty id list as a
        // request to stop every tracked site.
        TrackingService.stopTracking(this, siteIds)
    }

    @Inject
    lateinit var underway: TrackingUnderway
    @Inject
    lateinit var analytics: AnalyticsLogger

    companion object {
        private const val TAG = "GeofenceIntentService"
        fun createIntent(context: Context): Intent {
            return Intent(context, GeofenceIntentService::class.java)
        }
    }
}
