/*
 * Creates app-wide services from the Android context, plus a view model factory backed by the
 * graph's map of view model creators. The analytics logger is wired from the tracking state, the
 * database's job DAO and the auth repository.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import app.permissions.PermissionStore
import app.permissions.SharedPreferencesPermissionStore
import app.settings.ApiSettings
import app.tracking.ErrorTracker
import app.tracking.CrashReporter
import app.tracking.AnalyticsLogger
import app.tracking.TrackingAnalytics
import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepositoryImpl

class AppModule {
    fun provideApiSettings(): ApiSettings = ApiSettings()

    /** Makes each screen's view model with the creator that the graph gives for its class. */
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Lookup is by exact class, so a subclass or an unregistered class throws instead
                // of falling back to another creator.
                val creator = creators[modelClass] ?: throw IllegalArgumentException("No view model ${modelClass.name} in the graph")
                // The creator is asked again on every create call, and cast throws if it returns a
                // view model of another class.
                return modelClass.cast(creator.get())!!
            }
        }

    fun provideErrorTracker(context: Context): ErrorTracker = CrashReporter(context)

    fun provideAnalyticsLogger(
        context: Context,
        underway: TrackingUnderway,
        db: QuadeLixDatabase,
        userAuth: LocalUserAuthRepository
    ): AnalyticsLogger = TrackingAnalytics(context, underway, db.jobDao(), userAuth)

    fun providePermissionStore(context: Context): PermissionStore = SharedPreferencesPermissionStore(context)

    fun provideUserAuthRepository(context: Context): LocalUserAuthRepository = LocalUserAuthRepositoryImpl(context)
}
