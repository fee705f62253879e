package app.di

import android.content.Context
import app.permissions.PermissionStore
import app.permissions.SharedPreferencesPermissionStore
import app.settings.ApiSettings
import app.tracking.AppComponent
import app.tracking.CrashReporter
import app.tracking.SettingsHelper
import app.tracking.TrackingAnalytics
import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepositoryImpl

class AppModule {
    fun provideApiSettings(): ApiSettings = ApiSettings()

    fun provideAppComponent(context: Context): AppComponent = CrashReporter(context)

    fun provideSettingsHelper(
        context: Context,
        underway: TrackingUnderway,
        db: QuadeLixDatabase,
        userAuth: LocalUserAuthRepository
    ): SettingsHelper = TrackingAnalytics(context, underway, db.siteDao(), userAuth)

    fun providePermissionStore(context: Context): PermissionStore = SharedPreferencesPermissionStore(context)

    fun provideUserAuthRepository(context: Context): LocalUserAuthRepository = LocalUserAuthRepositoryImpl(context)
}
