/*
 * Checks the Room database that DatabaseModule builds, through the repositories that read and
 * write it. It covers refreshing and archiving cached jobs, and clearing the cache while keeping
 * archived jobs with pending uploads. It also covers saved reports and their media being linked to
 * server ids, driver assignment, issues and recorded positions. Writes go through onIo and reads
 * through the private Single.get extension, so both run on the io scheduler. @After closes
 * whichever database instance is current.
 */
package uk.co.quadelix.backend.db

import app.testing.onIo
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.DatabaseModule
import app.model.Area
import app.model.Customer
import app.model.Image
import app.model.Issue
import app.model.Job
import app.model.Location
import app.model.Report
import app.model.Site
import app.model.SiteAreaWork
import app.model.SnowContractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import issuereport.DatabaseIssueSource
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.feature.details.DatabaseJobRepository
import uk.co.quadelix.driver.feature.details.DriverSessionRepository
import uk.co.quadelix.driver.feature.details.LocalReportRepository
import uk.co.quadelix.driver.feature.details.ReportMediaRepository
import uk.co.quadelix.driver.feature.drivers.Driver
import uk.co.quadelix.driver.feature.jobs.DatabaseJobsDataSource
import uk.co.quadelix.driver.feature.tracking.DatabaseLocationRepository
import app.rx.transformers.RxTransformers

