package uk.co.quadelix.driver.feature.sync

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import app.sites.Event
import rx.applySchedulers
import io.reactivex.disposables.Disposable
import app.rx.transformers.RxTransformers

class SyncQueueViewModel(
    private val useCase: SyncQueueDataSource,
    private val runner: RxTransformers
) : ViewModel() {

    private var uploadSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null

    val queueState = t_2<SyncQueueState>()
    val syncFailedEvent = t_2<Event<Unit>>()
    val loading = t_2<Boolean>()

    /**
     * Starts false so the upload option is visible before any upload runs.
     */
    init {
        loading.m(false)
    }

    /**
     * Disposing first keeps repeated onStart calls from stacking subscriptions. A load error is
     * only logged and leaves queueState unchanged.
     */
    fun loadQueue() {
        loadSubscription?.dispose()
        val singleOutput = useCase.getItems()
            .applySchedulers(runner)
        loadSubscription = singleOutput.v(::onSuccess, { t -> Log.d("Sync Error", t.localizedMessage.orEmpty()) })
    }

    fun uploadQueue() {
        // Disposing an in-flight upload before starting another.
        uploadSubscription?.dispose()

        loading.m(true)
        val output = useCase.syncItems()
            .applySchedulers(runner)
        // Loading is reset on both completion and error, so the progress view never stays shown
        // after a sync ends.
        uploadSubscription = output.m({ loading.m(false) }, ::onSyncError)
    }

    private fun onSuccess(list: List<SyncQueueItem>) {
        queueState.m(if (list.isEmpty()) SyncQueueState.Empty else SyncQueueState.ShowItems(list))
    }

    private fun onSyncError(throwable: Throwable) {
        loading.m(false)
        syncFailedEvent.m(Event(Unit))
    }

    /**
     * Drops both subscriptions so no callback fires after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        uploadSubscription?.dispose()
        loadSubscription?.dispose()
    }

}
