package issuereport

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.imageupload.ItemListViewModel
import app.injection.AppGraph
import app.model.Area
import app.model.Image
import app.testing.waitUntil
import java.io.File
import net.danlew.android.joda.JodaTimeInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report-issue dialog's view model as the graph makes it, with the report's photos. */
@RunWith(RobolectricTestRunner::class)
class IssueReportTest {

    @Test
    fun aSiteIssueNeedsAReasonAndAPhotoAndAnOtherReasonThreeCharacters() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        JodaTimeInitializer().create(application)
        val graph = AppGraph(application)
        val photos = graph.imagePlugin()
        val reported = mutableListOf<IssueReason>()
        val reporter = object : IssueReporter {
            override val imagePlugin: ItemListViewModel = photos
            override fun addIssue(area: Area, issue: IssueReason) {}
            override fun reportIssueReason(issueReason: IssueReason) { reported += issueReason }
        }
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[IssueReasonViewModel::class.java]
        model.setup(reporter, null)

        val closed = model.reasons.value!!.first()
        assertEquals("Site closed", closed.displayText)
        model.selectReason(closed)
        assertEquals(false, model.canSubmit.value)

        val photo = File(application.filesDir, "photo.jpeg").apply { writeText("jpeg") }
        photos.addItem(Image("photo", photo.path))
        waitUntil { photos.getCount().value == 1 }
        model.refresh()
        assertEquals(true, model.canSubmit.value)

        model.setOtherMessage("ab")
        assertEquals(false, model.canSubmit.value)
        model.setOtherMessage("abc")
        assertEquals(true, model.canSubmit.value)

        model.onSubmitClick()
        waitUntil { model.submitEvent.value != null }
        model.onReasonConfirmed()
        assertEquals(listOf("abc"), reported.map { it.message })
    }
}
