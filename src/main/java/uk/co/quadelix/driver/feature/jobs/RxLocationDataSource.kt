/*
 * Adapts RxLocation to LocationSource by turning Android location fixes into the app's Location
 * model, both as a single last-known fix and as a stream of updates.
 */
package uk.co.quadelix.driver.feature.jobs

import android.annotation.SuppressLint
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import io.reactivex.Single
import app.model.Location
import java.util.concurrent.TimeUnit

class RxLocationDataSource(private val rxLocation: RxLocation) : LocationSource {

    @SuppressLint("MissingPermission")
    override fun observeLocations(): Observable<Location> {
        // Requests high-accuracy updates every 2 seconds and maps each fix.
        return rxLocation.location().updates(createLocationRequest())
            .map { toLocation(it) }
    }

    @SuppressLint("MissingPermission")
    override fun fetchLocation(): Single<Location> {
        // toSingle turns an absent last fix into an error; JobsStateManager then maps that error
        // to its unknown-location sentinel.
        return rxLocation.location().lastLocation().toSingle().map { toLocation(it) }
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(TimeUnit.SECONDS.toMillis(2))
    }

    /**
     * Speed is widened from Float to Double, and time is the fix's epoch milliseconds.
     */
    private fun toLocation(location: android.location.Location) = Location(
        lat = location.latitude,
        lng = location.longitude,
        speed = location.speed.toDouble(),
        timeInMilliseconds = location.time
    )
}
