/*
 * Builds the remote config defaults from the default feature flags. Each key maps to the string
 * "true" or "false" from Boolean toString, and a repeated key keeps its last value.
 */
package app.di

import android.app.Application
import app.featureflags.FeatureFlagsRepository
import uk.co.quadelix.firebase.AltitudeAssistant
import uk.co.quadelix.firebase.listOfDefaultFeatureFlags

class FirebaseModule {
    /** The remote config defaults: the default feature flags. */
    fun provideFirebaseOptions(): Map<String, String> =
        listOfDefaultFeatureFlags.associate { it.key to it.enabled.toString() }

    /**
     * The defaults map goes to AltitudeAssistant together with the application.
     */
    fun provideAltitudeAssistant(application: Application, options: Map<String, String>): AltitudeAssistant =
        AltitudeAssistant(application, options)

    fun provideFeatureFlagsRepository(): FeatureFlagsRepository = FeatureFlagsRepository()
}
