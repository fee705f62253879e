/*
 * Robolectric tests of shared building blocks: one-shot events and their observer, the four-state
 * permission holder, distance and mile conversion, the location source fed by the platform's
 * location manager, and error reporting. Most parts are built through the DI modules' provide
 * factories rather than constructed by hand.
 */
package app.core

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.di.DomainModule
import app.di.ProvideErrorTrackerFactory
import app.di.ProvideGeofenceCalculatorFactory
import app.di.ProvideLocationClientFactory
import app.di.ProvideLocationSourceFactory
import app.di.ProvideMileConverterFactory
import app.di.ProvidePermissionStoreFactory
import app.lifecycle.EventObserver
import app.permissions.PermissionChecker
import app.permissions.PermissionState
import app.permissions.PermissionStateHolderImpl
import app.reporting.ErrorReporter
import app.sites.Event
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.sendEvent
import geo.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CorePiecesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun anEventIsHandedOutOnce() {
        val event = Event(7)
        // The first read takes the content, and any later read gets null.
        assertEquals(7, event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())

        val seen = mutableListOf<Long>()
        val jobClicks = MutableLiveData<Event<Long>>()
        val observer = EventObserver<Long> { seen += it }
        jobClicks.observeForever(observer)
        sendEvent(jobClicks, 42L)
        // A second observer, as after a screen is rebuilt, gets the same event but not its content.
        jobClicks.observeForever(EventObserver { seen += it })
        // There is only one 42, because the second observer was handed the already-handled event
        // and added nothing.
        assertEquals(listOf(42L), seen)
    }

    @Test
    fun permissionHasFourStates() {
        var granted = false
        var rationale = false
        // A fake checker whose answers the test flips through the two vars.
        val checker = object : PermissionChecker {
            override fun isGranted(permission: String) = granted
            override fun shouldShowRationale(permission: String) = rationale
        }
        val holder = PermissionStateHolderImpl(
            Manifest.permission.ACCESS_FINE_LOCATION, checker, ProvidePermissionStoreFactory.provide(AppModule(), context)
        )
        // Not granted and never asked for gives DENIED.
        assertEquals(PermissionState.DENIED, holder.state)
        // Records that the permission was asked for, in the store the factory provides; the states
        // below depend on that.
        holder.requestPermission()
        rationale = true
        assertEquals(PermissionState.DENIED_NEEDS_EXPLANATION, holder.state)
        rationale = false
        // Asked for before, with no rationale and not granted, gives BLOCKED.
        assertEquals(PermissionState.BLOCKED, holder.state)
        granted = true
        // Granted wins over everything else.
        assertEquals(PermissionState.GRANTED, holder.state)
    }

    @Test
    fun distancesAreInMetresAndMiles() {
        val calculator = ProvideGeofenceCalculatorFactory.provide(DomainModule())
        val manchester = LatLng(53.4794, -2.2453)
        val liverpool = LatLng(53.4084, -2.9916)
        // About 50.2 km between the two points, within 500 m.
        assertEquals(50_200.0, calculator.distanceBetween(manchester, liverpool).toDouble(), 500.0)
        assertEquals(0, calculator.distanceBetween(manchester, manchester))
        val miles = ProvideMileConverterFactory.provide(DomainModule())
        // 1609 m is one mile to within 0.001.
        assertEquals(1.0, miles.toMiles(1609), 0.001)
        // 50,200 m divided by 1609 is about 31.2 miles.
        assertEquals(31.2, miles.toMiles(calculator.distanceBetween(manchester, liverpool)), 0.5)
    }

    @Test
    fun aFixOnTheLocationManagerComesOutOfThePositionSource() {
        // Grants fine location so the source may register with the shadow location manager.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val module = DomainModule()
        val source = ProvideLocationSourceFactory.provide(module, ProvideLocationClientFactory.provide(module, context))
        // Subscribed before the reading is simulated, so the stream is listening when it arrives.
        val updates = source.observeLocations().test()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.48; longitude = -2.24; speed = 3f; time = 1_000 }
        shadowOf(manager).simulateLocation(fix)
        // The reading is delivered through the main looper, and idling the looper runs that
        // delivery before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        updates.assertValueCount(1)
        // Latitude and time are copied from the Android reading into the app's model.
        assertEquals(53.48, updates.values()[0].lat!!, 1e-9)
        assertEquals(1_000L, updates.values()[0].timeInMilliseconds)
        // The one-shot fetch returns the same reading, checked here by its longitude.
        assertEquals(-2.24, source.fetchLocation().blockingGet().lng!!, 1e-9)
    }

    @Test
    fun aCrashReportReachesBothReporters() {
        val error = IllegalStateException("sync failed")
        // One report call must land in both the app's error log and Crashlytics' recorded list.
        ProvideErrorTrackerFactory.provide(AppModule(), context).report(error)
        assertEquals(listOf(error), ErrorReporter.instance().logged())
        assertEquals(error, FirebaseCrashlytics.getInstance().recordedExceptions().last())
    }
}
