/*
 * Loads and uploads the sync queue through the data source, running each Rx call through
 * applySchedulers with the runner and publishing results as LiveData. loadQueue maps the item list
 * to Empty or ShowItems. uploadQueue drives loading and raises syncFailedEvent on error.
 */
package uk.co.quadelix.driver.feature.sync

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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

    val queueState = MutableLiveData<SyncQueueState>()
    val syncFailedEvent = MutableLiveData<Event<Unit>>()
    val loading = MutableLiveData<Boolean>()

    init {
        loading.setValue(false)
    }

    fun loadQueue() {
        // Disposing the previous subscription first means only the latest load delivers results.
        loadSubscription?.dispose()
        val singleOutput = useCase.getItems()
            .applySchedulers(runner)
        // Load errors are only logged, and queueState keeps its last value.
        loadSubscription = singleOutput.subscribe(::onSuccess, { t -> Log.d("Sync Error", t.localizedMessage.orEmpty()) })
    }

    fun uploadQueue() {
        uploadSubscription?.dispose()

        // Set before subscribing so the menu hides upload at once; both success and error reset it
        // to false.
        loading.setValue(true)
        val output = useCase.syncItems()
            .applySchedulers(runner)
        uploadSubscription = output.subscribe({ loading.setValue(false) }, ::onSyncError)
    }

    private fun onSuccess(list: List<SyncQueueItem>) {
        queueState.setValue(if (list.isEmpty()) SyncQueueState.Empty else SyncQueueState.ShowItems(list))
    }

    private fun onSyncError(throwable: Throwable) {
        loading.setValue(false)
        syncFailedEvent.setValue(Event(Unit))
    }

    /**
     * Disposes both calls so neither posts to LiveData after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        uploadSubscription?.dispose()
        loadSubscription?.dispose()
    }

}
