package signature

import androidx.lifecycle.MutableLiveData
import app.sites.Event
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.model.Report

class SignatureViewModel : RepresentativePlugin {
    private val clearCanvasEvent = MutableLiveData<Event<Unit>>()
    private val signedState = MutableLiveData<Boolean>()
    private val nameState = MutableLiveData<String>()
    private val positionState = MutableLiveData<String>()
    private val signaturePath = MutableLiveData<String>()
    private val resetCanvasEvent = MutableLiveData<Event<Unit>>()
    private val saveSignatureEvent = MutableLiveData<Event<String>>()
    private val savedFileEvent = MutableLiveData<Event<String>>()
    private val validitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val editableState = MutableLiveData<Boolean>()
    private var signatureId: Long? = null

    /**
     * Starts editable and unsigned, which matches the subject's initial false validity.
     */
    init {
        editableState.setValue(true)
        signedState.setValue(false)
    }

    private fun emitSavedFile() {
        // Nothing is emitted when no path is set, but the path is still reset below.
        signaturePath.value?.let { path ->
            savedFileEvent.setValue(Event(path))
        }
        signaturePath.setValue(null)
    }

    override fun toggleMode() {
        getSignedState().setValue(!isSigned())
        getEditableState().setValue(!isSigned())
        if (isSigned()) {
            getName().setValue(null)
            getPosition().setValue(null)
            getClearCanvasEvent().setValue(Event(Unit))
            emitSavedFile()
        }
        updateValidity()
    }

    private fun getPositionOrEmpty() = getPosition().value ?: ""

    private fun getNameOrEmpty() = getName().value ?: ""

    /**
     * A missing signed value counts as not signed.
     */
    private fun isSigned() = getSignedState().value ?: false

    private fun updateValidity() {
        // && binds tighter than ||. A signed state is always valid. Otherwise name and position
        // each need at least 2 characters and a saved path: "Al", "CE" plus a path gives true,
        // while "A" gives false.
        validitySubject.onNext(isSigned() || getNameOrEmpty().length >= 2 && getPositionOrEmpty().length >= 2 && getSignaturePath().value != null)
    }

    override fun onSignatureSaved(isSigof: Boolean) {
        // A save is requested only when isSigof is false.
        if (!isSigof) {
            val id = getSignatureId()
            // With no id the name is "signature.png"; id 42 gives "42.png".
            val signatureFileName = if (id == null) {
                "signature.png"
            } else {
                "${id}.png"
            }
            getSaveSignatureEvent().setValue(Event(signatureFileName))
        }
    }

    override fun onSignatureFileSaved(absolutePath: String) {
        getSignaturePath().setValue(absolutePath)
        // The path is part of the validity rule, so validity is recomputed here.
        updateValidity()
    }

    override fun resetCanvas() {
        getResetCanvasEvent().setValue(Event(Unit))
    }

    override fun getEditableState(): MutableLiveData<Boolean> = editableState

    /**
     * BehaviorSubject gives each new observer the latest validity, initially false.
     */
    override fun observeValidity(): Observable<Boolean> = validitySubject

    override fun getResetCanvasEvent(): MutableLiveData<Event<Unit>> = resetCanvasEvent

    override fun setPosition(position: String) {
        getPosition().setValue(position)
        updateValidity()
    }

    override fun setName(name: String) {
        getName().setValue(name)
        updateValidity()
    }

    override fun getName(): MutableLiveData<String> = nameState
    override fun getPosition(): MutableLiveData<String> = positionState

    override fun getSaveSignatureEvent(): MutableLiveData<Event<String>> = saveSignatureEvent

    override fun getSavedFileEvent(): MutableLiveData<Event<String>> = savedFileEvent

    override fun getSignaturePath(): MutableLiveData<String> = signaturePath

    override fun getClearCanvasEvent(): MutableLiveData<Event<Unit>> = clearCanvasEvent

    override fun getSignedState(): MutableLiveData<Boolean> = signedState

    /**
     * When signed, name and position become null. When unsigned, missing values become empty
     * strings. The signature path is copied either way.
     */
    override fun enrichReport(report: Report) = report.copy(
        repName =  if(!isSigned()) getNameOrEmpty() else null,
        repPosition = if(!isSigned()) getPositionOrEmpty() else null,
        repPresent = !isSigned(),
        signatureFullPath = getSignaturePath().value
    )

    fun getSignatureId(): Long? = signatureId

    override fun setSignatureId(signatureId: Long?) {
        this.signatureId = signatureId
    }
}
