/*
 * Refreshes drivers by fetching the list from the remote repository and passing it to the local
 * repository's unassignDrivers. The returned Completable completes only after that local step
 * completes, and it fails if either step fails.
 */
package uk.co.quadelix.driver.feature.drivers

import io.reactivex.Completable
import uk.co.quadelix.driver.feature.details.DriverRepository

class DriverListUseCaseImpl(
    private val remoteRepo: DriverListRepository,
    private val localRepo: DriverRepository
) : DriverListUseCase {
    override fun refreshDriverList(): Completable {
        return remoteRepo.getDriverList().flatMapCompletable {
            localRepo.unassignDrivers(it)
        }
    }
}
