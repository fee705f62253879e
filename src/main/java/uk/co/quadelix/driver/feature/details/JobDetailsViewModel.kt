package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Job
import app.rx.transformers.RxTransformers
import app.sites.Event
import rx.applySchedulers
import io.reactivex.disposables.Disposable

class JobDetailsViewModel(
    private val useCase: JobRepository,
    private val runner: RxTransformers
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val customerName = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val hasContractor = MutableLiveData<Boolean>()
    val contractorEvents = MutableLiveData<Event<Note>>()
    val jobIdEvents = MutableLiveData<Event<Long>>()
    val closeEvents = MutableLiveData<Event<Unit>>()

    private var disposable: Disposable? = null
    private var jobId: Long? = null
    private var contractor: Note? = null

    /**
     * Shows loading with no contractor until a job arrives.
     */
    init {
        loading.value = true
        hasContractor.value = false
    }

    private fun jobLoaded(job: Job) {
        val site = job.site
        val name = site?.name ?: ""
        customerName.value = name
        address.value = site?.street ?: ""

        // A blank padlock code counts as none, so no Note is made and hasContractor becomes false.
        val padlock = site?.padlockCode?.takeUnless { it.isBlank() }
        contractor = padlock?.let { Note(name, it) }
        hasContractor.value = contractor != null
        // Fires on every job emission, but only when a Note exists.
        publishContractor()
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    fun dismissLoading() {
        loading.value = false
    }

    fun finishLoading() {
        loading.value = false
    }

    fun cancelLoading() {
        loading.value = false
    }

    fun beginLoading() {
        loading.value = true
    }

    fun endLoading() {
        loading.value = false
    }

    fun publishJobId() {
        // Does nothing until loadJob has set an id.
        val id = jobId ?: return
        jobIdEvents.value = Event(id)
    }

    fun publishContractor() {
        val current = contractor ?: return
        contractorEvents.value = Event(current)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the job stream when the ViewModel is destroyed.
        disposable?.dispose()
    }

    fun requestClose() {
        closeEvents.value = Event(Unit)
    }

    fun loadJob(id: Long) {
        // A repeat call for the same id keeps the current subscription rather than reloading.
        if (jobId != null && jobId == id) return
        jobId = id
        // Drops the previous job's stream so its late results cannot overwrite the new job.
        disposable?.dispose()
        val flowable = useCase.getJobById(id).applySchedulers(runner)
        disposable = flowable.subscribe { job ->
            jobLoaded(job)
        }
    }
}
