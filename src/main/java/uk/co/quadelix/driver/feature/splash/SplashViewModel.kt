/*
 * Runs the splash startup sequence: start loads feature flags on a background coroutine, stores
 * either the remote or the default set, and only then fetches the login requirement. The
 * requirement arrives through an Rx Single, and success turns it into one of three LiveData events
 * that the activity observes. The Rx subscription is kept in disposable and released in onCleared.
 */
package uk.co.quadelix.driver.feature.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sites.Event
import rx.applySchedulers
import app.featureflags.FeatureFlagEntry
import app.featureflags.FeatureFlagsRepository
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rx.transformers.RxTransformers
import uk.co.quadelix.firebase.AltitudeAssistant
import uk.co.quadelix.firebase.listOfDefaultFeatureFlags

class SplashViewModel(
  private val useCase: SplashRequirementSource,
  private val runner: RxTransformers,
  private val featureFlagsRepository: FeatureFlagsRepository,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
  /**
   * Holds the subscription from fetchLoginNecessity so onCleared can dispose it.
   */
  private var disposable: Disposable? = null

  val loginEvent = MutableLiveData<Event<Unit>>()
  val jobsEvent = MutableLiveData<Event<Unit>>()
  val healthAndSafetyEvent = MutableLiveData<Event<Unit>>()

  private fun fetchLoginNecessity() {
    disposable = useCase.getRequirement()
      .applySchedulers(runner)
      .subscribe { necessity -> success(necessity) }
  }

  private fun success(loginNecessity: LoginNecessity) {
    when (loginNecessity) {
      LoginNecessity.REQUIRED -> loginEvent.value = Event(Unit)
      LoginNecessity.NOT_REQUIRED -> jobsEvent.value = Event(Unit)
      LoginNecessity.HEALTH_AND_SAFETY_REQUIRED -> healthAndSafetyEvent.value = Event(Unit)
      else -> Unit
    }
  }

  fun start(altitude: AltitudeAssistant) {
    fetchFeatureFlags(altitude) { fetchLoginNecessity() }
  }

  // Falls back to the bundled default flags when the remote ones can't be loaded.
  private fun fetchFeatureFlags(altitude: AltitudeAssistant, onComplete: () -> Unit) {
    viewModelScope.launch(dispatcher) {
      try {
        // Each remote entry becomes a FeatureFlagEntry with its value read as a boolean.
        val flags = altitude.initialize(0L) { FeatureFlagEntry(it.key, it.value.asBoolean()) }
        altitude.setCrashlyticsKeys(flags) { altitude.addKeyToCrashlyticsReporting(it.key, it.toString()) }
        featureFlagsRepository.setFeatureFlags(flags)
      } catch (e: Exception) {
        // Any exception thrown by initialize, the Crashlytics key setup or the first
        // setFeatureFlags lands here.
        featureFlagsRepository.setFeatureFlags(listOfDefaultFeatureFlags)
      } finally {
        // Runs on both paths, so the login check follows whether or not the remote flags loaded;
        // it runs on the dispatcher's thread, not the main thread.
        onComplete()
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    disposable?.dispose()
  }

}
