package uk.co.quadelix.driver.feature.sync

import app.testing.waitUntil
import app.testing.onIo
import app.testing.signInAsSam
import app.testing.storeTodaysJobs
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.AppGraph
import app.model.Image
import app.model.Issue
import app.model.Report
import app.testing.BackendStubRule
import org.junit.Rule
import issuereport.DatabaseIssueSource
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.feature.details.DatabaseJobRepository
import uk.co.quadelix.driver.feature.details.LocalReportRepository
import uk.co.quadelix.driver.feature.details.ReportMediaRepository
import net.danlew.android.joda.JodaTimeInitializer

/** The sync queue screen's view model as the graph makes it, uploading to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncQueueTest {

    @get:Rule
    val backend = BackendStubRule()
    private val stub get() = backend.stub
    private val application = ApplicationProvider.getApplicationContext<Application>()




    @Test
    fun aQueuedReportWithItsMediaAndAQueuedIssueAreUploadedAndTheQueueEmpties() {
        JodaTimeInitializer().create(application)
        val graph = AppGraph(application)
        graph.signInAsSam()
        val db = graph.database
        // A report that could not be sent: its job archived, the report, a photo and the signature kept.
        graph.storeTodaysJobs()
        onIo { DatabaseJobRepository(db).archiveJob(5001) }
        val photo = File(application.filesDir, "p1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val signature = File(application.filesDir, "sig.png").apply { writeBytes(byteArrayOf(4, 5)) }
        onIo { LocalReportRepository(db).saveReport(Report(jobId = 5001, productQuantity = 30, imageCount = 1)) }
        onIo { ReportMediaRepository(db).saveAttachments(listOf(Image(path = photo.path)), 5001, null) }
        onIo { ReportMediaRepository(db).saveSignature(signature.path, 5001, null) }
        onIo { DatabaseIssueSource(db).saveIssue(Issue(5002, "Gate locked")) }

        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[SyncQueueViewModel::class.java]
        model.loadQueue()
        waitUntil { model.queueState.value is SyncQueueState.ShowItems }
        val queued = (model.queueState.value as SyncQueueState.ShowItems).queue
        assertEquals(listOf(SyncItemType.REPORT, SyncItemType.ISSUE), queued.map { it.itemType })
        assertEquals("Riverside Retail Park", queued[0].location)

        model.uploadQueue()
        waitUntil { model.loading.value == false && stub.issues().isNotEmpty() && stub.media(1).size == 2 }
        assertEquals(30, stub.report(1).get("product_quantity").asInt)
        assertEquals(setOf("media[0]", "signature"), stub.media(1).map { it.name }.toSet())
        assertEquals("Gate locked", stub.issues().single().get("message").asString)
        waitUntil { model.queueState.value == SyncQueueState.Empty }
        assertFalse(photo.exists())
    }
}
