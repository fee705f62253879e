package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import e9.k_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await
import t6.j_2
import u7.c_2

class RemoteConfigBooter(
    private val firebaseApp: c_2,
    private val defaultConfig: Map<String, String>,
) {
    private fun buildFetchSettings(interval: Long): k_2 {
        val builder = k_2.b_2()

        builder.d(interval)

        return builder.c()
    }

    suspend fun boot(remoteConfig: FirebaseRemoteConfig? = null, interval: Long? = null): FirebaseRemoteConfig {
        val config = remoteConfig ?: FirebaseRemoteConfig.getInstance(firebaseApp)

        // Defaults are in place before the task below starts.
        config.setDefaultsAsync(defaultConfig).await()

        // Settings are left unchanged when no interval is given.
        interval?.let {
            config.s(buildFetchSettings(it))
        }

        // Resumes once the task completes, whether it succeeded or not
        suspendCoroutine<j_2<Boolean>> { continuation ->
            config.i().c { continuation.resume(it) }
        }

        // Returned even when that task failed; its result is discarded.
        return config
    }
}
