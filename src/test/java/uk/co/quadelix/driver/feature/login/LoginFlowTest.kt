package uk.co.quadelix.driver.feature.login

import app.testing.waitUntil
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import account.AccountViewModel
import app.injection.AppGraph
import app.testing.BackendStubRule
import org.junit.Rule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.feature.splash.SplashViewModel

/** Start and login through the view models as the app's graph makes them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @get:Rule
    val backend = BackendStubRule()
    private lateinit var graph: AppGraph

    @Before
    fun graph() {
        graph = AppGraph(ApplicationProvider.getApplicationContext<Application>())
    }


    private val viewModels by lazy { ViewModelProvider(ViewModelStore(), graph.viewModelFactory) }


    private fun logIn(pin: String): LoginViewModel = viewModels[LoginViewModel::class.java].apply {
        setPin(pin)
        setDateOfBirth(DateTime(1985, 3, 14, 12, 0).millis)
        assertEquals(true, submitEnabled().value)
        login(pin, DateTime(1985, 3, 14, 12, 0))
    }

    @Test
    fun aGoodPinSavesTheSessionSplashRoutesByItAndLogoutClearsIt() {
        val model = logIn("1234")
        waitUntil { model.navigationEvent().value != null }
        assertNotNull(graph.userAuthRepository.authToken)
        assertEquals("101", graph.userAuthRepository.driverId)
        assertTrue(graph.userAuthRepository.permissions.canIssueDordeVioWork)
        assertFalse(graph.userAuthRepository.healthAndSafetyCompleted)

        val splash = viewModels[SplashViewModel::class.java]
        splash.start(graph.altitudeAssistant)
        waitUntil { splash.healthAndSafetyEvent.value != null }
        assertNull(splash.loginEvent.value)
        graph.userAuthRepository.healthAndSafetyCompleted = true
        val again = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[SplashViewModel::class.java]
        again.start(graph.altitudeAssistant)
        waitUntil { again.jobsEvent.value != null }

        val account = viewModels[AccountViewModel::class.java]
        account.onAccountClicked()
        waitUntil { account.accountName.value != null }
        assertEquals("Sam Gritter", account.accountName.value!!.getContentIfNotHandled())
        account.logout()
        waitUntil { account.sessionExpiry.value != null }
        assertNull(graph.userAuthRepository.authToken)
        assertFalse(graph.userAuthRepository.permissions.canIssueDordeVioWork)
        val afterLogout = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[SplashViewModel::class.java]
        afterLogout.start(graph.altitudeAssistant)
        waitUntil { afterLogout.loginEvent.value != null }
    }

    @Test
    fun aWrongPinShowsTheServersMessageAndKeepsNoSession() {
        val model = logIn("9999")
        waitUntil { model.errorEvent().value != null }
        assertEquals("The PIN or date of birth is not right.", model.errorEvent().value!!.getContentIfNotHandled())
        assertEquals(false, model.loading().value)
        assertNull(graph.userAuthRepository.authToken)

        val splash = viewModels[SplashViewModel::class.java]
        splash.start(graph.altitudeAssistant)
        waitUntil { splash.loginEvent.value != null }
    }
}
