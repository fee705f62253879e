package uk.co.quadelix.driver.feature.tracking

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.Geofence
import app.testing.onIo
import app.testing.waitUntil
import net.danlew.android.joda.JodaTimeInitializer
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.quadelix.driver.app.App

/** A site's geofence, the services it starts, and the positions they keep, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrackingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    private fun moveTo(latitude: Double, longitude: Double) {
        shadowOf(locationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the geofence service for the transition that was sent, then the tracking service it starts. */
    private fun deliverTransition() {
        val transition = shadowOf(app).nextStartedService
        val geofenceService = Robolectric.buildIntentService(GeofenceIntentService::class.java, transition).create().get()
        // An intent service handles its intents off the main thread, as Android calls it.
        val handle = GeofenceIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }
        onIo { handle.invoke(geofenceService, transition); Unit }
        val tracking = shadowOf(app).nextStartedService
        Robolectric.buildService(TrackingService::class.java, tracking).create().startCommand(0, 1)
    }

    @Test
    fun enteringASiteTracksItsPositionsLeavingStopsAndOldPositionsArePurged() {
        JodaTimeInitializer().create(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val graph = app.graph
        moveTo(53.40, -2.20)
        graph.geofenceManager.addGeofences(listOf(Geofence(11, 53.4794, -2.255, 150)))

        moveTo(53.4794, -2.255)
        deliverTransition()
        assertTrue(graph.underwayController.isTracking(11))
        // The service listens for positions from a background thread: the driver keeps moving on site until one is kept.
        var step = 0
        waitUntil {
            moveTo(53.4795, -2.2551 + ++step * 0.00001)
            onIo { graph.locationRepository.countLocations(11).blockingGet() } > 0
        }

        moveTo(53.40, -2.20)
        deliverTransition()
        assertFalse(graph.underwayController.isTracking(11))

        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis() + 25 * 60 * 60 * 1000L)
        graph.locationCleanup.execute()
        waitUntil { onIo { graph.locationRepository.countLocations(11).blockingGet() } == 0 }
        assertEquals(0, onIo { graph.locationRepository.countLocations(11).blockingGet() })
    }
}
