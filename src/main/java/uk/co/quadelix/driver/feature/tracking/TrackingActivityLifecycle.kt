/*
 * Runs the location cleanup every time an activity resumes, while pausing does nothing.
 */
package uk.co.quadelix.driver.feature.tracking

import android.app.Activity

class TrackingActivityLifecycle(private val useCase: CleanupUseCase) : OutdatedLocationsBehaviour {
    public override fun onActivityPaused(activity: Activity) {
    }

    public override fun onActivityResumed(activity: Activity) {
        useCase.execute()
    }
}
