/*
 * Gives the tracking service the shared underway controller, the Rx transformers and the tracking
 * use case from the application's graph, before the platform's onCreate runs.
 */
package uk.co.quadelix.driver.feature.tracking

import android.app.Service
import app.injection.BaseApplication

/**
 * Base of the tracking service, as Hilt's generated base would be: the service's fields come from
 * the app's graph before its own onCreate runs.
 */
abstract class BaseTrackingService : Service() {
    override fun onCreate() {
        val graph = (application as BaseApplication).graph
        // The cast fails unless this instance is a TrackingService.
        with(this as TrackingService) {
            state = graph.underwayController
            runner = graph.rxTransformers
            useCase = graph.trackingUseCase
        }
        super.onCreate()
    }
}
