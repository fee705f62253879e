package uk.co.quadelix.driver.feature.details

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.injection.BaseApplication
import app.model.Image
import app.testing.BackendStubRule
import app.testing.signInAsSam
import app.testing.standAt
import app.testing.startLibraries
import app.testing.storeTodaysJobs
import app.testing.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.map.MapFragment

/** The job details screen as the app starts it, its fragments given their fields by the app's components. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsScreenTest {

    @get:Rule
    val backend = BackendStubRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var screen: JobDetailsActivity

    @Before
    fun openRiversideJob() {
        application.startLibraries()
        val graph = (application as BaseApplication).graph
        graph.signInAsSam()
        graph.storeTodaysJobs()
        val open = Intent(application, JobDetailsActivity::class.java).putExtra("EXTRA_JOB_ID", 5001L)
        screen = Robolectric.buildActivity(JobDetailsActivity::class.java, open).setup().get()
        waitUntil { (screen.requireViewById<RecyclerView>(R.id.areaList).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aJobOpensOnItsWorkEntryAndTheSiteButtonShowsItsMap() {
        assertEquals("Riverside Retail Park", screen.requireViewById<TextView>(R.id.jobLocation).text.toString())
        assertEquals("Rock salt", screen.requireViewById<TextView>(R.id.txtProductType).text.toString())
        assertEquals("15", screen.requireViewById<TextView>(R.id.txtApplicationRate).text.toString())
        assertEquals(2, screen.requireViewById<RecyclerView>(R.id.areaList).adapter!!.itemCount)

        screen.requireViewById<View>(R.id.primaryButton).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is MapFragment }
        assertTrue(screen.requireViewById<View>(R.id.jobMap).isShown)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.jobLocationGroup).visibility)
        // The site's outline and hazard for the map, and its other maps: an image, and a PDF fetched from the backend.
        val map = ViewModelProvider(screen, screen.viewModelFactory)[DetailsViewModel::class.java]
        waitUntil { map.pagesLiveData.value?.any { it.pdfBytearray != null } == true }
        assertEquals(4, map.siteMapState.value!!.areas!!.single().size)
        assertEquals(listOf("Low kerb"), map.siteMapState.value!!.siteHazards!!.map { it.name })
        assertTrue(map.pagesLiveData.value!!.any { it.imgUrl!!.endsWith("site-map.png") })
        assertEquals("%PDF", String(map.pagesLiveData.value!!.first { it.pdfBytearray != null }.pdfBytearray!!, 0, 4))
    }

    @Test
    fun workEnteredOnTheScreenIsConfirmedAndSubmittedFromTheSite() {
        application.standAt(53.4794, -2.2550)
        screen.requireViewById<EditText>(R.id.editTextProductUsed).setText("12")
        val areas = screen.requireViewById<RecyclerView>(R.id.areaList)
        (0 until areas.childCount).forEach { areas.getChildAt(it).findViewById<View>(R.id.btnYes)!!.performClick() }
        // Two photos, as the camera would leave them.
        val photos = ViewModelProvider(screen, screen.viewModelFactory)[DetailsInputModel::class.java].imagePlugin
        repeat(2) { photos.addItem(Image("photo", File(application.filesDir, "riverside-$it.jpeg").apply { writeText("jpeg") }.path)) }
        waitUntil { screen.requireViewById<View>(R.id.btnNext).isEnabled }

        screen.requireViewById<View>(R.id.btnNext).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is JobConfirmationFragment }
        screen.requireViewById<View>(R.id.noRepCheck).performClick()
        shadowOf(screen).clickMenuItem(R.id.finishAction)

        waitUntil { screen.isFinishing }
        assertEquals(application.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast())
    }
}
