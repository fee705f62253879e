/*
 * Forwards each reported throwable to two crash back ends: ErrorReporter, set up in the
 * constructor, and Firebase Crashlytics.
 */
package app.tracking

import android.content.Context
import app.reporting.ErrorReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporter(context: Context) : ErrorTracker {
    /**
     * Runs at construction so ErrorReporter.instance() is ready before the first report call.
     */
    init {
        ErrorReporter.initialize(context,
            "YOUR_API_KEY",
            "production",
            false
        )
    }

    private fun recordFirebaseCrash(e : Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun logThrowable(e : Throwable) {
        ErrorReporter.instance().log(e)
    }

    override fun report(throwable: Throwable) {
        logThrowable(throwable)
        recordFirebaseCrash(throwable)
    }
}
