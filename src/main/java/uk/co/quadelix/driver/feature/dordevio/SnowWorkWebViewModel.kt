/*
 * Supplies a webview with the URL for one snow work item and watches its navigation for a close
 * signal. The URL is empty until setWorkId runs. That call reads the auth token and device details
 * and publishes the full address through url. handleNavigation fires the result event when the
 * page moves to a close URL.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.DeviceInfoRepository
import app.sites.Event
import events.sendEvent
import java.net.URLEncoder
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository

class SnowWorkWebViewModel(
    private val authRepo: LocalUserAuthRepository,
    private val snowWebAppUrl: String,
    private val deviceInfoRepo: DeviceInfoRepository,
) : ViewModel() {

    companion object UrlHelper {

        /**
         * Token and id are inserted without encoding, and "?" is appended, so snowWebAppUrl must
         * not already carry a query. For example, ("base", "t", "5") gives
         * "base?token=t&workId=5".
         */
        fun appendWorkParams(url: String, token: String, id: String) =
            "$url?token=$token&workId=$id"

        fun urlEncode(value: String): String = URLEncoder.encode(value, "utf-8")

        /**
         * A null URL counts as not closing. The match is a plain substring test anywhere in the
         * URL.
         */
        fun isCloseUrl(url: String?) = url?.contains("/close") ?: false
    }

    private val workResult = MutableLiveData<Event<Unit>>()
    private val currentUrl = MutableLiveData<String>("")

    /** Fires an event, signaling the screen should be closed */
    val result: MutableLiveData<Event<Unit>> get() = workResult

    /** The current url of the webview */
    val url: MutableLiveData<String> get() = currentUrl

    private var workId: String? = null

    /**
     * The token and device details are read only here. A later token change shows up only after
     * setWorkId is called again.
     */
    fun setWorkId(workId: Long) {
        this.workId = workId.toString()
        currentUrl.value = buildUrl()
    }

    /**
     * Returns true exactly when the close event was sent.
     */
    fun handleNavigation(url: String?): Boolean {
        val shouldClose = UrlHelper.isCloseUrl(url)
        if (shouldClose) {
            sendEvent(workResult)
        }
        return shouldClose
    }

    private fun buildUrl(): String {
        // A missing token becomes an empty value, so the URL still carries "token=".
        val authToken = readAuthToken().orEmpty()
        val workId = workId.orEmpty()
        return appendDeviceInfo(UrlHelper.appendWorkParams(snowWebAppUrl, authToken, workId));
    }

    /**
     * Each device value is URL-encoded before being added as a further "&" parameter, which relies
     * on the query started in appendWorkParams. osName is always the literal Android.
     */
    private fun appendDeviceInfo(url: String): String {
        return url +
                "&device=" + UrlHelper.urlEncode(deviceInfoRepo.device()) +
                "&appVersion=" + UrlHelper.urlEncode(deviceInfoRepo.appVersion()) +
                "&osVersion=" + UrlHelper.urlEncode(deviceInfoRepo.osVersion()) +
                "&osName=Android"
    }

    private fun readAuthToken(): String? {
        return authRepo.getAuthToken()
    }
}
