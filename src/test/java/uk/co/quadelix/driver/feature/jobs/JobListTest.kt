package uk.co.quadelix.driver.feature.jobs

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.AppGraph
import app.sites2.SiteState
import app.testing.BackendStubRule
import app.testing.signInAsSam
import app.testing.standAt
import app.testing.waitUntil
import java.time.LocalDate
import java.time.ZoneId
import net.danlew.android.joda.JodaTimeInitializer
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.quadelix.driver.feature.dordevio.DordeVioState
import uk.co.quadelix.driver.feature.dordevio.DordeVioViewModel

/** The job list and the snow clearance screen as the graph makes them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JobListTest {

    @get:Rule
    val backend = BackendStubRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var graph: AppGraph

    @Before
    fun signInAtOakfield() {
        JodaTimeInitializer().create(application)
        // 09:00 today, inside the clearance window of today's jobs and before tomorrow's.
        val london = ZoneId.of("Europe/London")
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now(london).atTime(9, 0).atZone(london).toInstant().toEpochMilli())
        application.standAt(53.4872, -2.2901)
        graph = AppGraph(application)
        graph.signInAsSam()
    }

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    private fun loadSites(): List<SiteDisplayModel> {
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[JobsViewModel::class.java]
        model.onResume()
        waitUntil { model.uiState.value is SitesState.ShowSites }
        return (model.uiState.value as SitesState.ShowSites).sites
    }

    @Test
    fun theDaysJobsComeGroupedBySiteNearestFirstAndCanBeSearchedSortedAndReadOffline() {
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[JobsViewModel::class.java]
        model.onResume()
        waitUntil { model.uiState.value is SitesState.ShowSites }
        val sites = (model.uiState.value as SitesState.ShowSites).sites
        // Tomorrow's job at Brook Street is outside the window; the emergency at Oakfield is always in.
        assertEquals(listOf(12L, 11L), sites.map { it.id })
        assertTrue(sites[0].withinRadius)
        assertEquals(1.54, sites[1].distance, 0.02)
        assertEquals(listOf(5001L), sites[1].jobs.map { it.id })

        model.onSortOptionChanged(JobSortOrder.NAME)
        assertEquals(listOf(11L, 12L), (model.uiState.value as SitesState.ShowSites).sites.map { it.id })
        model.onSearchTextChanged("oak")
        assertEquals(listOf(12L), (model.uiState.value as SitesState.ShowSites).sites.map { it.id })

        backend.stub.stop()
        assertEquals(listOf(12L, 11L), loadSites().map { it.id })
    }

    @Test
    fun snowClearanceListsTheSnowSitesAndItsJobsJoinTheDaysJobs() {
        val model = ViewModelProvider(ViewModelStore(), graph.viewModelFactory)[DordeVioViewModel::class.java]
        model.refresh()
        waitUntil { model.viewState.value == DordeVioState.STANDBY }
        val sites: List<SiteState> = model.sitesState.value!!
        assertEquals(listOf(12L, 11L), sites.map { it.id })
        assertEquals(listOf(true, false), sites.map { it.isInRange })
        assertEquals(1, sites[1].distance)

        model.toggleSite(sites[1])
        assertEquals(true, model.anySelected.value)
        model.submitSelectedClearance()
        waitUntil { model.refreshEvent.value != null }

        val riverside = loadSites().single { it.id == 11L }
        assertTrue(riverside.jobs.any { it.isSnow })
    }
}
