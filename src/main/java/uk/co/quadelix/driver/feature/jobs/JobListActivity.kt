/*
 * Shows the driver's list of sites with search, sort tabs, toolbar actions and a
 * location-permission flow. JobsViewModel drives it: each uiState value goes through updateState,
 * which picks which views are shown, and one-shot events open other screens or dialogs, each
 * handled only once through getContentIfNotHandled. AccountViewModel opens the account dialog and
 * sends an expired session back to login. Search text, tab choices, buttons, menu items and dialog
 * buttons are passed back to the view models. Location permission is requested in a different way
 * for each SDK level, and the results come back through onRequestPermissionsResult, told apart by
 * two request codes.
 */
package uk.co.quadelix.driver.feature.jobs

import android.app.Activity
import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel
import com.google.android.material.tabs.TabLayout
import app.binding.JobListBinding
import extensions.observe
import extensions.observer
import extensions.onTextChanged
import javax.inject.Inject
import location.LocationBehaviour
import app.jobs.details.LogoutBehaviour
import navigation.NavigationItem
import app.permissions.PermissionRequestListener
import app.util.openAppSettings
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.JobDetailsActivity
import uk.co.quadelix.driver.feature.login.LoginActivity
import uk.co.quadelix.driver.feature.notifications.NotificationsListActivity
import uk.co.quadelix.driver.feature.dordevio.DordeVioWebActivity
import uk.co.quadelix.driver.feature.dordevio.SnowClearingActivity
import uk.co.quadelix.driver.feature.sync.SyncQueueActivity
import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour

/**
 * Every injected lateinit field must be set before onCreate reads viewModelFactory; reading one
 * earlier throws UninitializedPropertyAccessException.
 */
