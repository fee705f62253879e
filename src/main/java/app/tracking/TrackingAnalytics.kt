/*
 * Sends tracking lifecycle events to Firebase Analytics, each tagged with values such as site id,
 * job id, driver id and the current network type. Every reporting method builds its parameters
 * with AnalyticsParamsBuilder inside a try block, so a failure while building or logging is
 * written to the debug log and is not thrown to the caller. Geofence events first look up the
 * site's jobs through JobDao and send one event per job. A missing driver id or job id is sent as
 * "NA", and reportError goes to Crashlytics instead of Analytics.
 */
package app.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import app.analytics.AnalyticsParamsBuilder
import app.job.db.JobDao
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway

class TrackingAnalytics(
    private val context: Context,
    private val trackingUnderway: TrackingUnderway,
    private val jobDao: JobDao,
    private val localUserAuthRepository: LocalUserAuthRepository,
    ): AnalyticsLogger {
    private val tag = this.javaClass.simpleName

    /**
     * Returns "None" when there is no connectivity manager or no active network. On M and later
     * the label comes from NetworkCapabilities, earlier from NetworkInfo's type; an unmatched
     * transport gives "none" on M and later and "None" below.
     */
    private fun networkType(context : Context): String {
        var result = "None"
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm?.run {
                cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    // Checks run in order, so a network carrying both Wi-Fi and VPN transports is
                    // reported as "wifi".
                    result = when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                        hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
                        else -> "none"
                    }
                }
            }
        } else {
            cm?.run {
                cm.activeNetworkInfo?.run {
                    result = when (type) {
                        ConnectivityManager.TYPE_WIFI -> "wifi"
                        ConnectivityManager.TYPE_MOBILE -> "mobile"
                        ConnectivityManager.TYPE_VPN -> "vpn"
                        else -> "None"
                    }
                }
            }
        }

        return result
    }

    /**
     * The when has no else branch, so it compiles only while ENTER and EXIT cover every
     * GeofenceTransition value.
     */
    private fun geofenceEventName(direction: GeofenceTransition) = when (direction) {
        GeofenceTransition.ENTER -> "entered_geofence"
        GeofenceTransition.EXIT -> "exit_geofence"
    }

    /**
     * Falls back to a fixed text because localizedMessage can be null.
     */
    private fun logError(e : Exception) {
        Log.d(tag, e.localizedMessage ?: "Error returned without error message")
    }

    /**
     * jobId defaults to null for the case where the site has no jobs; it is then sent as "NA".
     */
    private fun sendGeofenceEvent(direction: GeofenceTransition, siteId: Long, isTracking: Boolean, jobId: Long? = null) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(geofenceEventName(direction), with(AnalyticsParamsBuilder()) {
                putLong("site_id", siteId)
                putString("is_tracking", isTracking.toString())
                putString("is_connected", networkType(context))
                // A job id of 42 is sent as the string "42"; a null one as "NA".
                putString("job_id", (jobId ?: "NA").toString())
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportTeardown() {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("teardown_tracking", with(AnalyticsParamsBuilder()) {
                putString("is_connected", networkType(context))
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportGeofenceEvent(direction: GeofenceTransition, siteId: Long, isTracking: Boolean) {
        // This lookup is outside any try block, so an exception from JobDao reaches the caller,
        // unlike failures while sending.
        val jobs = jobDao.getJobsBySiteIdNow(siteId)
        // Each job gets its own event: a site with 3 jobs produces 3 events that differ only in
        // job_id.
        jobs.forEach {
            sendGeofenceEvent(direction, siteId, isTracking, it.id)
        }

        // With no jobs, one event is still sent so the transition is not lost.
        if (jobs.isEmpty()) {
            sendGeofenceEvent(direction, siteId, isTracking)
        }
    }

    override fun reportStartTracking() {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("start_tracking", with(AnalyticsParamsBuilder()) {
                putString("is_connected", networkType(context))
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportUpdateAvailable() {
        try {
            // Sent with an empty parameter bundle.
            FirebaseAnalytics.getInstance(context).logEvent("update_available", with(AnalyticsParamsBuilder()) {
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }

    }
    override fun reportLocationBatch(siteId: Long, locationCount: Int, jobId: String) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("update_report", with(AnalyticsParamsBuilder()) {
                putLong("site_id", siteId)
                // Tracking state is read from TrackingUnderway at send time, whereas geofence
                // events take it as an argument.
                putString("is_tracking", trackingUnderway.isTracking(siteId).toString())
                putString("location_count", locationCount.toString())
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                putString("is_connected", networkType(context))
                putString("job_id", jobId)
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportFailedReport(siteId: Long, error: Throwable, jobId: String) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("failed_report", with(AnalyticsParamsBuilder()) {
                putLong("site_id", siteId)
                putString("job_id", jobId)
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                // A throwable without a message is reported with a fixed placeholder text.
                putString("error_message", error.localizedMessage ?: "No attached error")
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportSuccessfulReport(siteId: Long, jobId: String, locationCount: Int) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("successful_report", with(AnalyticsParamsBuilder()) {
                putLong("site_id", siteId)
                putString("location_count", locationCount.toString())
                putString("is_connected", networkType(context))
                putString("driver_id", localUserAuthRepository.getDriverId() ?: "NA")
                putString("job_id", jobId)
                build()
            })
        } catch (e : Exception) {
            logError(e)
        }
    }

    override fun reportError(error: Throwable) {
        try {
            // Errors are recorded as non-fatal exceptions in Crashlytics; a failure here is only
            // logged.
            FirebaseCrashlytics.getInstance().recordException(error)
        } catch (e : Exception) {
            logError(e)
        }
    }
}
