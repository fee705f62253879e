/*
 * Exercises IssueReasonViewModel as the app graph's factory makes it. It is paired with an
 * IssueReporter that records every reason handed to it. setup with a null area gives the site
 * reasons, and with an AreaEntry gives that area's reasons, each list ending in an "other" reason.
 * For a site issue, canSubmit needs a chosen reason and a photo in the reporter's image list. A
 * message shorter than three characters also blocks it. A site submit waits for confirmation,
 * while an area submit reports at once.
 */
package issuereport

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.imageupload.ItemListViewModel
import app.injection.AppGraph
import app.jobs.AreaEntry
import app.model.Area
import app.model.Image
import app.testing.waitUntil
import java.io.File
import net.danlew.android.joda.JodaTimeInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.R

/** The report-issue dialog's view model as the graph makes it, with the report's photos. */
@RunWith(RobolectricTestRunner::class)
class IssueReportTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Joda is initialised on the application before the graph is built from it.
     */
    private val graph = AppGraph(application.also { JodaTimeInitializer().create(it) })
    private val photos = graph.imagePlugin()
    /**
     * Both reporter callbacks add to this list, so the assertions see a reason whichever path
     * reported it.
     */
    private val reported = mutableListOf<IssueReason>()
    private val reporter = object : IssueReporter {
        override val imagePlugin: ItemListViewModel = photos
        override fun addIssue(area: Area, issue: IssueReason) { reported += issue }
        override fun reportIssueReason(issueReason: IssueReason) { reported += issueReason }
    }
    /**
     * A fresh ViewModelStore yields a new model, not one kept by another store.
     */
    private val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[IssueReasonViewModel::class.java]

    @Test
    fun aSiteIssueNeedsAReasonAndAPhotoAndAnOtherReasonThreeCharacters() {
        model.setup(reporter, null)

        val closed = model.reasons.value!!.first()
        assertEquals("Site closed", closed.displayText)
        model.selectReason(closed)
        // A chosen reason alone is not enough for a site issue; canSubmit stays false until a
        // photo exists.
        assertEquals(false, model.canSubmit.value)

        val photo = File(application.filesDir, "photo.jpeg").apply { writeText("jpeg") }
        photos.addItem(Image("photo", photo.path))
        // The count only changes after main-looper work runs, which waitUntil drives.
        waitUntil { photos.getCount().value == 1 }
        // Recomputes canSubmit now that the photo count has changed.
        model.refresh()
        assertEquals(true, model.canSubmit.value)

        model.setOtherMessage("ab")
        // The message also gates a preset reason here: two characters fail and three pass.
        assertEquals(false, model.canSubmit.value)
        model.setOtherMessage("abc")
        assertEquals(true, model.canSubmit.value)

        model.onSubmitClick()
        // A site submit only raises submitEvent. The reason reaches the reporter after
        // onReasonConfirmed.
        waitUntil { model.submitEvent.value != null }
        model.onReasonConfirmed()
        assertEquals(listOf("abc"), reported.map { it.message })
    }

    @Test
    fun eachScopeOffersItsPresetReasonsAndOneOtherWhoseMessageIsReported() {
        val other = application.getString(R.string.report_issue_other)
        model.setup(reporter, null)
        // Site scope gives three presets, then the localised "other" label last.
        assertEquals(listOf("Site closed", "No access", "Vehicles blocking", other), model.reasons.value!!.map { it.displayText })

        model.setup(reporter, AreaEntry(Area(111, "Car park", null)))
        // Area scope has its own two presets, again ending with "other".
        assertEquals(listOf("Area blocked", "Not needed", other), model.reasons.value!!.map { it.displayText })
        model.selectReason(model.reasons.value!!.single { it.displayText == other })
        assertEquals(true, model.otherFieldVisible.value)
        model.setOtherMessage("Skip left on the path")
        // For an area, the submit reports straight away, with no confirmation step.
        model.onSubmitClick()
        assertEquals(listOf("Skip left on the path"), reported.map { it.message })

        // Opened again on that area, its stored reason comes back selected with its message, ready to send.
        val reopened = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[IssueReasonViewModel::class.java]
        // The third AreaEntry argument carries the reason reported earlier, which setup restores
        // as the selection.
        reopened.setup(reporter, AreaEntry(Area(111, "Car park", null), false, reported.single()))
        assertEquals("Skip left on the path", reopened.getSelectedReason()!!.message)
        assertEquals(true, reopened.canSubmit.value)
    }
}
