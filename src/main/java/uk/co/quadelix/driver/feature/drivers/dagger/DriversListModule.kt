/*
 * Factory methods for the driver-list feature. One wraps the Retrofit API in a remote list
 * repository, and another wraps the database and Rx transformers in a session repository. The use
 * case takes one of each, so both repositories must be built before it. The selection view model
 * takes the same session-repository type, the account use case and the transformers.
 */
package uk.co.quadelix.driver.feature.drivers.dagger

import account.AccountUseCase
import androidx.lifecycle.ViewModel
import app.rx.transformers.RxTransformers
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.details.DriverRepository
import uk.co.quadelix.driver.feature.details.DriverSessionRepository
import uk.co.quadelix.driver.feature.drivers.DriverListRepository
import uk.co.quadelix.driver.feature.drivers.DriverListRepositoryImpl
import uk.co.quadelix.driver.feature.drivers.DriverListSelectionViewModel
import uk.co.quadelix.driver.feature.drivers.DriverListUseCase
import uk.co.quadelix.driver.feature.drivers.DriverListUseCaseImpl

class DriversListModule {

    /**
     * The remote repository comes from the API and the local one from the database, and they are
     * passed in that order.
     */
    fun providesDriverListUseCase(
        remoteRepo: DriverListRepository,
        localRepo: DriverRepository,
    ): DriverListUseCase {
        return DriverListUseCaseImpl(
            remoteRepo,
            localRepo,
        )
    }

    fun providesDriverListRepo(
        retrofitApi: QuadeLixRetrofitApi,
    ): DriverListRepository {
        return DriverListRepositoryImpl(retrofitApi)
    }

    /**
     * Despite the list-repository name, it returns the database-backed session repository.
     */
    fun providesLocalDriverListRepository(
        repo: QuadeLixDatabase,
        runner: RxTransformers,
    ): DriverRepository {
        return DriverSessionRepository(
            repo,
            runner
        )
    }

    /**
     * The return type is the plain ViewModel type, so callers see only the base class.
     */
    fun provideDriverListSelectionViewModel(
        repo: DriverRepository,
        useCase: AccountUseCase,
        runner: RxTransformers,
    ): ViewModel {
        return DriverListSelectionViewModel(
            repo,
            useCase,
            runner,
        )
    }
}
