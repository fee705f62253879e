package app.di

import android.content.Context
import app.settings.ApiSettings
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepositoryImpl

class AppModule {
    fun provideApiSettings(): ApiSettings = ApiSettings()

    fun provideUserAuthRepository(context: Context): LocalUserAuthRepository = LocalUserAuthRepositoryImpl(context)
}
