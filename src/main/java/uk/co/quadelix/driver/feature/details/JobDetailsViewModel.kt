/*
 * Exposes one job's site details as LiveData. loadJob sets them and updates them on each emission
 * from the repository stream. Screen callbacks only switch the header's visibility. The publish
 * methods re-send the cached job id and padlock note as single-use Event wrappers. One disposable
 * field holds the subscription, which is disposed when a new id arrives or the model is cleared.
 */
package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Job
import app.rx.transformers.RxTransformers
import app.sites.Event
import rx.applySchedulers
import io.reactivex.disposables.Disposable

class JobDetailsViewModel(
    private val jobRepository: JobRepository,
    private val runner: RxTransformers
) : ViewModel() {

    val headerVisible = MutableLiveData<Boolean>()
    val siteName = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val hasPadlockCode = MutableLiveData<Boolean>()
    val padlockNoteEvents = MutableLiveData<Event<Note>>()
    val jobIdEvents = MutableLiveData<Event<Long>>()
    val reportIssueEvents = MutableLiveData<Event<Unit>>()

    private var disposable: Disposable? = null
    private var jobId: Long? = null
    private var padlockNote: Note? = null

    /**
     * Shows the header with no padlock note until a job arrives.
     */
    init {
        headerVisible.value = true
        hasPadlockCode.value = false
    }

    /**
     * Runs for every emitted job. Missing site data becomes empty strings, so observers never see
     * null here.
     */
    private fun jobLoaded(job: Job) {
        val site = job.site
        val name = site?.name ?: ""
        siteName.value = name
        address.value = site?.street ?: ""

        // A blank padlock code counts as none, so no Note is made and hasPadlockCode becomes false.
        val padlock = site?.padlockCode?.takeUnless { it.isBlank() }
        padlockNote = padlock?.let { Note(name, it) }
        hasPadlockCode.value = padlockNote != null
        publishPadlockNote()
    }

    /**
     * Each callback below only sets headerVisible: true for default and opening hours, false for
     * all the rest.
     */
    fun onConfirmation() {
        headerVisible.value = false
    }

    fun onDefault() {
        headerVisible.value = true
    }

    fun onSignature() {
        headerVisible.value = false
    }

    fun onMap() {
        headerVisible.value = false
    }

    fun onSnowTeam() {
        headerVisible.value = false
    }

    fun onOpeningHours() {
        headerVisible.value = true
    }

    fun onReportIssue() {
        headerVisible.value = false
    }

    /**
     * Does nothing until loadJob has stored an id.
     */
    fun publishJobId() {
        val id = jobId ?: return
        jobIdEvents.value = Event(id)
    }

    /**
     * Also called from jobLoaded, so a note is sent as soon as a job with a padlock code arrives.
     */
    fun publishPadlockNote() {
        val current = padlockNote ?: return
        padlockNoteEvents.value = Event(current)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun reportIssue() {
        reportIssueEvents.value = Event(Unit)
    }

    fun loadJob(id: Long) {
        // Asking again for the current id keeps the live subscription instead of fetching again.
        if (jobId != null && jobId == id) return
        jobId = id
        // Disposing the old stream stops a late emission for the previous job from overwriting the
        // new one.
        disposable?.dispose()
        val flowable = jobRepository.getJobById(id).applySchedulers(runner)
        disposable = flowable.subscribe { job ->
            jobLoaded(job)
        }
    }
}
