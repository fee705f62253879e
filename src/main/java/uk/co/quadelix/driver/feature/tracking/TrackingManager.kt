/*
 * Keeps the set of tracked site ids and a single location subscription shared by all of them. Each
 * location that passes the distinct filter is copied once per tracked site and written to the
 * repository. The `underway` registry mirrors the tracked set: it is rebuilt from the set when the
 * subscription starts, updated per site otherwise, and cleared when the last site stops.
 */
package uk.co.quadelix.driver.feature.tracking

import app.tracking.AnalyticsLogger
import io.reactivex.disposables.Disposable
import app.model.Location
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.jobs.LocationSource

class TrackingManager(
        private val locationSource: LocationSource,
        private val repository: LocationRepository,
        private val underway: UnderwayRegistry,
        private val ioRunner: RxTransformers,
        private val analyticsLogging: AnalyticsLogger
) : TrackingUseCase {

    /**
     * An immutable set is reassigned on every += or -=, so stop() iterates over a snapshot while
     * stopTracking replaces the field.
     */
    private var trackedSites = emptySet<Long>()
    private var subscription: Disposable? = null

    // Stores a copy of the location for every tracked site
    private fun location(location: Location) {
        // For example, tracked sites {3, 7} turn one location into two copies, with siteId 3 and
        // siteId 7.
        val locations = trackedSites.map { location.copy(siteId = it) }
        repository.replaceLocations(locations)
    }

    // Key for dropping repeated positions; incomplete coordinates count as 0.0
    private fun checkDistinct(location: Location): Double =
            if (location.lng != null && location.lat != null) location.lng + location.lat else 0.0

    private fun startSubscription() {
        subscription?.dispose()
        // Only consecutive locations with a different lng + lat sum pass, so (lat 2.0, lng 1.0)
        // directly after (lat 1.0, lng 2.0) is dropped, because both sums are 3.0.
        subscription = locationSource.observeLocations()
                .distinctUntilChanged(::checkDistinct)
                .applySchedulers(ioRunner)
                .subscribe(::location, { })

        // The registry is reset and then refilled so that after a restart it holds exactly the
        // tracked sites.
        underway.reset()
        for (site in trackedSites) {
            underway.add(site)
        }
        analyticsLogging.reportStartTracking()
    }

    private fun stopSubscription() {
        subscription?.dispose()
        subscription = null
        underway.clear()
    }

    override fun startTracking(siteId: Long) {
        // Adding a site that is already present leaves the size unchanged, so when tracked is {5},
        // a second startTracking(5) still sees size 1 and restarts the subscription.
        trackedSites += siteId
        // Start for the first site, or restart when the previous subscription was disposed
        if (trackedSites.size == 1 || (subscription?.isDisposed == true)) {
            startSubscription()
        } else {
            // Already running: the registry gains this site too.
            underway.add(siteId)
        }
    }

    override fun stopTracking(siteId: Long) {
        trackedSites -= siteId
        underway.remove(siteId)
        // Only removing the last site tears down the subscription and clears the registry.
        if (trackedSites.isEmpty()) {
            analyticsLogging.reportTeardown()
            stopSubscription()
        }
    }

    override fun stop() {
        for (site in trackedSites) {
            stopTracking(site)
        }
    }
}
