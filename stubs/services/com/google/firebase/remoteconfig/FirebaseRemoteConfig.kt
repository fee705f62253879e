/*
 * Stand-in for Firebase Remote Config, which is not served here and runs only in a Firebase project.
 * It holds the defaults it is given and the settings; with no remote server, fetching activates no
 * new values, so the values in force are the defaults.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {
    private var defaults = emptyMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setDefaultsAsync(values: Map<String, String>): Task<Void?> {
        defaults = values.toMap()
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(configSettings: FirebaseRemoteConfigSettings): Task<Void?> {
        settings = configSettings
        return Tasks.forResult(null)
    }

    /** Nothing new is fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instances = mutableMapOf<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseRemoteConfig() }
        }
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    /**
     * Only "true" in any case and "1" count as true, and all else is false, whereas Firebase also
     * accepts forms such as "yes" and "on" and throws on values it cannot read.
     */
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43_200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
