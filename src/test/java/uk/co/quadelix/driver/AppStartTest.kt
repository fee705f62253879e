/*
 * Starts the app from its splash screen with no stored session. It then goes through login and the
 * health and safety question to the job list, against a BackendStub from BackendStubRule. Each
 * step uses next, which waits for the current activity to start another and then builds that one
 * from the captured intent, so screens run in the order the app opens them. The device position is
 * set before anything starts, so the job list can order sites by distance. The final check reads
 * the text of the first site row.
 */
package uk.co.quadelix.driver

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.testing.BackendStubRule
import app.testing.standAt
import app.testing.startLibraries
import app.testing.waitUntil
import com.airbnb.epoxy.EpoxyRecyclerView
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivity
import uk.co.quadelix.driver.feature.jobs.JobListActivity
import uk.co.quadelix.driver.feature.login.LoginActivity
import uk.co.quadelix.driver.feature.login.LoginViewModel
import uk.co.quadelix.driver.feature.splash.SplashActivity

/** The app as Android starts it: the application, then the launcher, then each screen that one opens. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val backend = BackendStubRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** Waits for [from] to open the next screen, and starts that screen. */
    private fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent as it is read, so the intent is kept inside the
        // condition rather than fetched again afterwards.
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        // Fails if the screen opened anything other than the expected activity.
        assertEquals(expected.name, intent!!.component!!.className)
        // setup() resumes the new screen, so its views exist for the clicks that follow.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    @Test
    fun withNoSessionTheAppOpensOnLoginAndSamReachesHisSitesThroughHealthAndSafety() {
        // Set before the splash screen starts, so later location checks find both the permission
        // and a position.
        application.standAt(53.4872, -2.2901)

        // Android starts the libraries' initializers (Joda's time zones among them) before any screen.
        application.startLibraries()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = next(splash, LoginActivity::class.java)

        login.requireViewById<EditText>(R.id.pinInputEditText).setText("1234")
        // The date of birth goes straight to the view model the activity uses, fetched from the
        // activity's own store with its factory.
        ViewModelProvider(login, login.viewModelFactory)[LoginViewModel::class.java]
            .setDateOfBirth(DateTime(1985, 3, 14, 12, 0).millis)
        login.requireViewById<Button>(R.id.loginButton).performClick()
        val healthAndSafety = next(login, HealthAndSafetyActivity::class.java)

        // Answering yes on the health and safety screen opens the job list.
        healthAndSafety.requireViewById<View>(R.id.btnYes).performClick()
        val jobList = next(healthAndSafety, JobListActivity::class.java)

        val sites = jobList.requireViewById<EpoxyRecyclerView>(R.id.siteListRecyclerView)
        // The list fills after the screen opens. More than one item means the site rows have
        // arrived, not just the first row.
        waitUntil { sites.visibility == View.VISIBLE && (sites.adapter?.itemCount ?: 0) > 1 }
        // The snow clearance row, then Sam's sites nearest first: the emergency at Oakfield, where he stands.
        assertEquals(3, sites.adapter!!.itemCount)
        // Child 1 is the first site row.
        val nearest = texts(sites.getChildAt(1))
        // If the check fails, the collected text is shown as the failure message.
        assertTrue(nearest, nearest.contains("Oakfield Medical Centre") && nearest.contains("In range"))
    }

    /**
     * Joins the text of every TextView under the view, depth first, separated by spaces.
     */
    private fun texts(view: View): String = when (view) {
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        is TextView -> view.text.toString()
        else -> ""
    }
}
