/*
 * Stand-in for Firebase Crashlytics, which runs only in a Firebase project (it needs the project's
 * credentials, which the app does not carry here). It keeps the recorded errors and custom keys in
 * memory and on the device log.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val exceptions = mutableListOf<Throwable>()
    private val keys = mutableMapOf<String, String>()

    /**
     * Errors stay only in memory and the log, whereas Crashlytics stores them and uploads them as
     * non-fatal reports.
     */
    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
        Log.w("Crashlytics", "recorded: $throwable")
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(this) { keys[key] = value }
    }

    fun recordedExceptions(): List<Throwable> = synchronized(this) { exceptions.toList() }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
