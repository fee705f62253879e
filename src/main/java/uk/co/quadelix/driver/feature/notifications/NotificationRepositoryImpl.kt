/*
 * Fetches notifications from the API, maps each into NotificationData with its createdAt text
 * parsed into a DateTime, and keeps the ids of the last successful fetch. The unread count is the
 * number of those ids missing from the read set, which markAsRead grows in private preferences.
 */
package uk.co.quadelix.driver.feature.notifications

import android.content.Context
import io.reactivex.Single
import org.joda.time.DateTime
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi

/**
 * The driver's notifications from the backend; the ids of those read are kept on the device.
 */
class NotificationRepositoryImpl(
    private val api: QuadeLixRetrofitApi,
    context: Context
) : NotificationRepository {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Empty until a fetch succeeds, so the unread count is zero before then.
     */
    private var latestIds = emptyList<Long>()

    override fun observeNotifications(): Single<List<NotificationData>> =
        api.notifications
            .map { response ->
                response.data.map { NotificationData(it.id, it.siteName, it.customerName, it.text, DateTime.parse(it.createdAt)) }
            }
            .doOnSuccess { list -> latestIds = list.map { it.id } }

    override fun getUnreadCount(): Long = latestIds.count { it !in readIds() }.toLong()

    override fun markAsRead(notificationId: Long) {
        // Written as a fresh set of strings; marking 5 when 3 is already read stores both 3 and 5.
        prefs.edit().putStringSet(KEY_READ, readIds().map(Long::toString).toSet() + notificationId.toString()).apply()
    }

    private fun readIds(): Set<Long> = prefs.getStringSet(KEY_READ, emptySet())!!.map(String::toLong).toSet()

    private companion object {
        const val PREFS_NAME = "NOTIFICATIONS"
        const val KEY_READ = "READ_IDS"
    }
}
