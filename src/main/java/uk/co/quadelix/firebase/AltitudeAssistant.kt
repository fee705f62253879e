/*
 * Starts Firebase for the application, boots remote config with the given defaults and interval,
 * and maps each config entry through the caller's mapper. The results can then be written as
 * Crashlytics custom keys.
 */
package uk.co.quadelix.firebase

import android.app.Application
import app.featureflags.FeatureFlagEntry
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import remoteconfig.RemoteConfigBooter
import remoteconfig.RemoteConfigFeatures

/** The flags in force until the remote ones are loaded. */
val listOfDefaultFeatureFlags = listOf(FeatureFlagEntry("snow_clearance_feature", true))

/**
 * Loads the remote feature flags of the app's Firebase project and marks crash reports with them.
 */
class AltitudeAssistant(
    private val application: Application,
    private val defaults: Map<String, String>
) {
    suspend fun <T> initialize(interval: Long, mapper: (Map.Entry<String, FirebaseRemoteConfigValue>) -> T): List<T> {
        val firebaseApp = FirebaseApp.initializeApp(application) ?: throw IllegalStateException("No Firebase project is set up")
        val config = RemoteConfigBooter(firebaseApp, defaults).boot(interval = interval)
        return RemoteConfigFeatures.mapFeatures(config, mapper)
    }

    // Only runs the action on each item; writing the keys is up to the action, such as
    // addKeyToCrashlyticsReporting.
    fun <T> setCrashlyticsKeys(items: List<T>, action: (T) -> Unit) = items.forEach(action)

    // A custom key rides on later crash reports, and setting the same key again replaces its
    // value.
    fun addKeyToCrashlyticsReporting(key: String, value: String) =
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
}
