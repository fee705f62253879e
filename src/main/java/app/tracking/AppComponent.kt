package app.tracking

/**
 * Where the app's unexpected errors are reported.
 */
interface AppComponent {
    fun report(throwable: Throwable)
}
