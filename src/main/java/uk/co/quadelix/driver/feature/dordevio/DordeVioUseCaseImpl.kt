/*
 * Builds the site list by pairing the stored jobs with the device location and turning each job
 * into a SiteState with its distance and whether it lies inside the site's geofence radius.
 * Deletes go to the job data source, and hasPendingUploads depends on a feature flag and a user
 * permission.
 */
package uk.co.quadelix.driver.feature.dordevio

import app.featureflags.FeatureFlagsRepository
import geo.GeofenceCalculator
import geo.LatLng
import geo.MileConverter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import app.model.Location
import app.sites2.SiteState
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.jobs.LocationSource

class DordeVioUseCaseImpl(
        private val featureFlagsRepo: FeatureFlagsRepository,
        private val localUserAuthRepo: LocalUserAuthRepository,
        private val repo: DordeVioJobDataSource,
        private val locationSource: LocationSource,
        private val calculator: GeofenceCalculator,
        private val mileConverter: MileConverter
) : DordeVioRepository {

    /**
     * combineLatest emits only once both the job list and the location have emitted;
     * single(emptyList()) yields an empty list if the combined stream completes without emitting.
     */
    override fun getItems(): Single<List<SiteState>> =
            Observable.combineLatest(repo.jobs.toObservable(), locationSource.fetchLocation().toObservable(),
                    BiFunction(this::onDataAvailable)).single(emptyList())

    private fun onDataAvailable(sites: List<SnowSite>, location: Location) = sites.map { site ->
        val distanceInMeter = computeDistance(location, site)
        // Example: with a radius of 150 m, a site 120 m away is in range and a site 200 m away is
        // not.
        val isInRange = distanceInMeter.meters == 0 || distanceInMeter.meters <= site.geofenceRadiusMetres

        SiteState(
                site.siteId,
                site.name,
                site.street,
                site.customer.name.orEmpty(),
                false,
                isInRange,
                site.snowWorkCanBeIssued,
                distanceInMeter.miles
        )
    }

    // Missing coordinates of the current location fall back to 0.0
    private fun computeDistance(location: Location, site: SnowSite): Distance {
        val distance = calculator.distanceBetween(LatLng(location.lat ?: 0.0, location.lng ?: 0.0),
                LatLng(site.latitude, site.longitude))
        // toInt truncates the miles, so 1.9 miles is stored as 1.
        return Distance(distance, mileConverter.toMiles(distance).toInt())
    }

    private data class Distance(val meters: Int, val miles: Int)

    override fun deleteItems(sites: List<Long>): Completable =
            repo.deleteJobs(sites)

    /**
     * True only when the flag is on and the user's permissions allow issuing the work.
     */
    override fun hasPendingUploads(): Boolean =
            featureFlagsRepo.isEnabled("snow_clearance_feature") &&
                    localUserAuthRepo.permissions.canIssueDordeVioWork
}
