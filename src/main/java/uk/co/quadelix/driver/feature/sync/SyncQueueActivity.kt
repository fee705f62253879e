/*
 * Screen that lists queued sync items and lets the user upload them. onCreate inflates the layout,
 * gets SyncQueueViewModel from the injected factory, and wires the list, toolbar and failure
 * snackbar to its LiveData. onStart asks the view model to reload the queue each time the screen
 * becomes visible. The menu's upload item calls uploadQueue, and while loading is true the menu
 * hides that item and shows a progress bar. viewModel must be assigned before setupSyncList or the
 * menu observer runs, since both read it.
 */
package uk.co.quadelix.driver.feature.sync

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import app.binding.SyncQueueBinding
import extensions.observe
import navigation.NavigationItem
import app.jobs.details.LogoutBehaviour
import uk.co.quadelix.driver.R
import javax.inject.Inject

class SyncQueueActivity : SyncQueueBaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Opens this screen from any context, with no extras on the intent.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SyncQueueActivity::class.java))
        }
    }

    @Inject
    lateinit var logoutBehaviour: LogoutBehaviour

    private lateinit var viewModel: SyncQueueViewModel
    private var syncFailedSnackbar: Snackbar? = null
    private lateinit var binding: SyncQueueBinding
    private lateinit var adapter: SyncQueueAdapter

    /**
     * Recomputed on each read, so the only navigation item offered is the injected logout
     * behaviour.
     */
    override val behaviours: List<NavigationItem> get() {
        return listOf(logoutBehaviour)
    }

    private fun setupSyncList() {
        adapter = SyncQueueAdapter()
        binding.syncList.adapter = adapter
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.syncList.addItemDecoration(decoration)

        // Only ShowItems and Empty change the views, and each branch sets both visibilities, so
        // the list and the empty message never show together; ShowItems replaces the whole adapter
        // list.
        observe(viewModel.queueState) { queueState ->
            if (queueState is SyncQueueState.ShowItems) {
                adapter.submitItems(queueState.queue)
                binding.emptyMessage.visibility = View.GONE
                binding.syncList.visibility = View.VISIBLE
            } else if (queueState is SyncQueueState.Empty) {
                binding.emptyMessage.visibility = View.VISIBLE
                binding.syncList.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SyncQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.versionName.text =
            getString(R.string.version, "1.4.6")

        // Must come before setupSyncList, which observes this view model's queue state.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SyncQueueViewModel::class.java)

        setupSyncList()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_orange_24dp)

        binding.privacyButton.setOnClickListener {
            val url = "https://fleet.example/app/policy"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        // The snackbar is built and shown only when getContentIfNotHandled returns content for the
        // event.
        viewModel.syncFailedEvent.observe(this) {
            it.getContentIfNotHandled()?.let { item ->
                syncFailedSnackbar = Snackbar.make(binding.syncList, R.string.sync_failed, Snackbar.LENGTH_LONG)
                syncFailedSnackbar?.view?.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.gc_negative
                    )
                )
                syncFailedSnackbar?.show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sync_queue, menu)

        // While loading is true the progress bar is visible and the upload item is hidden, until
        // loading turns false again.
        observe(viewModel.loading) { shouldShow ->
            binding.syncProgress.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
            menu.findItem(R.id.uploadOption).isVisible = !shouldShow
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Starts an upload; the view model sets loading to true, which hides this item.
            R.id.uploadOption -> {
                viewModel.uploadQueue()
                true
            }
            // The home button, shown with a close icon, just finishes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so returning to the screen refreshes the list.
        viewModel.loadQueue()
    }
}
