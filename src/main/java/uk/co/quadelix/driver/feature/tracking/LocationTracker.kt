/*
 * A per-site stop contract, with an implementation that forwards to the tracking service.
 */
package uk.co.quadelix.driver.feature.tracking

import android.content.Context

/** Ends the tracking of a site, as its report is sent. */
interface LocationTracker {
    fun stopTracking(siteId: Long)
}

/** Stops the site's tracking through the tracking service. */
class LocationTrackerImpl(private val context: Context) : LocationTracker {
    /**
     * Wrapped in a one-item list because the service's stop takes several sites.
     */
    override fun stopTracking(siteId: Long) = TrackingService.stopTracking(context, listOf(siteId))
}
