/*
 * Prepares a Firebase Remote Config instance for use. It installs in-app defaults, optionally sets
 * a minimum fetch interval, then fetches and activates remote values before returning the
 * instance. The caller may pass its own instance; otherwise the one bound to the given FirebaseApp
 * is used. boot suspends until the fetch task completes.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await

class RemoteConfigBooter(
    private val firebaseApp: FirebaseApp,
    private val defaultConfig: Map<String, String>,
) {
    /**
     * The interval is in seconds, so 3600 lets a fetch use cached values younger than an hour.
     */
    private fun buildFetchSettings(interval: Long): FirebaseRemoteConfigSettings {
        val builder = FirebaseRemoteConfigSettings.Builder()

        builder.setMinimumFetchIntervalInSeconds(interval)

        return builder.build()
    }

    suspend fun boot(remoteConfig: FirebaseRemoteConfig? = null, interval: Long? = null): FirebaseRemoteConfig {
        val config = remoteConfig ?: FirebaseRemoteConfig.getInstance(firebaseApp)

        // Defaults are awaited first, so every default key has a value even if the fetch below
        // fails.
        config.setDefaultsAsync(defaultConfig).await()

        // A null interval leaves the existing settings as they are; this settings task is not
        // awaited.
        interval?.let {
            config.setConfigSettingsAsync(buildFetchSettings(it))
        }

        // Resumes once the task completes, whether it succeeded or not
        suspendCoroutine<Task<Boolean>> { continuation ->
            config.fetchAndActivate().addOnCompleteListener { continuation.resume(it) }
        }

        return config
    }
}
