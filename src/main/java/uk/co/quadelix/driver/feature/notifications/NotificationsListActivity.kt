/*
 * Lists notifications from NotificationsViewModel and opens the detail screen for the tapped one.
 * A tap goes from the adapter into viewModel.notificationTapped, returns as a one-shot event from
 * selectedModel, and leads to NotificationDetailActivity.start. State updates switch between the
 * populated list and an empty placeholder.
 */
package uk.co.quadelix.driver.feature.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.jobs.details.LogoutBehaviour
import app.binding.NotificationListBinding
import extensions.observe
import javax.inject.Inject
import navigation.NavigationItem

class NotificationsListActivity : NotificationsListActivityBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var logoutBehaviour: LogoutBehaviour

    private lateinit var viewModel: NotificationsViewModel
    private lateinit var adapter: NotificationsAdapter

    private lateinit var binding: NotificationListBinding

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NotificationsListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // The view model must be created before setupAdapter, which hands its notificationTapped
        // reference to the adapter and observes its state.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NotificationsViewModel::class.java)

        setupAdapter()

        // getContentIfNotHandled yields the model once, so an event delivered again to a new
        // observer does not reopen the detail screen.
        viewModel.selectedModel().observe(this) { event ->
            event.getContentIfNotHandled()?.let { model ->
                NotificationDetailActivity.start(this, model)
            }
        }
    }

    private fun setupAdapter() {
        adapter = NotificationsAdapter(viewModel::notificationTapped)
        binding.notificationList.adapter = adapter

        // Only the two handled state types change the views; any other NotificationsState subtype
        // leaves them as they are.
        observe(viewModel.state()) { state ->
            when (state) {
                is NotificationsState.ShowNotifications -> showNotifications(state.notifications)
                is NotificationsState.Empty -> showEmptyState()
            }
        }
    }

    /**
     * The list is only hidden, not cleared, so the adapter keeps its old items until the next
     * ShowNotifications replaces them.
     */
    private fun showEmptyState() {
        binding.notificationList.visibility = View.GONE
        binding.noNotifications.visibility = View.VISIBLE
    }

    private fun showNotifications(notifications: List<NotificationModel>) {
        binding.notificationList.visibility = View.VISIBLE
        binding.noNotifications.visibility = View.GONE
        adapter.updateItems(notifications)
    }

    /**
     * Up is routed to back handling, the same as on the detail screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override val behaviours: List<NavigationItem> get() = listOf(logoutBehaviour)
}
