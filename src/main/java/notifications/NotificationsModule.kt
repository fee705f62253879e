/*
 * Builds the notifications chain by hand. The API client and context go into the repository, the
 * repository goes into the use case, and the use case goes into the view model, so callers must
 * call these methods in that order.
 */
package notifications

import android.content.Context

import androidx.lifecycle.ViewModel

import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.driver.feature.notifications.NotificationListSource
import uk.co.quadelix.driver.feature.notifications.NotificationRepository
import uk.co.quadelix.driver.feature.notifications.NotificationRepositoryImpl
import uk.co.quadelix.driver.feature.notifications.NotificationUseCaseImpl
import uk.co.quadelix.driver.feature.notifications.NotificationsViewModel

class NotificationsModule {

    fun provideRepository(api: QuadeLixRetrofitApi, context: Context): NotificationRepository {
        return NotificationRepositoryImpl(api, context)
    }

    fun provideUseCase(repo: NotificationRepository): NotificationListSource {
        return NotificationUseCaseImpl(repo)
    }

    /**
     * Builds and returns a new view model on each call.
     */
    fun provideViewModelFactory(usecase: NotificationListSource): ViewModel {
        return NotificationsViewModel(usecase)
    }
}
