/*
 * Stand-in for the error-reporting service (a Rollbar-shaped client) that the app sends its errors
 * to; the service cannot be had here and the app carries no key for it. It keeps what it is given on
 * the device log and in memory.
 */
package app.reporting

import android.content.Context
import android.util.Log

class ErrorReporter private constructor(val environment: String) {
    private val logged = mutableListOf<Throwable>()

    fun log(error: Throwable) {
        synchronized(logged) { logged += error }
        Log.e("ErrorReporter", "[$environment] ${error.message}", error)
    }

    fun logged(): List<Throwable> = synchronized(logged) { logged.toList() }

    companion object {
        private var instance: ErrorReporter? = null

        @JvmStatic
        fun initialize(context: Context, accessToken: String, environment: String, registerUncaughtExceptionHandler: Boolean) {
            instance = ErrorReporter(environment)
        }

        @JvmStatic
        fun instance(): ErrorReporter = checkNotNull(instance) { "ErrorReporter.initialize was not called" }
    }
}