/** The database as DatabaseModule builds it, through the repositories that the jobs use. Room refuses the main thread, so work runs on io. */
@RunWith(RobolectricTestRunner::class)
class QuadeLixDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A var, so the schema test can reopen the database after editing its file.
     */
    private var db = DatabaseModule().provideDatabase(context)

    @After
    fun close() = db.close()

    /**
     * Subscribes on io and blocks, so the Room query behind each Single stays off the main thread.
     */
    private fun <T : Any> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()

    /**
     * The same arguments give equal Job values, which the assertions compare with what the
     * database returns. The fixed UTC instant keeps the date identical on every run.
     */
    private fun job(id: Long, siteId: Long) = Job(
        id = id, date = DateTime(1_765_785_600_000, DateTimeZone.UTC), emergency = false, type = "grit",
        site = Site(id = siteId, name = "Site $siteId", customer = Customer(1, "Acme"), mapUrls = listOf("http://m/1.png"),
            snowContractor = SnowContractor(null, null), hazards = emptyList()),
        productType = null, productQuantity = 3, imagesRequired = 1, areas = listOf(Area(7, "Path", null)),
        isMainJob = true, applicationRate = null
    )

    @Test
    fun opensAndPassesTheSchemaCheck() {
        // Reads the schema version from the open helper; the test expects 7.
        onIo { db.openHelper.writableDatabase.version }.let { assertEquals(7, it) }
        db.close()
        // Without Room's identity row, opening validates every table against the expected layout.
        val file = context.getDatabasePath(DatabaseModule.DATABASE_NAME)
        // Plain SQLite opens the file Room used, found by DatabaseModule.DATABASE_NAME, once the
        // Room instance above has been closed.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL("DROP TABLE room_master_table") }
        db = DatabaseModule().provideDatabase(context)
        // Any query forces the reopen, so a failed table check would throw here.
        assertEquals(0, onIo { db.jobDao().getJobIds().size })
    }

    @Test
    fun jobCacheKeepsTodaysJobsAndArchivesSubmittedOnes() {
        val jobs = DatabaseJobsDataSource(db)
        val local = DatabaseJobRepository(db)
        onIo { jobs.updateJobs(listOf(job(1, 10), job(2, 20))) }
        assertEquals(listOf(job(1, 10), job(2, 20)), jobs.getAllJobs().get())
        // loadJob is looked up by site id here: 20 finds job 2.
        assertEquals(listOf(job(2, 20)), jobs.loadJob(20).get())
        assertEquals(job(1, 10), onIo { local.getJob(1)!! })

        // Archiving takes job 1 out of getAllJobs and puts it into what observeJobs emits.
        onIo { local.archiveJob(1) }
        assertEquals(listOf(job(2, 20)), jobs.getAllJobs().get())
        assertEquals(listOf(job(1, 10).id), jobs.observeJobs().firstOrError().get().map { it.id })
        // A refresh replaces the synced jobs but leaves an archived one alone.
        onIo { jobs.updateJobs(listOf(job(1, 10), job(3, 30))) }
        // Job 1 is in the refresh again but stays archived. Job 2, missing from the refresh, is
        // dropped, so only job 3 is listed.
        assertEquals(listOf(3L), jobs.getAllJobs().get().map { it.id })
        onIo { local.deleteJob(3) }
        // Wrapped in a list because onIo needs a non-null result, while getJob gives null for a
        // deleted job.
        assertNull(onIo { listOf(local.getJob(3)) }.single())
    }

    @Test
    fun clearCacheKeepsOnlyArchivedJobsThatStillWaitForUpload() {
        val jobs = DatabaseJobsDataSource(db)
        val local = DatabaseJobRepository(db)
        onIo { jobs.updateJobs(listOf(job(1, 10), job(2, 20), job(3, 30), job(4, 40))) }
        onIo { listOf(1L, 2L, 3L).forEach(local::archiveJob) }
        // Jobs 1 to 3 are archived. Job 1 then gets a saved report and job 2 a saved signature,
        // while job 3 has neither.
        onIo { LocalReportRepository(db).saveReport(Report(jobId = 1)) }
        onIo { ReportMediaRepository(db).saveSignature("/sig.png", 2, null) }
        // The cache clear is expected to keep archived jobs 1 and 2, drop job 3, and leave the
        // unarchived job 4 in getAllJobs.
        onIo { jobs.clearCache() }
        assertEquals(listOf(1L, 2L), jobs.observeJobs().firstOrError().get().map { it.id })
        assertEquals(listOf(4L), jobs.getAllJobs().get().map { it.id })
    }

    @Test
    fun reportsAndTheirMediaWaitForUpload() {
        val reports = LocalReportRepository(db)
        val report = Report(
            jobId = 5, lat = 53.1, lng = -2.1, productQuantity = 4, productTypeId = 3, repPresent = true,
            repName = "Ann", repPosition = "Manager", imageCount = 2, locations = listOf(Location(10, 53.0, -2.0, 1.5, 1000)),
            areasChecked = listOf(SiteAreaWork(7, true, null)), message = "done", timestampInMillis = 99,
            additionalDrivers = listOf(Driver("4", "Bob"))
        )
        // The full report, with nested locations, checked areas and drivers, must read back equal
        // to what was saved.
        onIo { reports.saveReport(report) }
        onIo { reports.saveReport(Report(jobId = 6)) }
        // Reports come back in the order they were saved.
        assertEquals(listOf(report, Report(jobId = 6)), reports.getReports().get())
        // removeReport is keyed by job id.
        onIo { reports.removeReport(6) }
        assertEquals(listOf(5L), reports.getReports().get().map { it.jobId })

        val media = ReportMediaRepository(db)
        onIo { media.saveSignature("/sig.png", 5, null) }
        // Eleven photos, /p0.jpg to /p10.jpg, are saved against job 5 before any report id exists.
        onIo { media.saveAttachments((0..10).map { Image(path = "/p$it.jpg") }, 5, null) }
        // Media saved against a job is not listed by report until it is linked.
        assertEquals(emptyMap<Long, String>(), media.getSignaturePathsByReport().get())
        // Links job 5's media to report id 500, after which both maps are keyed by 500.
        onIo { media.linkToReport(5, 500) }
        assertEquals(mapOf(500L to "/sig.png"), media.getSignaturePathsByReport().get())
        assertEquals(11, media.getPhotoPathsByReport().get()[500]!!.size)
        onIo { media.removeSignature(500) }
        assertEquals(emptyMap<Long, String>(), media.getSignaturePathsByReport().get())
        onIo { media.removePhotos(500) }
        assertEquals(emptyMap<Long, List<String>>(), media.getPhotoPathsByReport().get())
    }

    @Test
    fun driversIssuesAndPositionsReadBackAsStored() {
        // The work below is subscribed on io. The schedulers passed here are trampoline, which
        // runs work on whatever thread subscribes.
        val drivers = DriverSessionRepository(db, RxTransformers(Schedulers.trampoline(), Schedulers.trampoline()))
        val all = listOf(Driver("1", "Ann"), Driver("2", "Bob"))
        drivers.unassignDrivers(all).subscribeOn(Schedulers.io()).blockingAwait()
        // The same driver is assigned twice but appears only once in the assigned list.
        drivers.assignDrivers(listOf(all[1], all[1])).subscribeOn(Schedulers.io()).blockingAwait()
        // Assigning a driver does not remove it from the available list.
        assertEquals(all, drivers.getAvailableDrivers().get().driverList)
        assertEquals(listOf(all[1]), drivers.getDrivers().get().driverList)

        val issues = DatabaseIssueSource(db)
        onIo { issues.saveIssue(Issue(5, "Gate locked")); issues.saveIssue(Issue(6, "Flooded")) }
        onIo { issues.deleteIssue(Issue(6, "Flooded")) }
        assertEquals(listOf(Issue(5, "Gate locked")), issues.loadIssues().firstOrError().get())

        val positions = DatabaseLocationRepository(db)
        // The first field is the site id: two positions for site 10, and one for site 11 whose
        // last value is null.
        onIo { positions.replaceLocations(listOf(Location(10, 53.5, -2.5, 3.0, 1_000), Location(10, 53.6, -2.6, 4.0, 2_000), Location(11, 1.0, 1.0, 1.0, null))) }
        assertEquals(listOf(Location(10, 53.5, -2.5, 3.0, 1_000), Location(10, 53.6, -2.6, 4.0, 2_000)), positions.loadLocationsForSiteId(10).get())
        // This delete is expected to leave one of site 10's two positions.
        onIo { positions.deleteLocations(2_000) }
        assertEquals(1, positions.countLocations(10).get())
    }
}
