/*
 * Fills the geofence service's underway and analytics fields from the application's graph before
 * the platform's onCreate runs.
 */
package uk.co.quadelix.driver.feature.tracking

import android.app.IntentService
import app.injection.BaseApplication

/**
 * Base of the geofence transition service, as Hilt's generated base would be: the service's
 * fields come from the app's graph before its own onCreate runs.
 */
@Suppress("DEPRECATION")
abstract class BaseGeofenceIntentService(name: String) : IntentService(name) {
    override fun onCreate() {
        val graph = (application as BaseApplication).graph
        // The cast fails unless the instance is a GeofenceIntentService, so only that class can
        // extend this.
        with(this as GeofenceIntentService) {
            underway = graph.underwayController
            analytics = graph.analyticsLogger
        }
        super.onCreate()
    }
}
