package uk.co.quadelix.driver.feature.details

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.AppGraph
import app.model.Image
import app.model.Report
import app.testing.BackendStubRule
import app.testing.onIo
import app.testing.signInAsSam
import app.testing.storeTodaysJobs
import app.testing.waitUntil
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import net.danlew.android.joda.JodaTimeInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The work entry of a job as the graph makes it, sending its report to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportSubmissionTest {

    @get:Rule
    val backend = BackendStubRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var graph: AppGraph
    private val riverside = 53.4794 to -2.255

    @Before
    fun signInWithTodaysJobs() {
        JodaTimeInitializer().create(application)
        graph = AppGraph(application)
        graph.signInAsSam()
        graph.storeTodaysJobs()
    }

    /** The job's work entered as the screen would: product, every area done, photos, no representative. */
    private fun enterWork(jobId: Long, photoCount: Int): DetailsInputModel {
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[DetailsInputModel::class.java]
        model.startSession(jobId)
        waitUntil { model.areasPlugin.jobs.value!!.isNotEmpty() }
        model.productPlugin.setProductUsed("12")
        model.areasPlugin.jobs.value!!.forEach { model.areasPlugin.setDone(it) }
        repeat(photoCount) {
            model.imagePlugin.addItem(Image("photo", File(application.filesDir, "$jobId-$it.jpeg").apply { writeText("jpeg") }.path))
        }
        waitUntil { model.imagePlugin.getCount().value == photoCount }
        model.representativePlugin.toggleNoRep()
        return model
    }

    @Test
    fun aJobLoadsAndNextWaitsForProductAreasAndPhotos() {
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[DetailsInputModel::class.java]
        model.startSession(5001)
        waitUntil { model.areasPlugin.jobs.value!!.isNotEmpty() }
        assertEquals(listOf("Car park", "Footpaths"), model.areasPlugin.jobs.value!!.map { it.area.name })
        waitUntil { model.inputValidLive.value != null }
        assertEquals(false, model.inputValidLive.value)

        // Zero product with an area still unanswered: the product step is not skipped.
        model.productPlugin.setProductUsed("0")
        model.proceed()
        waitUntil { model.zeroProductEventLive.value != null }
        assertNull(model.confirmationEventLive.value)

        val ready = enterWork(5001, 2)
        waitUntil { ready.inputValidLive.value == true }
    }

    @Test
    fun aReportIsPostedWithItsPhotosAndTheJobLeavesTheDatabase() {
        val model = enterWork(5001, 2)
        model.submitReport(riverside)
        waitUntil { model.reportResultEventLive.value != null }
        assertEquals(true, model.reportResultEventLive.value!!.getContentIfNotHandled())
        assertEquals(12, backend.stub.report(1).get("product_quantity").asInt)
        waitUntil { backend.stub.media(1).size == 2 }
        waitUntil { onIo { DatabaseJobRepository(graph.database).getJob(5001) ?: "gone" } == "gone" }
    }

    @Test
    fun offSiteTheReportIsRefusedAndWithTheBackendDownItWaitsInTheQueue() {
        val model = enterWork(5001, 2)
        model.submitReport(53.4106 to -2.1575)
        waitUntil { model.notOnSiteEventLive.value != null }
        assertNull(model.reportResultEventLive.value)

        backend.stub.stop()
        model.submitReport(riverside)
        waitUntil { model.reportResultEventLive.value != null }
        assertEquals(false, model.reportResultEventLive.value!!.getContentIfNotHandled())
        assertEquals(listOf(5001L), onIo { LocalReportRepository(graph.database).getReports().blockingGet() }.map { it.jobId })
        assertEquals(listOf(5001L, 5001L), onIo { graph.database.mediaDao().getJobIds() })
        assertNotNull(onIo { DatabaseJobRepository(graph.database).getJob(5001) ?: "gone" } as? app.model.Job)
    }

    @Test
    fun aRefusedSignatureStillLetsThePhotosGoAndIsKeptForLater() {
        val remote = ReportRepository(graph.apiWithAuth, graph.fileOperations)
        val refusingSignatures = object : JobWriteRepository by remote {
            override fun uploadSignature(reportId: Long, signatureFullPath: String): Completable = Completable.error(IOException("signature refused"))
        }
        val submitter = ReportSubmitter(DatabaseJobRepository(graph.database), LocalReportRepository(graph.database), refusingSignatures,
            graph.fileOperations, ReportMediaRepository(graph.database), JobStatusRepository { Single.just(it) })
        val files = List(3) { File(application.filesDir, "5001-media-$it").apply { writeText("bytes") }.path }
        val report = Report(5001, productQuantity = 12, images = files.take(2).map { Image("photo", it) }, signatureFullPath = files[2])

        assertNotNull(onIo { submitter.saveJob(report)!!.blockingGet()!! })
        assertEquals(2, backend.stub.media(1).size)
        assertEquals(listOf("signature"), onIo { graph.database.mediaDao().getSignatures().blockingGet() }.map { it.name })
    }
}
