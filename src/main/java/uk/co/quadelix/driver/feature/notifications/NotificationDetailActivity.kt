/*
 * Shows one notification's site, customer, text, date and time, taking every value from the
 * launching Intent. start packs a NotificationModel's fields into extras, and onCreate inflates
 * the binding before setupToolbar and populateViews read it. The toolbar's up button acts as back,
 * and logout is the only navigation behaviour exposed.
 */
package uk.co.quadelix.driver.feature.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.jobs.details.LogoutBehaviour
import app.binding.NotificationDetailsBinding
import javax.inject.Inject
import navigation.NavigationItem
import uk.co.quadelix.driver.R

class NotificationDetailActivity : NotificationDetailActivityBase() {

    /**
     * Lateinit: reading behaviours before injection throws.
     */
    @Inject
    lateinit var logoutBehaviour: LogoutBehaviour

    private lateinit var binding: NotificationDetailsBinding

    /**
     * Keys shared by start and populateViews; if one side's key changes, getStringExtra returns
     * null and that view shows no text.
     */
    companion object {
        private const val EXTRA_SITE_NAME = "EXTRA_SITE_NAME"
        private const val EXTRA_CUSTOMER_NAME = "EXTRA_CUSTOMER_NAME"
        private const val EXTRA_NOTIFICATION_TEXT = "EXTRA_NOTIFICATION_TEXT"
        private const val EXTRA_DATE = "EXTRA_DATE"
        private const val EXTRA_TIME = "EXTRA_TIME"

        fun start(context: Context, model: NotificationModel) {
            val intent = Intent(context, NotificationDetailActivity::class.java)
                .putExtra(EXTRA_SITE_NAME, model.siteName)
                .putExtra(EXTRA_CUSTOMER_NAME, model.customerName)
                .putExtra(EXTRA_NOTIFICATION_TEXT, model.text)
                .putExtra(EXTRA_DATE, model.date)
                .putExtra(EXTRA_TIME, model.time)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar and populateViews, which both dereference it.
        binding = NotificationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        populateViews()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            // Swaps the default up arrow for a close icon.
            setHomeAsUpIndicator(R.drawable.ic_close_orange_24dp)
        }
    }

    private fun populateViews() {
        binding.siteName.text = intent.getStringExtra(EXTRA_SITE_NAME)
        binding.customerName.text = intent.getStringExtra(EXTRA_CUSTOMER_NAME)
        binding.notificationText.text = intent.getStringExtra(EXTRA_NOTIFICATION_TEXT)
        binding.notificationDate.text = intent.getStringExtra(EXTRA_DATE)
        binding.notificationTime.text = intent.getStringExtra(EXTRA_TIME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up button enabled in setupToolbar; it is routed to back handling rather than
        // parent navigation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override val behaviours: List<NavigationItem> get() = listOf(logoutBehaviour)
}
