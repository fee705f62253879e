/*
 * Shared helpers for the Robolectric tests. waitUntil polls the main looper until a condition
 * holds. onIo runs blocking Room work off the main thread. BackendStubRule starts a BackendStub
 * and exposes its URL through the ApiSettings system property. The remaining extensions sign in,
 * set the device position, run the startup initializers and cache today's jobs. The rule must be
 * active before anything reads the base URL property, and storeTodaysJobs needs the token that
 * signInAsSam stores.
 */
package app.testing

import android.os.Looper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for work that ends on the main thread. */
fun waitUntil(condition: () -> Boolean) {
    // The deadline is ten seconds from the call. The condition is checked before each idle, so a
    // condition that already holds returns at once.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Once the deadline passes, check throws an IllegalStateException with the message "timed
        // out".
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs [block] on an io thread and waits for it: Room refuses the main thread. */
fun <T : Any> onIo(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

/** The backend stand-in on a free port of this machine, with the app's API setting pointed at it. */
class BackendStubRule : org.junit.rules.ExternalResource() {
    // Assigned only in before(), so reading it outside a running test throws
    // UninitializedPropertyAccessException.
    lateinit var stub: backend.BackendStub
        private set

    override fun before() {
        stub = backend.BackendStub(0, java.nio.file.Paths.get("stubs/backend/data.json"))
        // Set before the test body runs, so code that reads the property during the test targets
        // this stub.
        System.setProperty(app.settings.ApiSettings.BASE_URL_PROPERTY, stub.baseUrl())
    }

    override fun after() {
        // Cleared before the stub stops, so a later test does not pick up this stub's URL.
        System.clearProperty(app.settings.ApiSettings.BASE_URL_PROPERTY)
        stub.stop()
    }
}

/** Signs Sam Gritter (PIN 1234) in at the backend stand-in and keeps the session's token as the app does. */
fun app.injection.AppGraph.signInAsSam() {
    // Logs in over the unauthenticated API, blocking for the first emission. The token is stored
    // in the graph's user auth repository, which apiWithAuth calls rely on.
    userAuthRepository.authToken =
        apiNoAuth.authUser(uk.co.quadelix.driver.feature.drivers.UserAuthApiRequest("1234", "1985-03-14")).blockingFirst().token
}

/** Grants the location permission and puts the device's last position at [latitude], [longitude]. */
fun android.app.Application.standAt(latitude: Double, longitude: Double) {
    // The permission is granted first, so code that checks it before reading the last position can
    // go ahead.
    shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val position = android.location.Location(android.location.LocationManager.GPS_PROVIDER)
    position.latitude = latitude
    position.longitude = longitude
    val locationManager = getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
    shadowOf(locationManager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, position)
}

/** Runs the libraries' initializers from the manifest (Joda's time zones among them), as Android does before any screen. */
fun android.app.Application.startLibraries() {
    // Creates the androidx startup provider under the authority the manifest gives it; that
    // provider runs the listed initializers.
    org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "$packageName.androidx-startup")
}

/** Keeps today's jobs from the backend stand-in on the device, as the job list does. */
fun app.injection.AppGraph.storeTodaysJobs() {
    val jobs = uk.co.quadelix.driver.feature.jobs.ApiJobRepository(apiWithAuth)
        .getJobsForDate(org.joda.time.DateTime.now().withTimeAtStartOfDay()).blockingGet()
    // Goes through onIo because Room rejects database writes on the main thread.
    onIo { uk.co.quadelix.driver.feature.jobs.DatabaseJobsDataSource(database).updateJobs(jobs) }
}
