package app.di

import android.content.Context
import app.permissions.PermissionStore
import app.permissions.SharedPreferencesPermissionStore
import app.settings.ApiSettings
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepositoryImpl

class AppModule {
    fun provideApiSettings(): ApiSettings = ApiSettings()

    fun providePermissionStore(context: Context): PermissionStore = SharedPreferencesPermissionStore(context)

    fun provideUserAuthRepository(context: Context): LocalUserAuthRepository = LocalUserAuthRepositoryImpl(context)
}
