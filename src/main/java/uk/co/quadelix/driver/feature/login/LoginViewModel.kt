/*
 * Drives the login screen. setPin and setDateOfBirth store the inputs and recompute submitEnabled,
 * and submitIfValid hands them to login, which formats the date for the API and runs the use case
 * on the injected schedulers. Success posts a navigation event, while failure clears loading and
 * posts an error event. One subscription field holds the current attempt; it is replaced on each
 * login and disposed in onCleared.
 */
package uk.co.quadelix.driver.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ApiException
import app.sites.Event
import events.postEvent
import rx.applySchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.rx.transformers.RxTransformers

class LoginViewModel(
    private val authenticationUseCase: LoginUseCase,
    private val runner: RxTransformers
) : ViewModel() {

    private val navigationEvent = MutableLiveData<Event<Unit>>()
    private val submitEnabled = MutableLiveData<Boolean>()
    private val dateOfBirthText = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>(false)
    private val errorEvent = MutableLiveData<Event<String?>>()

    /**
     * Shown to the user, e.g. "05 Mar 1990".
     */
    private val displayFormatter = DateTimeFormat.forPattern("dd MMM yyyy")
    /**
     * Sent to the API, e.g. "1990-03-05" for the same date.
     */
    private val apiFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
    private var subscription: Disposable? = null

    private var pin: String? = null
    private var dateOfBirth: DateTime? = null

    init {
        // Starts disabled, so the button stays off until both a pin and a date have arrived.
        submitEnabled.setValue(false)
    }

    fun navigationEvent(): MutableLiveData<Event<Unit>> = navigationEvent

    fun submitEnabled(): MutableLiveData<Boolean> = submitEnabled

    fun dateOfBirthText(): MutableLiveData<String> = dateOfBirthText

    fun loading(): MutableLiveData<Boolean> = loading

    fun errorEvent(): MutableLiveData<Event<String?>> = errorEvent

    fun login(pin: String, dateOfBirth: DateTime) {
        loading.setValue(true)

        // Cancels any earlier login so only the latest attempt reaches the callbacks.
        subscription?.dispose()
        subscription = authenticationUseCase.authUser(pin, buildDoB(dateOfBirth))
            .applySchedulers(runner)
            .subscribe(
                { onFlowFinished() },
                { onError(it) }
            )
    }

    private fun buildDoB(dateOfBirth: DateTime): String =
        dateOfBirth.toString(apiFormatter)

    /**
     * Loading is left as it is on success; only the error path resets it.
     */
    private fun onFlowFinished() {
        postEvent(navigationEvent)
    }

    /**
     * Only ApiException messages reach the UI; any other failure posts an event with a null
     * message.
     */
    private fun onError(t: Throwable) {
        loading.setValue(false)

        // Posted rather than set, so the error reaches observers after loading has already gone
        // false.
        errorEvent.postValue(
            if (t is ApiException) {
                // The message itself may be null, which the nullable Event type allows.
                Event(t.message)
            } else {
                Event(null)
            }
        )
    }

    /**
     * Enabled only when the pin is non-blank and a date of birth has been set.
     */
    private fun updateSubmitEnabled() {
        // Copied to a local so the compiler can smart-cast it, which it cannot do for a mutable
        // property. A pin of three spaces is non-null but blank, so submit stays disabled.
        val pin = this.pin
        submitEnabled.setValue(pin != null && !pin.isBlank() && dateOfBirth != null)
    }

    fun setDateOfBirth(timestamp: Long?) {
        // The timestamp is epoch milliseconds read in the device's default time zone. dateOfBirth
        // is set at once, while its display text is posted and shows later.
        dateOfBirth = DateTime(timestamp).let {
            dateOfBirthText.postValue(it.toString(displayFormatter))
            it
        }

        updateSubmitEnabled()
    }

    fun setPin(pin: String?) {
        this.pin = pin
        updateSubmitEnabled()
    }

    /**
     * Needs both a pin and a date; otherwise nothing happens.
     */
    fun submitIfValid() {
        // Local copies let both values be smart-cast to non-null, as in updateSubmitEnabled.
        val pin = this.pin
        val dob = this.dateOfBirth
        if (pin != null && dob != null) {
            login(pin, dob)
        }
    }

    /**
     * Stops an in-flight login once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }
}
