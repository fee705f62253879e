/*
 * Selects the Remote Config entries whose key contains "_feature" and turns each into a value of
 * the caller's choice.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

object RemoteConfigFeatures {
    fun <T> mapFeatures(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        processDataStrategy: (Map.Entry<String, FirebaseRemoteConfigValue>) -> T
    ): List<T> {
        // The match can fall anywhere in the key, so "dark_feature_v2" is included.
        return firebaseRemoteConfig.all
            .filterKeys { it.contains("_feature") }
            .mapTo(ArrayList(), processDataStrategy)
    }
}