class JobListActivity : JobListActivityBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var logoutBehaviour: LogoutBehaviour

    @Inject
    lateinit var permissionBehaviour: PermissionRequestListener

    @Inject
    lateinit var outdatedLocationsBehaviour: OutdatedLocationsBehaviour

    @Inject
    lateinit var locationBehaviour: LocationBehaviour

    /**
     * Assigned by setupSitesList, which runs before uiState is observed, so renderSites always
     * finds it set.
     */
    private lateinit var sitesController: SiteListController
    private lateinit var jobsViewModel: JobsViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var binding: JobListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first because every later step in onCreate and every click handler reads
        // binding.
        binding = JobListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // An empty title stops the toolbar from showing the activity label.
        title = ""

        accountViewModel = ViewModelProvider(this, viewModelFactory)
            .get(AccountViewModel::class.java)
            .apply {

                // Each account-name event opens the account dialog, with the name in its title.
                accountName.observe(
                    this@JobListActivity,
                    observer {
                        // Each event is acted on only when getContentIfNotHandled() yields a value.
                        it.getContentIfNotHandled()?.run(::showAccountDialog)
                    }
                )

                // A session-expiry event hands off to LoginActivity.startAfterLogout, whatever the
                // event's content.
                sessionExpiry.observe(
                    this@JobListActivity,
                    observer {
                        it.getContentIfNotHandled()?.run { LoginActivity.startAfterLogout(this@JobListActivity) }
                    }
                )
            }

        // Both view models come from the same owner and factory, so they outlive configuration
        // changes, and sortOption and searchText can be read back into the tabs and the search
        // field.
        jobsViewModel = ViewModelProvider(this, viewModelFactory)
            .get(JobsViewModel::class.java)

        jobsViewModel.also {
                // Must come before uiState is observed: renderSites calls sitesController.setData,
                // and a lateinit read before assignment throws.
                setupSitesList()
                setupSortTabs()
                observe(it.uiState, ::updateState)
                observe(it.uiState, ::updateState)

                // The event content is passed straight to JobDetailsActivity as the job to open.
                it.jobClickEvent.also { event ->
                    event.observe(
                        this,
                        observer { id ->
                            id.getContentIfNotHandled()?.run {
                                JobDetailsActivity.startJobDetails(this@JobListActivity, this)
                            }
                        }
                    )
                }

                // This event's content opens DordeVioWebActivity instead of the details screen.
                it.jobDetailEvent.also { event ->
                    event.observe(
                        this,
                        observer { id ->
                            id.getContentIfNotHandled()?.run {
                                DordeVioWebActivity.startActivity(this@JobListActivity, this)
                            }
                        }
                    )
                }

                // The context is captured first because inside run, this is the event's content,
                // not the activity.
                observe(it.navigateToSettings) { event ->
                    val context = this@JobListActivity
                    event.getContentIfNotHandled()?.run { SyncQueueActivity.start(context) }
                }

                // A denied-permission event starts a new request, chosen by SDK level in
                // onRequestLocationPermission.
                it.permissionDeniedEvent.also { event ->
                    event.observe(
                        this,
                        observer { deniedEvent ->
                            deniedEvent.getContentIfNotHandled()?.run {
                                onRequestLocationPermission()
                            }
                        }
                    )
                }

                // Opens the app's system settings and passes onExplanationDismissed as the
                // callback for openAppSettings.
                it.permissionRequestEvent.also { event ->
                    event.observe(
                        this,
                        observer { permissionRequestEvent ->
                            permissionRequestEvent.getContentIfNotHandled()?.run {
                                this@JobListActivity.openAppSettings(jobsViewModel::onExplanationDismissed)
                            }
                        }
                    )
                }

                // This event only shows a toast saying the settings screen could not be opened.
                it.explanationEvent.also { event ->
                    event.observe(
                        this,
                        observer { explanationEvent ->
                            explanationEvent.getContentIfNotHandled()?.run {
                                showSettingsLaunchFailure()
                            }
                        }
                    )
                }

                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // search field doesn't shift when text appears or is cleared.
                observe(it.hasSearchText) {
                    val defaultIcon = View.INVISIBLE
                    val icon = if (it) View.VISIBLE else defaultIcon

                    binding.clearIcon.visibility = icon
                }

                // A rationale event shows the dialog that makes the user either enable permissions
                // or cancel.
                it.permissionRationaleEvent.observe(
                    this,
                    observer { permissionRationaleEvent ->
                        permissionRationaleEvent.getContentIfNotHandled()?.run {
                            showPermissionsRequiredDialog()
                        }
                    }
                )

                // A failed driver-list load shows a dialog offering a retry.
                it.errorEvent.observe(
                    this,
                    observer { errorEvent ->
                        errorEvent.getContentIfNotHandled()?.run {
                            showDriverListFailedDialog()
                        }
                    }
                )

                // A job-info event shows a dialog that can't be dismissed without tapping OK.
                it.jobInfoEvent.observe(
                    this,
                    observer { jobInfoEvent ->
                        jobInfoEvent.getContentIfNotHandled()?.run {
                            showMalformedDataDialog()
                        }
                    }
                )

                // A retry event opens SnowClearingActivity.
                it.retryEvent.observe(
                    this,
                    observer { retryEvent ->
                        retryEvent.getContentIfNotHandled()?.run {
                            SnowClearingActivity.start(this@JobListActivity)
                        }
                    }
                )
            }

        // The settings button only appears in the Error state, where it asks the view model to
        // start a permission request; both update buttons trigger the same refresh.
        binding.settingsButton.setOnClickListener(::onSettingsButtonClick)
        binding.gpsFailureUpdate.setOnClickListener(::onRefreshClick)
        binding.normalUpdate.setOnClickListener(::onRetryClick)

        binding.searchInput.apply {
            // The saved text is restored before the change listener is attached, so restoring it
            // doesn't report a search change.
            setText(jobsViewModel.searchText)

            onTextChanged {
                // A null text is reported as an empty string, so the view model never receives
                // null.
                jobsViewModel.onSearchTextChanged(it.orEmpty())
            }
        }

        binding.clearIcon.setOnClickListener { onClearSearchClick(binding, it) }
    }

    private fun onClearSearchClick(binding: JobListBinding, view: View) {
        binding.searchInput.setText("")
    }

    private fun onRetryClick(view: View) {
        jobsViewModel.onRefresh()
    }

    private fun onSettingsButtonClick(view: View) {
        jobsViewModel.onRequestPermission()
    }

    private fun onRefreshClick(view: View) {
        jobsViewModel.onRefresh()
    }

    /**
     * Runs each time the screen becomes visible, including when returning from settings or another
     * screen, so the view model can reload.
     */
    override fun onStart() {
        super.onStart()
        jobsViewModel.onResume()
    }

    /**
     * The when covers the four SitesState subtypes, and each one results in a single showOnlyViews
     * call.
     */
    private fun updateState(siteListState: SitesState) {
        when (siteListState) {
            is SitesState.ShowSites -> renderSites(siteListState)
            is SitesState.Loading -> onUpdateStateLoading()
            is SitesState.Empty -> onUpdateStateEmpty()
            is SitesState.Error -> onUpdateStateError()
        }
    }

    /**
     * The Error state shows the permission explanation and the button that requests permission
     * again.
     */
    private fun onUpdateStateError() {
        showOnlyViews(
            binding.permissionStateTitle,
            binding.permissionStateDescription,
            binding.settingsButton
        )
    }

    private fun onUpdateStateEmpty() {
        showOnlyViews(binding.emptyStateTitle, binding.emptyStateDescription)
    }

    private fun onUpdateStateLoading() {
        showOnlyViews(binding.progressBar)
    }

    /**
     * Hides every view in the fixed list that wasn't passed in, then shows the ones that were. For
     * example, showOnlyViews(progressBar) sets the other ten views to GONE and progressBar to
     * VISIBLE. A view passed in but missing from the list is still made visible, so any new state
     * view must be added to the list, or it stays visible after a state change.
     */
    private fun showOnlyViews(vararg views: View) {
        (binding.run {
            listOf<View>(
                siteListRecyclerView,
                emptyStateTitle,
                emptyStateDescription,
                progressBar,
                permissionStateTitle,
                permissionStateDescription,
                sortContainer,
                searchContainer,
                binding.resultsFilteredTitle,
                gpsErrorContainer,
                settingsButton
            ).subtract(
                views.asList()
            )
        }).onEach { it.visibility = View.GONE }

        (views).onEach { it.visibility = View.VISIBLE }
    }

    /**
     * The data goes to the controller before visibility changes. For example, with hasLocationData
     * false and showEmptyResults true, the recycler, search, gpsErrorContainer and
     * resultsFilteredTitle are shown, and sortContainer is hidden.
     */
    private fun renderSites(siteListState: SitesState.ShowSites) {
        sitesController.setData(siteListState.sites)

        binding.run {

            val viewsToShow: List<View> = listOf(
                siteListRecyclerView,
                searchContainer,
                if (siteListState.hasLocationData) sortContainer else gpsErrorContainer
            ).let {
                if (siteListState.showEmptyResults) {
                    it + binding.resultsFilteredTitle
                } else {
                    it
                }
            }

            showOnlyViews(*viewsToShow.toTypedArray())
        }
    }

    private fun setupSitesList() {
        sitesController = SiteListController(this, jobsViewModel)
        binding.siteListRecyclerView.setController(sitesController)
    }

    /**
     * The saved option is selected before the listener is attached, so restoring the tab doesn't
     * call onSortOptionChanged. If the option isn't in sortOptions, indexOf gives -1, getTabAt
     * returns null and no tab is selected.
     */
    private fun setupSortTabs() {
        val currentSortOption = jobsViewModel.sortOption
        val initialTabIndex = sortOptions.indexOf(currentSortOption)

        binding.sortTabs.getTabAt(initialTabIndex)?.select()

        binding.sortTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position indexes sortOptions directly, so the tab order in the layout must
                // match it: position 0 is DISTANCE and position 1 is NAME.
                val sortOption = sortOptions[tab.position]
                jobsViewModel.onSortOptionChanged(sortOption)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The observers are registered here because the menu items exist only once the menu is
     * inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.job_list, menu)

        observe(jobsViewModel.locationAvailable) { outstandingSync ->

            val iconId = if (outstandingSync) {
                R.drawable.ic_cloud_upload_orange_24dp
            } else {
                R.drawable.ic_cloud_upload_grey_24dp
            }

            menu.findItem(R.id.syncOption).setIcon(iconId)
        }

        observe(jobsViewModel.notificationsEnabled) { hasUnreadMessages ->
            menu.findItem(R.id.messagesOption).apply {
                // The messages item is made visible when the first value arrives, with its icon
                // set by the same flag.
                isVisible = true
                val iconId = if (hasUnreadMessages) {
                    R.drawable.ic_mail_orange_24dp
                } else {
                    R.drawable.ic_mail_gray_24dp
                }
                setIcon(iconId)
            }
        }
        // Returning true makes Android show the menu.
        return true
    }

    /**
     * Each handled item returns true to consume the click; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.accountOption ->
                true.also { accountViewModel.onAccountClicked() }

            R.id.messagesOption ->
                true.also { NotificationsListActivity.start(this) }

            R.id.syncOption ->
                true.also { jobsViewModel.onSettingsOpened() }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showAccountDialog(name: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.you_are_logged_in, name))
            .setMessage(R.string.account_blurb)
            .setPositiveButton(
                R.string.logout,
                ::onLogoutConfirmed
            )
            .setNegativeButton(
                R.string.cancel,
                ::onCancelClick
            )
            .show()
    }

    private fun onCancelClick(dialogInterface: DialogInterface, id: Int) {}

    /**
     * Logs out, then clears the view model's jobs.
     */
    private fun onLogoutConfirmed(dialogInterface: DialogInterface, id: Int) {
        accountViewModel.logout()
        jobsViewModel.clearJobs()
    }

    private fun showSettingsLaunchFailure() {
        Toast.makeText(this, R.string.settings_launch_failure, Toast.LENGTH_LONG).show()
    }

    /**
     * Shown after the API 30 fine-location request returns, before background location is asked
     * for on its own.
     */
    @TargetApi(Build.VERSION_CODES.R)
    private fun showBackgroundLocationRationale() {
        val locationPermissionsBuilder = AlertDialog.Builder(this)
            .apply {
                setTitle(R.string.background_location_permission_title)
                setMessage(R.string.background_location_permission_message)
                setPositiveButton(
                    R.string.ok,
                    ::onBackgroundLocationConfirmed
                )
                setNegativeButton(
                    R.string.cancel,
                    ::onBackgroundLocationDeclined
                )
            }

        locationPermissionsBuilder.create().show()
    }

    /**
     * The background request uses PERMISSION_CODE, so its result goes to onPermissionResult rather
     * than showing this rationale again.
     */
    private fun onBackgroundLocationConfirmed(dialogInterface: DialogInterface, id: Int) {
        this.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            PERMISSION_CODE
        )
    }

    /**
     * Declining still reports a permission result, so the view model moves on without background
     * access.
     */
    private fun onBackgroundLocationDeclined(dialogInterface: DialogInterface, id: Int) {
        dialogInterface.dismiss()
        jobsViewModel.onPermissionResult()
    }

    /**
     * On API 29, fine and background location are asked for in a single request. On API 30 and
     * later, fine location is asked for first with PERMISSION_CODE_API30. Below 29, only fine
     * location is asked for. On API 31, for example: fine request, result code 2, rationale
     * dialog, OK, background request, result code 1, onPermissionResult.
     */
    private fun onRequestLocationPermission() {

        when {

            (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ->
                requestBackgroundLocationPermission()

            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ->
                requestFineLocationPermissionApi30()

            else -> requestFineLocationPermission()
        }
    }

    private fun requestFineLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_CODE
        )
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ),
            PERMISSION_CODE
        )
    }

    @TargetApi(Build.VERSION_CODES.R)
    private fun requestFineLocationPermissionApi30() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_CODE_API30
        )
    }

    /**
     * grantResults are not examined here: code 1 always reports to the view model and code 2
     * always shows the rationale, whether or not the permission was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE) {
            jobsViewModel.onPermissionResult()
        }

        if (requestCode == PERMISSION_CODE_API30) {
            // Show dialog informing user they need to enable background location
            showBackgroundLocationRationale()
        }
    }

    /**
     * Retry asks for a pull refresh.
     */
    private fun onDriverListRetry(dialogInterface: DialogInterface, id: Int) {
        jobsViewModel.onPullRefresh()
    }

    private fun onDriverListDismissed(dialogInterface: DialogInterface, id: Int) {}

    /**
     * Unlike the malformed-data dialog, this one can be dismissed with back or an outside tap.
     */
    private fun showDriverListFailedDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.driver_list_failed_alert_header)
            .setMessage(R.string.driver_list_failed_alert_body)
            .setPositiveButton(R.string.retry, ::onDriverListRetry)
            .setNegativeButton(R.string.cancel, ::onDriverListDismissed)
            .setCancelable(true)
            .show()
    }

    private fun onMalformedDataDismissed(dialogInterface: DialogInterface, id: Int) {}

    private fun showMalformedDataDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.malformed_data_need_to_contact_alert_title)
            .setMessage(R.string.malformed_data_need_to_contact_alert_message)
            .setPositiveButton(R.string.ok, ::onMalformedDataDismissed)
            .setCancelable(false)
            .show()
    }

    /**
     * The positive button acknowledges the denial, and the negative button reports a permission
     * result instead.
     */
    private fun onEnablePermissionsClick(dialogInterface: DialogInterface, id: Int) {
        jobsViewModel.acknowledgeDenied()
    }

    private fun onPermissionsCancelClick(dialogInterface: DialogInterface, id: Int) {
        jobsViewModel.onPermissionResult()
    }

    /**
     * Not cancelable, so the user must choose one of the two buttons.
     */
    private fun showPermissionsRequiredDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.location_permissions_required)
            .setMessage(R.string.permission_disclaimer_body)
            .setPositiveButton(
                "Enable Permissions",
                ::onEnablePermissionsClick
            )
            .setNegativeButton(
                R.string.cancel,
                ::onPermissionsCancelClick
            )
            .setCancelable(false)
            .show()
    }

    /**
     * Builds a new list on each read, holding the three injected behaviours in this order.
     */
    override val behaviours: List<NavigationItem>
        get() = listOf(
            logoutBehaviour,
            permissionBehaviour,
            outdatedLocationsBehaviour
        )

    companion object {

        // Tab order of the sort tabs
        private val sortOptions = arrayOf(JobSortOrder.DISTANCE, JobSortOrder.NAME)

        // The two codes tell apart results of the API 30 fine-location request and results of
        // every other request.
        private const val PERMISSION_CODE = 1
        private const val PERMISSION_CODE_API30 = 2

        // NEW_TASK with CLEAR_TASK makes this screen the root of a fresh task and removes every
        // activity that was already in it.
        fun start(context: Context) {
            val intent = Intent(context, JobListActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            context.startActivity(intent)
        }

        /** Opens this screen in place of [activity], which is finished. */
        fun immediatelyGoTo(activity: Activity) {
            start(activity)
            activity.finish()
        }
    }
}
