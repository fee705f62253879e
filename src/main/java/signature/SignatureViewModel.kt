package signature

import androidx.lifecycle.MutableLiveData
import app.sites.Event
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.model.Report

class SignatureViewModel : RepresentativePlugin {
    private val clearCanvasEvent = MutableLiveData<Event<Unit>>()
    private val noRep = MutableLiveData<Boolean>()
    private val nameState = MutableLiveData<String>()
    private val positionState = MutableLiveData<String>()
    private val signaturePath = MutableLiveData<String>()
    private val resetCanvasEvent = MutableLiveData<Event<Unit>>()
    private val saveSignatureEvent = MutableLiveData<Event<String>>()
    private val fileToDeleteEvent = MutableLiveData<Event<String>>()
    private val validitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val representativeVisible = MutableLiveData<Boolean>()
    private var signatureId: Long? = null

    /**
     * Starts with the representative shown and present, which matches the subject's initial false
     * validity.
     */
    init {
        representativeVisible.setValue(true)
        noRep.setValue(false)
    }

    private fun emitSavedFile() {
        // Nothing is emitted when no path is set, but the path is still reset below.
        signaturePath.value?.let { path ->
            fileToDeleteEvent.setValue(Event(path))
        }
        signaturePath.setValue(null)
    }

    override fun toggleNoRep() {
        getNoRep().setValue(!isNoRep())
        getRepresentativeVisible().setValue(!isNoRep())
        if (isNoRep()) {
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
     * A missing value counts as a representative being present.
     */
    private fun isNoRep() = getNoRep().value ?: false

    private fun updateValidity() {
        // && binds tighter than ||. No representative is always valid. Otherwise name and position
        // each need at least 2 characters and a saved path: "Al", "CE" plus a path gives true,
        // while "A" gives false.
        validitySubject.onNext(isNoRep() || getNameOrEmpty().length >= 2 && getPositionOrEmpty().length >= 2 && getSignaturePath().value != null)
    }

    override fun onSignatureSaved(isEmpty: Boolean) {
        // A save is requested only when isEmpty is false.
        if (!isEmpty) {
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

    override fun getRepresentativeVisible(): MutableLiveData<Boolean> = representativeVisible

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

    override fun getFileToDeleteEvent(): MutableLiveData<Event<String>> = fileToDeleteEvent

    override fun getSignaturePath(): MutableLiveData<String> = signaturePath

    override fun getClearCanvasEvent(): MutableLiveData<Event<Unit>> = clearCanvasEvent

    override fun getNoRep(): MutableLiveData<Boolean> = noRep

    /**
     * With no representative, name and position become null. Otherwise missing values become empty
     * strings. The signature path is copied either way.
     */
    override fun enrichReport(report: Report) = report.copy(
        repName =  if(!isNoRep()) getNameOrEmpty() else null,
        repPosition = if(!isNoRep()) getPositionOrEmpty() else null,
        repPresent = !isNoRep(),
        signatureFullPath = getSignaturePath().value
    )

    fun getSignatureId(): Long? = signatureId

    override fun setSignatureId(signatureId: Long?) {
        this.signatureId = signatureId
    }
}
