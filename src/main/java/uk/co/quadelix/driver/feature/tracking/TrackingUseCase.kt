/*
 * Per-site start and stop calls, plus a stop that takes no site.
 */
package uk.co.quadelix.driver.feature.tracking

/**
 * Records positions for the sites whose geofence the driver is inside.
 */
interface TrackingUseCase {
    fun startTracking(siteId: Long)

    fun stopTracking(siteId: Long)

    fun stop()
}
