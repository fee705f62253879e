/*
 * One sink for every Throwable; implementations decide where it goes.
 */
package app.tracking

/**
 * Where the app's unexpected errors are reported.
 */
interface ErrorTracker {
    fun report(throwable: Throwable)
}
