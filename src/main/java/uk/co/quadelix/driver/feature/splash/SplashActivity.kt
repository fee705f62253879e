/*
 * Splash screen that first checks for an in-app update. Unless an immediate update is launched, it
 * asks SplashViewModel to start, then navigates to login, the job list or health and safety
 * depending on which event the view model emits. The three observers are registered before
 * checkForAppUpdate so that any event the view model posts reaches this activity.
 */
package uk.co.quadelix.driver.feature.splash

import app.tracking.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivity
import uk.co.quadelix.driver.feature.jobs.JobListActivity
import uk.co.quadelix.driver.feature.login.LoginActivity
import uk.co.quadelix.firebase.AltitudeAssistant

class SplashActivity : SplashBaseActivity() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var analytics: AnalyticsLogger

  @Inject
  lateinit var altitude: AltitudeAssistant

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

    // Each observer navigates only when getContentIfNotHandled returns content.
    viewModel.loginEvent.observe(this, Observer { event ->
      event.getContentIfNotHandled()?.let {
        LoginActivity.immediatelyGoTo(this)
      }
    })

    viewModel.jobsEvent.observe(this, Observer { event ->
      event.getContentIfNotHandled()?.let {
        JobListActivity.immediatelyGoTo(this)
      }
    })

    viewModel.healthAndSafetyEvent.observe(this, Observer { event ->
      event.getContentIfNotHandled()?.let {
        HealthAndSafetyActivity.immediatelyGoTo(this)
      }
    })

    checkForAppUpdate(viewModel)
  }

  // An available immediate update is started first; otherwise startup continues.
  private fun checkForAppUpdate(viewModel: SplashViewModel) {
    appUpdateManager.appUpdateInfo
      .addOnSuccessListener {
        // Both conditions must hold; an update that allows only a flexible type falls through to
        // start.
        if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
          analytics.reportUpdateAvailable()
          // In this branch start is never called, so this method produces no navigation event.
          appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, 789)
        } else {
          viewModel.start(altitude)
        }
      }
      .addOnFailureListener {
        // A failed update check reports the error and still starts, so startup isn't blocked.
        handleAltitudeError(viewModel, it)
      }
  }

  private fun handleAltitudeError(viewModel: SplashViewModel, error: Exception) {
    analytics.reportError(error)
    viewModel.start(altitude)
  }

}
