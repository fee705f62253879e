/*
 * Hosts the Compose DordeVioScreen for a DordeVioViewModel and reacts to three one-shot events
 * from it. A clearance event closes the screen. An error message shows a dialog. A refresh event
 * toasts that snow jobs were created and then closes the screen.
 */
package uk.co.quadelix.driver.feature.dordevio

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.quadelix.driver.R

@AndroidEntryPoint
class SnowClearingActivity : SnowClearingBaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DordeVioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snow_clearance)
        // viewModel must be assigned before setContent and observeViewModel, because both read it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DordeVioViewModel::class.java)
        findViewById<ComposeView>(R.id.snow_clearance_compose_view)?.setContent {
            DordeVioScreen(viewModel = viewModel)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // getContentIfNotHandled() yielding null skips the handler, so only a non-null payload finishes or reports
        // anything.
        viewModel.clearanceEvent.observe(this) {
            it.getContentIfNotHandled()?.also {
                finish()
            }
        }
        viewModel.errorMessage.observe(this) { result ->
            result
                .getContentIfNotHandled()
                ?.also { onError(it) }
        }
        viewModel.refreshEvent.observe(this) { result ->
            result
                .getContentIfNotHandled()
                ?.also { onSnowJobsCreated() }
        }
    }

    private fun onError(errorMessage: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.an_error_occurred))
            .setMessage(errorMessage.ifEmpty { getString(R.string.an_error_occurred) })
            .setPositiveButton(R.string.acknowledge) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    private fun onSnowJobsCreated() {
        Toast.makeText(this, R.string.message_body_snow_jobs_created, Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SnowClearingActivity::class.java))
        }
    }
}
