/*
 * Hosts a WebView for one job. The job id arrives as an intent extra and is handed to
 * SnowWorkWebViewModel, whose url stream decides what the WebView loads. Pages can call a
 * JavaScript bridge named Android to share text or close the screen, and a one-shot result event
 * from the view model closes it too. Closing destroys the WebView on the UI thread and then
 * finishes the activity.
 */
package uk.co.quadelix.driver.feature.dordevio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DordeVioWebBinding
import extensions.observe
import javax.inject.Inject
import navigation.NavigationItem
import app.permissions.PermissionRequestListener
import uk.co.quadelix.driver.R

@AndroidEntryPoint
class DordeVioWebActivity : DordeVioWebBaseActivity() {

    @Inject lateinit var permissionBehaviour: PermissionRequestListener
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: DordeVioWebBinding
    private lateinit var viewModel: SnowWorkWebViewModel
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DordeVioWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // Must run before the WebView setup below: it assigns the lateinit viewModel that
        // DordeVioWebViewClient and the workId assignment read.
        observeViewModel()

        // If the layout has no web_view, webView stays null and the later loadUrl and destroy
        // calls do nothing.
        webView = findViewById<WebView>(R.id.web_view)?.apply {
            webViewClient = DordeVioWebViewClient(viewModel)
            settings.apply {
                setGeolocationEnabled(true)
                domStorageEnabled = true
                javaScriptEnabled = true
                allowFileAccess = true
            }
            // Pages reach JavascriptBridge through the name Android. The WebView calls its methods
            // on a background thread, which is why close goes through runOnUiThread.
            addJavascriptInterface(JavascriptBridge(), "Android")
            webChromeClient = DordeVioFileChooser(this@DordeVioWebActivity)
        }

        // When the intent carries no job id, -1 is passed on.
        viewModel.setWorkId(getJobId(intent))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    override val behaviours: List<NavigationItem> get() = listOf(permissionBehaviour)

    private fun observeViewModel() {
        val model = ViewModelProvider(this, viewModelFactory).get(SnowWorkWebViewModel::class.java)

        // getContentIfNotHandled returns the payload only once, so a redelivered event does not
        // close the screen again.
        model.result.observe(this) { result ->
            result.getContentIfNotHandled()?.let {
                finishOnUiThread()
            }
        }

        observe(model.url) { url ->
            if (url.isNotEmpty()) {
                webView?.loadUrl(url)
            }
        }

        viewModel = model
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun finishOnUiThread() {
        runOnUiThread {
            webView?.destroy()
            finish()
        }
    }

    /**
     * Exposes share and close to page scripts.
     */
    inner class JavascriptBridge {
        @JavascriptInterface
        fun share(content: String) {
            // Wraps a plain-text ACTION_SEND in a chooser with an empty title, so the user picks
            // the app.
            startActivity(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, content)
            }.let { send ->
                Intent.createChooser(send, "")
            })
        }

        @JavascriptInterface
        fun close() {
            finishOnUiThread()
        }
    }

    companion object {
        private const val EXTRA_JOB_ID = "jobId"

        /**
         * Returns -1 when the intent is null or lacks the extra.
         */
        fun getJobId(intent: Intent?): Long =
            intent?.getLongExtra(EXTRA_JOB_ID, -1L) ?: -1L

        fun startActivity(context: Context, jobId: Long) {
            context.startActivity(Intent(context, DordeVioWebActivity::class.java).apply {
                putExtra(EXTRA_JOB_ID, jobId)
            })
        }
    }
}
