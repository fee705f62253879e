/*
 * Opens the job details activity for job 5001 after signing in and caching today's jobs from a
 * BackendStub. The tests then drive the work entry form, the map fragment and its other-maps tab,
 * the confirmation step and report submission. They also cover camera capture through the app's
 * FileProvider and the report issue dialog. openRiversideJob runs before every test and waits
 * until the area list has rows. View models are fetched from the activity's store with its factory
 * to watch loading, and every wait drives the main looper through waitUntil.
 */
package uk.co.quadelix.driver.feature.details

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.hilt.ReportIssueDialog
import app.injection.BaseApplication
import app.model.Image
import app.testing.BackendStubRule
import app.testing.signInAsSam
import app.testing.standAt
import app.testing.startLibraries
import app.testing.storeTodaysJobs
import app.testing.waitUntil
import com.google.android.material.tabs.TabLayout
import hilt.fragment.JobInputFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.map.MapFragment

/** The job details screen as the app starts it, its fragments given their fields by the app's components. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsScreenTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * The empty Compose rule starts no activity of its own; it finds Compose content in the
     * details screen started by the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var screen: JobDetailsActivity
    /**
     * Kept so a test can recreate the activity; screen is then reassigned to the new instance.
     */
    private lateinit var screenController: ActivityController<JobDetailsActivity>

    @Before
    fun openRiversideJob() {
        application.startLibraries()
        // The application's own graph, so the token and cached jobs are in place before the
        // activity starts.
        val graph = (application as BaseApplication).graph
        graph.signInAsSam()
        // Needs the token stored just above, because the jobs are fetched through the
        // authenticated API.
        graph.storeTodaysJobs()
        // Job 5001 is the first of today's jobs in the stub data.
        val open = Intent(application, JobDetailsActivity::class.java).putExtra("EXTRA_JOB_ID", 5001L)
        screenController = Robolectric.buildActivity(JobDetailsActivity::class.java, open).setup()
        screen = screenController.get()
        // Rows in the area list show that the job has been loaded into the screen.
        waitUntil { (screen.requireViewById<RecyclerView>(R.id.areaList).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aJobOpensOnItsWorkEntryAndTheSiteButtonShowsItsMap() {
        assertEquals("Riverside Retail Park", screen.requireViewById<TextView>(R.id.jobLocation).text.toString())
        assertEquals("Rock salt", screen.requireViewById<TextView>(R.id.txtProductType).text.toString())
        assertEquals("15", screen.requireViewById<TextView>(R.id.txtApplicationRate).text.toString())
        assertEquals(2, screen.requireViewById<RecyclerView>(R.id.areaList).adapter!!.itemCount)

        // The primary button replaces the work entry with the map fragment and hides the job
        // location group.
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is MapFragment }
        assertTrue(screen.requireViewById<View>(R.id.jobMap).isShown)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.jobLocationGroup).visibility)
        // The site's outline and hazard for the map, and its other maps: an image, and a PDF fetched from the backend.
        val map = ViewModelProvider(screen, screen.viewModelFactory)[DetailsViewModel::class.java]
        // The PDF arrives separately from the other pages, so the test waits until some page has
        // its bytes.
        waitUntil { map.pagesLiveData.value?.any { it.pdfBytearray != null } == true }
        // The site's single area outline has four entries.
        assertEquals(4, map.siteMapState.value!!.areas!!.single().size)
        assertEquals(listOf("Low kerb"), map.siteMapState.value!!.siteHazards!!.map { it.name })
        assertTrue(map.pagesLiveData.value!!.any { it.imgUrl!!.endsWith("site-map.png") })
        // A PDF file starts with the bytes %PDF, so this shows real file content was fetched.
        assertEquals("%PDF", String(map.pagesLiveData.value!!.first { it.pdfBytearray != null }.pdfBytearray!!, 0, 4))
    }

    @Test
    fun theSiteMapsOtherMapsTabListsTheImageAndThePdf() {
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is MapFragment }
        val tabs = screen.requireViewById<TabLayout>(R.id.mapTabs)
        val otherMaps = screen.requireViewById<RecyclerView>(R.id.pdfView)

        // Tab 1 shows the other-maps list: one row for the image and one for the PDF.
        tabs.getTabAt(1)!!.select()
        waitUntil { otherMaps.childCount == 2 }
        assertTrue(otherMaps.isShown)
        // Once both maps have loaded, the tabs are still there to go back to the map. The PDF view
        // reports its page as its renderer (PDFium, not on these machines) would.
        val map = ViewModelProvider(screen, screen.viewModelFactory)[DetailsViewModel::class.java]
        map.onPageLoaded()
        // loadingState turns false only after the page reports that it has loaded.
        waitUntil { map.loadingState.value == false }
        assertTrue(tabs.isShown)
        assertFalse(screen.requireViewById<View>(R.id.jobMap).isShown)
        tabs.getTabAt(0)!!.select()
        assertTrue(screen.requireViewById<View>(R.id.jobMap).isShown)
    }

    @Test
    fun workEnteredOnTheScreenIsConfirmedAndSubmittedFromTheSite() {
        // Puts the device at the job's site, so the report can be submitted from the site.
        application.standAt(53.4794, -2.2550)
        enterProductUsedAndWorkInEveryArea()
        // Two photos, as the camera would leave them.
        val photos = ViewModelProvider(screen, screen.viewModelFactory)[DetailsInputModel::class.java].imagePlugin
        repeat(2) { photos.addItem(Image("photo", File(application.filesDir, "riverside-$it.jpeg").apply { writeText("jpeg") }.path)) }
        // Next stays disabled until the entered work and both photos have been accepted.
        waitUntil { screen.requireViewById<View>(R.id.btnNext).isEnabled }

        screen.requireViewById<View>(R.id.btnNext).performClick()
        // Next opens the confirmation fragment in the same container.
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) is JobConfirmationFragment }
        // Marks that no representative was present before finishing.
        screen.requireViewById<View>(R.id.noRepCheck).performClick()
        // Finish is a menu item, so it is clicked through the shadow activity.
        shadowOf(screen).clickMenuItem(R.id.finishAction)

        waitUntil { screen.isFinishing }
        // The activity finishes, and the latest toast holds the localised "report submitted" text.
        assertEquals(application.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photosTakenWithTheDevicesCameraJoinTheJob() {
        // A camera app on the device, and the app's FileProvider through which it writes the photo.
        val camera = ComponentName(application, "camera.CaptureActivity")
        // Registers a capture activity so the camera intent resolves to something on the device.
        shadowOf(application.packageManager).addActivityIfNotPresent(camera)
        shadowOf(application.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val authority = application.getString(R.string.file_provider_authority)
        // Creates the app's FileProvider from its manifest entry, so the output Uri in the capture
        // intent can be opened for writing.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(application.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)!!)
        enterProductUsedAndWorkInEveryArea()

        // A capture cancelled in the camera app, which leaves its file empty, then two photos taken.
        listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK, Activity.RESULT_OK).forEach { result ->
            compose.onNode(hasText(application.getString(R.string.add_photos)) and hasClickAction()).performClick()
            // peek leaves the capture intent queued, so the next line can take it.
            waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
            val capture = shadowOf(screen).nextStartedActivityForResult.intent
            // The output Uri the app put in the capture intent; the test writes to it as a camera
            // would.
            val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            application.contentResolver.openOutputStream(output)!!.use {
                // A 40 by 30 bitmap is enough to give a successful capture's file some JPEG
                // content.
                if (result == Activity.RESULT_OK) Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // Delivers the result to the screen as if the camera activity had returned it.
            shadowOf(screen).receiveResult(capture, result, null)
        }

        val photos = ViewModelProvider(screen, screen.viewModelFactory)[DetailsInputModel::class.java].imagePlugin
        // Two files with content, and the size check below shows the cancelled capture added no
        // item.
        waitUntil { photos.observeList().value!!.count { File(it.path).length() > 0 } == 2 }
        assertEquals(2, photos.observeList().value!!.size)
        waitUntil { screen.requireViewById<View>(R.id.btnNext).isEnabled }
    }

    @Test
    fun theReportIssueDialogClosesInsteadOfFailingWhenTheScreenIsRecreated() {
        val model = ViewModelProvider(screen, screen.viewModelFactory)[DetailsInputModel::class.java]
        // Shows the dialog in the activity's fragment manager under ReportIssueDialog.TAG.
        ReportIssueDialog(model.issueReporter).showIn(screen.supportFragmentManager)
        waitUntil { screen.supportFragmentManager.findFragmentByTag(ReportIssueDialog.TAG) != null }

        // recreate() destroys and rebuilds the activity. The restored dialog is expected to remove
        // itself.
        screen = screenController.recreate().get()
        waitUntil { screen.supportFragmentManager.findFragmentByTag(ReportIssueDialog.TAG) == null }
    }

    @Test
    fun anAreasNoOpensOneReportIssueDialog() {
        // The input fragment holds the area list's dialog in its child fragment manager, where the
        // lookups below search.
        val input = screen.supportFragmentManager.findFragmentById(R.id.jobFragmentContainer) as JobInputFragment
        // The No button of the first area row.
        val no = screen.requireViewById<RecyclerView>(R.id.areaList).getChildAt(0).findViewById<View>(R.id.btnNo)!!
        no.performClick()
        waitUntil { input.childFragmentManager.findFragmentByTag(ReportIssueDialog.TAG) != null }

        // A second press while the dialog is open must not add another dialog.
        no.performClick()
        // Runs pending fragment transactions before the dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, input.childFragmentManager.fragments.count { it is ReportIssueDialog })
    }

    private fun enterProductUsedAndWorkInEveryArea() {
        screen.requireViewById<EditText>(R.id.editTextProductUsed).setText("12")
        // Yes is pressed in every area row that the list has laid out.
        val areas = screen.requireViewById<RecyclerView>(R.id.areaList)
        (0 until areas.childCount).forEach { areas.getChildAt(it).findViewById<View>(R.id.btnYes)!!.performClick() }
    }
}
