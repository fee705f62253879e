package uk.co.quadelix.driver.feature.drivers

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.AppGraph
import app.testing.waitUntil
import app.testing.BackendStubRule
import org.junit.Rule
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver picker as the graph makes it, fed by the backend stand-in's driver list. */
@RunWith(RobolectricTestRunner::class)
class DriverPickerTest {

    @get:Rule
    val backend = BackendStubRule()


    @Test
    fun otherDriversAreOfferedAndThePickedOnesKeptForTheSession() {
        val graph = AppGraph(ApplicationProvider.getApplicationContext<Application>())
        val session = RemoteUserAuthRepositoryImpl(graph.apiNoAuth).getUserAuthToken("1234", "1985-03-14").blockingFirst()
        graph.userAuthRepository.authToken = session.token
        graph.userAuthRepository.name = session.name
        graph.driverListUseCase.refreshDriverList().subscribeOn(Schedulers.io()).blockingAwait()
        graph.driverRepository.assignDrivers(emptyList()).subscribeOn(Schedulers.io()).blockingAwait()

        val picker = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[DriverListSelectionViewModel::class.java]
        waitUntil { picker.currentDriver != null && picker.driverListUpdate.value != null }
        picker.getDrivers()
        waitUntil { picker.driversLiveData.value != null }
        assertEquals(listOf("Alex Plough", "Jo Salter"), picker.driversLiveData.value!!.map { it.name })

        picker.nameMultiSelected(picker.driversLiveData.value!![1])
        picker.saveDriversForSession()
        waitUntil { graph.driverRepository.getDrivers().subscribeOn(Schedulers.io()).blockingGet().driverList.isNotEmpty() }
        assertEquals(listOf("103"), graph.driverRepository.getDrivers().subscribeOn(Schedulers.io()).blockingGet().driverList.map { it.id })
    }
}
