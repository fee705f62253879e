/*
 * Keeps a multi-selection of drivers for a session. On creation it sets loading, fetches the
 * current user's name and seeds the selection from the repository's stored drivers. getDrivers
 * loads the available drivers into driversLiveData, leaving out the one whose name equals
 * currentDriver. Toggling through nameMultiSelected changes the selection and posts
 * driverListUpdate, and saveDriversForSession hands the selection to the repository. Each
 * subscription is held in a Disposable and disposed in onCleared.
 */
package uk.co.quadelix.driver.feature.drivers

import account.AccountUseCase
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sites.Event
import events.postEvent
import io.reactivex.disposables.Disposable
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.feature.details.DriverRepository
import app.model.ApiException
import app.model.DriverList

class DriverListSelectionViewModel(private val db: DriverRepository, private val useCase: AccountUseCase, private val runner: RxTransformers) :
    ViewModel() {
    var loading = MutableLiveData<Boolean>()
    var driversLiveData = MutableLiveData<List<Driver>>()
    var error = MutableLiveData<Event<String?>?>()
    var currentDriver: String? = null
    var driverListUpdate = MutableLiveData<Event<Unit>>()
    var listOfDrivers = mutableListOf<Driver>()
    private var nameDisposable: Disposable? = null
    private var sessionList : Disposable? = null
    private var listDisposable: Disposable? = null
    private var authDisposable: Disposable? = null

    init {
        loading.setValue(true)
        // nameSuccess runs asynchronously, so currentDriver may still be null when the available
        // list arrives.
        nameDisposable = useCase.name().applySchedulers(runner).subscribe { name -> nameSuccess(name) }

        sessionList = db.getDrivers().applySchedulers(runner)
            .subscribe ( { list -> listSuccess(list)},{error -> listError(error)})
    }

    // Notifies observers that the selected drivers changed.
    private fun checkForEmptyDrivers() {
        postEvent(driverListUpdate)
    }

    fun getDrivers() {
        // Disposing the earlier request first means only the latest getDrivers call can update
        // loading, driversLiveData or error.
        listDisposable?.dispose()
        listDisposable = db.getAvailableDrivers().applySchedulers(runner)
            .subscribe({ list -> onListSuccess(list) },
                { error -> onError(error) }
            )
    }
    fun getMultiSelected() : List<Driver> {
        return listOfDrivers
    }

    /**
     * Replaces the whole selection with the stored list, so toggles made before this result
     * arrives are discarded.
     */
    fun listSuccess(list: DriverList) {
        listOfDrivers = list.driverList.toMutableList()
        checkForEmptyDrivers()
    }

    fun nameMultiSelected(driver: Driver) {
        // Membership is tested by id, so a driver with the same id as an entry counts as already
        // selected and is toggled off.
        if(listOfDrivers.map { it.id }.contains(driver.id)) {
            listOfDrivers.remove(driver)
        }
        else {
            listOfDrivers.add(driver)
        }
       checkForEmptyDrivers()
    }

    fun nameSuccess(name: String) {
        currentDriver = name
    }

    override fun onCleared() {
        super.onCleared()
        listDisposable?.dispose()
        authDisposable?.dispose()
        nameDisposable?.dispose()
        sessionList?.dispose()
    }

    fun saveDriversForSession() {
        db.assignDrivers(listOfDrivers).applySchedulers(runner).subscribe()
    }

    private fun listError(e: Throwable) {
        Log.d("error", e.toString())
    }

    private fun onError(e: Throwable) {
        loading.setValue(false)
        // Only an ApiException carries its message to observers; any other failure posts an Event
        // holding null.
        this.error.setValue(if (e is ApiException) Event(e.message) else Event(null))
    }

    private fun onListSuccess(d: DriverList) {
        loading.setValue(false)
        // Example: if currentDriver is "Sam", a list of Sam, Ali and Jo is shown as Ali and Jo.
        driversLiveData.setValue(d.driverList.filter { it.name != currentDriver })
    }

}
