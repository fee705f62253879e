package uk.co.quadelix.driver.feature.notifications

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.AppGraph
import app.testing.signInAsSam
import app.testing.waitUntil
import app.testing.BackendStubRule
import org.junit.Rule
import net.danlew.android.joda.JodaTimeInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications list as the graph makes it, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @get:Rule
    val backend = BackendStubRule()


    @Test
    fun theDriversNotificationsComeBackAndAreUnreadUntilListed() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        JodaTimeInitializer().create(application)
        val graph = AppGraph(application)
        graph.signInAsSam()
        assertEquals(true, graph.notificationSource.observeUnread().blockingGet())

        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[NotificationsViewModel::class.java]
        waitUntil { model.state().value != null }
        val shown = (model.state().value as NotificationsState.ShowNotifications).notifications
        assertEquals(listOf("Riverside Retail Park", "Oakfield Medical Centre"), shown.map { it.siteName })
        assertEquals("Barrier code changed to 4721.", shown[0].text)
        model.notificationTapped(shown[1])
        assertEquals(shown[1], model.selectedModel().value!!.getContentIfNotHandled())
        assertEquals(false, graph.notificationSource.observeUnread().blockingGet())
    }
}
