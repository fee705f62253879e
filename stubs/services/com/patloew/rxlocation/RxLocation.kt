/*
 * Stand-in for RxLocation (com.patloew.rxlocation) over Google Play services' fused location, a
 * service of the device that these machines lack. Positions come from Android's LocationManager
 * (GPS provider), which Robolectric provides and a test or the start can set.
 */
package com.patloew.rxlocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import io.reactivex.Maybe
import io.reactivex.Observable

class RxLocation(context: Context) {
    private val location = FusedLocation(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun location(): FusedLocation = location
}

class FusedLocation internal constructor(private val manager: LocationManager) {

    /** The last fix, or nothing when there is none yet. */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Maybe<Location> = Maybe.fromCallable { manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) }

    /** Each new fix, at the request's interval, until disposed. */
    @SuppressLint("MissingPermission")
    fun updates(request: LocationRequest): Observable<Location> = Observable.create { emitter ->
        val listener = LocationListener { emitter.onNext(it) }
        // Only the GPS provider's fixes arrive here, unlike the fused location provider, which
        // blends GPS, network and other sources.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, Looper.getMainLooper())
        emitter.setCancellable { manager.removeUpdates(listener) }
    }
}
