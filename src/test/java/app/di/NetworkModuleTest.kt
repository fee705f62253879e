/*
 * Runs the driver app's API repositories, built through the same provider factories the network
 * module exposes, against a BackendStub that serves stubs/backend/data.json. JUnit makes a new
 * instance for each test, so every test gets its own stub, and stop() shuts it down afterwards.
 * Login calls go through noAuth. Job and report calls go through withAuth, which takes its token
 * from the shared userAuth repository, so logIn must run first. The tests check the decoded jobs,
 * the mapping of server errors to ApiException, and the multipart parts the stub records for a
 * posted report.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.ApiException
import app.model.Report
import app.network.AuthInterceptor
import app.settings.ApiSettings
import backend.BackendStub
import java.io.File
import java.nio.file.Paths
import net.danlew.android.joda.JodaTimeInitializer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.driver.feature.details.ReportRepository
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.drivers.RemoteUserAuthRepositoryImpl
import uk.co.quadelix.driver.feature.jobs.ApiJobRepository

/** The API repositories as the modules build them, against the backend stand-in of stubs/. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = BackendStub(0, Paths.get("stubs/backend/data.json"))
    private val network = NetworkModule()
    private val mapper = ProvideJsonMapperFactory.provide(network)
    /**
     * Points every Retrofit builder made here at the stub's own base URL.
     */
    private val settings = ApiSettings(stub.baseUrl())
    /**
     * One instance is shared by logIn and withAuth, so the token that logIn stores is the one the
     * auth interceptor is given.
     */
    private val userAuth: LocalUserAuthRepository = ProvideUserAuthRepositoryFactory.provide(AppModule(), context)

    @Before
    fun joda() {
        // Loads Joda's time zone data for Android before any test creates a zoned DateTime.
        JodaTimeInitializer().create(context)
    }

    @After
    fun stop() = stub.stop()

    /**
     * Builds a client without the auth interceptor; the login call itself goes through this one.
     */
    private fun noAuth(): QuadeLixRetrofitApi = ProvideApiNoAuthFactory.provide(
        network, ProvideHttpClientBuilderFactory.provide(network, mapper), ProvideRetrofitBuilderFactory.provide(network, mapper, settings)
    )

    /**
     * Builds on the same kind of builders as noAuth but adds the auth interceptor and device info.
     * Its requests depend on the token held in userAuth.
     */
    private fun withAuth(): QuadeLixRetrofitApi = ProvideApiWithAuthFactory.provide(
        network, ProvideHttpClientBuilderFactory.provide(network, mapper), ProvideRetrofitBuilderFactory.provide(network, mapper, settings),
        userAuth, AuthInterceptor(userAuth), ProvideDeviceInfoRepositoryFactory.provide(DomainModule())
    )

    private fun logIn() {
        // Blocks for the first emission of the login call, then stores the returned token where
        // withAuth's interceptor reads it.
        userAuth.setAuthToken(RemoteUserAuthRepositoryImpl(noAuth()).getUserAuthToken("1234", "1985-03-14").blockingFirst().token)
    }

    @Test
    fun loginAnswersATokenAndAWrongPinTheServersMessage() {
        val auth = RemoteUserAuthRepositoryImpl(noAuth())
        val driver = auth.getUserAuthToken("1234", "1985-03-14").blockingFirst()
        assertEquals("101", driver.id)
        assertEquals("Sam Gritter", driver.name)
        assertTrue(driver.token.isNotBlank())
        // test().await() collects the error instead of throwing it, so the 401 status and the
        // server's message can be read from the ApiException.
        val error = auth.getUserAuthToken("9999", "1985-03-14").test().await().errors().single() as ApiException
        assertEquals(401, error.statusCode)
        assertEquals("The PIN or date of birth is not right.", error.message)
    }

    @Test
    fun callsWithoutASessionAreRefused() {
        // No logIn here, so userAuth holds no token and the stub answers 401.
        val error = ApiJobRepository(withAuth()).getJobsForDate(DateTime.now()).test().await().errors().single()
        assertEquals(401, (error as ApiException).statusCode)
    }

    @Test
    fun todaysJobsComeBackWithTheirSitesAndAreas() {
        logIn()
        // Start of today in London time; the stub data is expected to give jobs 5001, 5002 and
        // 5005, in that order.
        val midnight = DateTime.now(DateTimeZone.forID("Europe/London")).withTimeAtStartOfDay()
        val jobs = ApiJobRepository(withAuth()).getJobsForDate(midnight).blockingGet()
        assertEquals(listOf(5001L, 5002L, 5005L), jobs.map { it.id })
        val first = jobs.first()
        assertEquals("Riverside Retail Park", first.site!!.name)
        assertEquals(listOf("Car park", "Footpaths"), first.areas.map { it.name })
        assertEquals(listOf("0161 496 0001", "0161 496 0002"), first.site!!.snowContractor!!.phoneNumbers)
        // The hour is read in London time, so the check does not depend on the machine's default
        // zone.
        assertEquals(5, first.date!!.withZone(DateTimeZone.forID("Europe/London")).hourOfDay)
        // Map paths come back resolved against the stub's base URL.
        assertEquals(listOf(stub.baseUrl() + "maps/site-map.png", stub.baseUrl() + "maps/site-map.pdf"), first.site!!.mapUrls)
    }

    @Test
    fun aPostedReportGetsAnIdAndItsMediaIsStored() {
        logIn()
        val photo = File(context.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val signature = File(context.filesDir, "signature.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val reports = ReportRepository(withAuth(), ProvideFileOperationsFactory.provide(network))
        // postReport yields the id the server assigned. The stub keeps the posted body, which is
        // read back here by its snake_case field name.
        val id = reports.postReport(Report(jobId = 5001, productQuantity = 12, repPresent = true, repName = "Ann")).blockingGet()
        assertEquals(12, stub.report(id).get("product_quantity").asInt)
        // The same file is sent twice. The stored names below show that parts are indexed from 0
        // and file names are numbered from 1, whatever the source file is called.
        reports.uploadPhotos(id, listOf(photo.path, photo.path)).blockingAwait()
        reports.uploadSignature(id, signature.path).blockingAwait()
        val media = stub.media(id)
        assertEquals(listOf("media[0]", "media[1]", "signature"), media.map { it.name })
        assertEquals(listOf("photo1.jpg", "photo2.jpg", "signature.png"), media.map { it.fileName })
        // The bytes are widened to ints so they can be compared with a plain list.
        assertEquals(listOf(9, 8, 7), media.last().content.map { it.toInt() })
    }
}
