package uk.co.quadelix.driver.feature.dordevio

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.injection.BaseApplication
import app.testing.BackendStubRule
import app.testing.signInAsSam
import app.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.quadelix.driver.R

/** The snow web page as the job list opens it for a snow job. */
@RunWith(RobolectricTestRunner::class)
class SnowWebPageTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun thePageOpensWithTheSessionAndTheWorkAndClosesFromThePage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val graph = (application as BaseApplication).graph
        graph.signInAsSam()
        val open = Intent(application, DordeVioWebActivity::class.java).putExtra("jobId", 5005L)
        val screen = Robolectric.buildActivity(DordeVioWebActivity::class.java, open).setup().get()

        val web = screen.requireViewById<WebView>(R.id.web_view)
        val page = backend.stub.baseUrl() + "snow-work"
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("$page?token=${graph.userAuthRepository.authToken}&workId=5005&device="))

        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$page/close")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, close))
        waitUntil { screen.isFinishing }
    }
}
