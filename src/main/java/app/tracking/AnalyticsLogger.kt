/*
 * Fire-and-forget analytics calls that return nothing; site-scoped ones carry a numeric site id,
 * and those about a job also carry its string id.
 */
package app.tracking

/**
 * The analytics of tracking, reports and updates.
 */
interface AnalyticsLogger {
    fun reportStartTracking()

    fun reportTeardown()

    fun reportGeofenceEvent(direction: GeofenceTransition, siteId: Long, isTracking: Boolean)

    fun reportLocationBatch(siteId: Long, locationCount: Int, jobId: String)

    fun reportSuccessfulReport(siteId: Long, jobId: String, locationCount: Int)

    fun reportFailedReport(siteId: Long, error: Throwable, jobId: String)

    fun reportUpdateAvailable()

    fun reportError(error: Throwable)
}
