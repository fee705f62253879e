package uk.co.quadelix.driver.feature.details

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.injection.BaseApplication
import app.testing.BackendStubRule
import app.testing.onIo
import app.testing.signInAsSam
import app.testing.waitUntil
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.map.MapFragment
import uk.co.quadelix.driver.feature.jobs.ApiJobRepository
import uk.co.quadelix.driver.feature.jobs.DatabaseJobsDataSource

/** The job details screen as the app starts it, its fragments given their fields by the app's components. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsScreenTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun aJobOpensOnItsWorkEntryAndTheSiteButtonShowsItsMap() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${application.packageName}.androidx-startup")
        val graph = (application as BaseApplication).graph
        graph.signInAsSam()
        val jobs = ApiJobRepository(graph.apiWithAuth).getJobsForDate(DateTime.now().withTimeAtStartOfDay()).blockingGet()
        onIo { DatabaseJobsDataSource(graph.database).updateJobs(jobs) }

        val open = Intent(application, JobDetailsActivity::class.java).putExtra("EXTRA_JOB_ID", 5001L)
        val screen = Robolectric.buildActivity(JobDetailsActivity::class.java, open).setup().get()
        val areas = screen.requireViewById<RecyclerView>(R.id.areaList)
        waitUntil { (areas.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Riverside Retail Park", screen.requireViewById<TextView>(R.id.jobLocation).text.toString())
        assertEquals("Rock salt", screen.requireViewById<TextView>(R.id.txtProductType).text.toString())
        assertEquals("15", screen.requireViewById<TextView>(R.id.txtApplicationRate).text.toString())
        assertEquals(2, areas.adapter!!.itemCount)

        screen.requireViewById<View>(R.id.primaryButton).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is MapFragment }
        assertTrue(screen.requireViewById<View>(R.id.jobMap).isShown)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.jobLocationGroup).visibility)
    }
}
