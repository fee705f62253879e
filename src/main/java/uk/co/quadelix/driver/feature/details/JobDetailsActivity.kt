package uk.co.quadelix.driver.feature.details

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import navigation.NavigationItem
import com.google.android.gms.location.LocationServices
import databinding.JobDetailsBinding
import extensions.observe
import app.model.Image
import hilt.fragment.JobInputFragment
import fragments.JobSignatureFragment
import app.jobs.details.LogoutBehaviour
import app.permissions.PermissionRequestListener
import app.hilt.ReportIssueDialog
import app.hilt.isReportIssueDialogMissing
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.map.MapFragment
import uk.co.quadelix.driver.feature.drivers.DriverListFragment
import app.util.hideKeyboard
import app.util.openAppSettings
import app.util.resolveOrNull
import java.io.File
import javax.inject.Inject

class JobDetailsActivity : BaseHiltActivity() {
    companion object {
        private const val EXTRA_JOB_ID = "EXTRA_JOB_ID"

        /**
         * The request codes only need to differ within their own callback: 2 is matched in
         * onActivityResult, while 1 and 101 are both matched in onRequestPermissionsResult and so
         * must differ from each other.
         */
        private const val CAPTURE_PHOTO_REQUEST_ID = 2

        private const val PERMISSION_RESULT_ID = 1

        private const val LOCATION_REQUEST_CODE = 101

        /**
         * Both loadJob and startSession read this id.
         */
        fun startJobDetails(context: Context, id: Long) {
            context.startActivity(
                Intent(context, JobDetailsActivity::class.java)
                    .putExtra(EXTRA_JOB_ID, id))
        }
    }

    private lateinit var binding: JobDetailsBinding

    @Inject
    lateinit var logoutBehaviour: LogoutBehaviour

    @Inject
    lateinit var permissionBehaviour: PermissionRequestListener

    private lateinit var viewModel: DetailsInputModel
    private lateinit var headerViewModel: JobDetailsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /* Observes the photo events of the item list view model */
    private fun setupItemListViewModel() {
        // This is taken from viewModel, so it must be called only after setupViewModel.
        val itemListViewModel = viewModel.imagePlugin

        itemListViewModel.observePermissionRationale().observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleFilePermission(it) }
        }

        /* Storage may be disabled, in which case the user is directed to settings */
        itemListViewModel.observeBlocked().observe(this) { event ->
            event.getContentIfNotHandled()?.let { showSettingsPermissionDialog() }
        }

        itemListViewModel.observeImagePrepared().observe(this) { event ->
            event.getContentIfNotHandled()?.let { capturePhoto(this, it) }
        }

        itemListViewModel.observePrepareFailed().observe(this) { event ->
            event.getContentIfNotHandled()?.let { showPhotoAddFailure() }
        }

        itemListViewModel.observeSettingsLaunchFailed().observe(this) { event ->
            event.getContentIfNotHandled()?.let { showSettingsLaunchFailure() }
        }

        itemListViewModel.observeCameraLaunchFailed().observe(this) { event ->
            event.getContentIfNotHandled()?.let { showCameraLaunchFailure() }
        }

        /* Handle requests to remove a selected photo */
        itemListViewModel.observeRemoveImageRequest().observe(this) { event ->
            event.getContentIfNotHandled()?.let { photo ->
                showRemovePhotoDialog { itemListViewModel.deleteItem(photo) }
            }
        }

        itemListViewModel.observeRemoveFailed().observe(this) { event ->
            event.getContentIfNotHandled()?.let { showImageRemoveFailure() }
        }
    }

    /*
     * Either explains why file permission is needed or requests it directly.
     */
    private fun handleFilePermission(showDialog: Boolean) {
        // true means a rationale is shown first, and the permission is requested once it is
        // acknowledged.
        if (showDialog) {
            showStoragePermissionDialog()
        }
        else {
            requestFilePermission()
        }
    }

    /*
     * Shows the dialog informing the user they require file permissions
     * and runs the given listener when it is acknowledged.
     */
    private fun showFilePermissionDialog(listener: () -> Unit) : AppCompatAlertDialog {
        return AppCompatAlertDialog.Builder(this@JobDetailsActivity)
            .setTitle(R.string.require_file_permission)
            .setMessage(R.string.photo_needs_file_permission)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener()
            }
            .show()
    }

    /* Asks for file permission once the dialog is acknowledged */
    private fun showStoragePermissionDialog() : AppCompatAlertDialog {
        return showFilePermissionDialog(::requestFilePermission)
    }

    /*
     * Shows the file permission dialog which directs the user to the
     * settings of this app.
     */
    private fun showSettingsPermissionDialog() : AppCompatAlertDialog {
        // openAppSettings is given settingsLaunchFail so that a failure to open settings comes
        // back as an observeSettingsLaunchFailed event.
        return showFilePermissionDialog {
            /* Open the settings page for this app */
            openAppSettings(viewModel.imagePlugin::settingsLaunchFail)
        }
    }

    /*
     * Shows a confirmation dialog before a photo is removed.
     */
    private fun showRemovePhotoDialog(positive: () -> Unit) : AppCompatAlertDialog {
        return AppCompatAlertDialog.Builder(this@JobDetailsActivity)
            .setTitle(R.string.remove_photo)
            .setMessage(R.string.remove_photo_verification)
            .setPositiveButton(R.string.remove) { _, _ ->
                positive()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                /* Do nothing */
            }
            .show()
    }

    /*
     * Opens the camera app to capture a photo into the given file, or
     * reports a camera launch failure when no camera app is available.
     * */
    @SuppressLint("QueryPermissionsNeeded")
    private fun capturePhoto(context: Context, photo: Image): Any {
        // resolveOrNull yields null when no app can handle the capture intent. The return type is
        // Any because the result is either the intent or whatever cameraLaunchFail returns.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .resolveOrNull(context)
            /*
             * Ask app to save photo to this location to ensure the full size
             * image is returned under orientation variations
             * */
            ?.putExtra(MediaStore.EXTRA_OUTPUT, createPhotoUri(context, photo.path))
            ?.also {
                /* Open the camera app */
                startActivityForResult(it, CAPTURE_PHOTO_REQUEST_ID)
            }
            ?: viewModel.imagePlugin.cameraLaunchFail()
    }

    private fun createPhotoUri(context: Context, path: String): Uri {
        // getUriForFile throws IllegalArgumentException when the authority does not match a
        // declared FileProvider or the path lies outside its configured paths.
        return FileProvider.getUriForFile(
            context,
            getString(R.string.file_provider_authority),
            File(path))
    }

    /*
     * When the camera app returns, the photo that was being captured
     * is handed to the item list view model.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_PHOTO_REQUEST_ID && resultCode == RESULT_OK) {
            // Only a photo that the camera app saved is handed on; a cancelled capture adds none.
            onPhotoCaptured()
        }
    }

    private fun onPhotoCaptured() =
        viewModel.imagePlugin.apply {
            // The photo file is read with peekContent because capturePhoto already consumed this
            // event through getContentIfNotHandled; a second getContentIfNotHandled would return
            // null here and no photo would be added.
            observeImagePrepared().value?.peekContent()?.let { addItem(it) }
        }

    /*
     * Requests permission to read data from external storage.
     * */
    private fun requestFilePermission() {
        // The result arrives in onRequestPermissionsResult under PERMISSION_RESULT_ID.
        requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            PERMISSION_RESULT_ID)
    }

    /*
     * Handles the results of the file and location permission requests.
     * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries whatever the outcome, so the item list view model reevaluates the permission
        // state itself.
        if (requestCode == PERMISSION_RESULT_ID) {
            /* Trigger permissions update */
            viewModel.imagePlugin.retry()
        }
        // The location is fetched when either location permission was granted, coarse alone
        // included; an empty (interrupted) result fetches nothing and asks no more.
        if (requestCode == LOCATION_REQUEST_CODE
            && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            fetchCurrentLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Setup view with view binding
        binding = JobDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* Set the toolbar in the project */
        setSupportActionBar(binding.toolbar)
        //Show back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //Show icon
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title is hidden; the job location and address views give the header instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Every back stack change updates the header to match the fragment now on top.
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }

        // A missing extra becomes -1, which is passed unchanged to both loadJob and startSession.
        val id = intent.getLongExtra(EXTRA_JOB_ID, -1L)

        // Order matters: setupViewModel assigns viewModel, and setupItemListViewModel reads
        // viewModel.imagePlugin, so swapping those two calls fails on the uninitialised
        // lateinit.
        setupHeaderViewModel(id)
        setupViewModel(id)
        setupItemListViewModel()
    }

    /*
     * Informs the header of the fragment that is currently on top
     * of the back stack.
     * */
    private fun onBackStackChanged() {
        // These names must match the addToBackStack names exactly. "Driver List" has no case, so
        // it falls to onDefault, as does an empty back stack.
        when (topBackStackEntry()?.name) {
            "Confirmation" ->
                headerViewModel.onConfirmation()
            "Opening Hours" ->
                headerViewModel.onOpeningHours()
            "Signature" ->
                headerViewModel.onSignature()
            "Map" ->
                headerViewModel.onMap()
            "SnowTeam" ->
                headerViewModel.onSnowTeam()
            "ReportIssue" ->
                headerViewModel.onReportIssue()
            else ->
                headerViewModel.onDefault()
        }
    }

    private fun topBackStackEntry(): FragmentManager.BackStackEntry? {
        // The top entry is the one at the last index; null when the back stack is empty.
        return supportFragmentManager
            .takeIf { it.backStackEntryCount > 0 }
            ?.let { it.getBackStackEntryAt(it.backStackEntryCount - 1) }
    }

    /* Binds the job header to its view model and loads the job */
    private fun setupHeaderViewModel(jobId: Long) {
        ViewModelProvider(this, viewModelFactory).get(JobDetailsViewModel::class.java).apply {
            observe(this@JobDetailsActivity, headerVisible) {
                binding.jobLocationGroup.isVisible = it
            }
            /* Show the site name at the top */
            observe(this@JobDetailsActivity, siteName, binding.jobLocation::setText)
            /* Show the site address underneath the site name */
            observe(this@JobDetailsActivity, address, binding.jobAddress::setText)
            observe(this@JobDetailsActivity, hasPadlockCode) {
                binding.secondaryButton.isVisible = it
            }

            /* Note notifications and dialogs */
            padlockNoteEvents.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showAlertDialog(it) }
            }

            /* Request a map be opened */
            jobIdEvents.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showSingleLocationMap(it) }
            }

            reportIssueEvents.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showReportIssueDialog() }
            }

            binding.primaryButton.setOnClickListener {
                publishJobId()
            }

            binding.secondaryButton.setOnClickListener {
                publishPadlockNote()
            }

            binding.tertiaryButton.setOnClickListener {
                reportIssue()
            }

            /* Updates the View Model with the job id */
            loadJob(jobId)

            // onBackStackChanged reads this field, so it must be set before any fragment is
            // pushed.
            headerViewModel = this
        }
    }

    /* Observes the navigation and state events of the details view model */
    private fun setupViewModel(jobId: Long) {
        ViewModelProvider(this, viewModelFactory).get(DetailsInputModel::class.java).apply {
            startEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showDetailsFragment() }
            }

            confirmationEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showConfirmationFragment() }
            }

            signatureEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showSignatureFragment() }
            }

            /* Indicate issue reporting is in progress */
            observe(this@JobDetailsActivity, busyLive,
                this@JobDetailsActivity::changeLoadingVisibility)

            /* Indicate issue reporting is complete */
            reportResultEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showReportSubmitted(it) }
            }

            driverListEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showDriverListFragment() }
            }

            snowTeamEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showSnowTeamFragment() }
            }

            // The pair is read as (jobId, areaId), matching MapFragment.newAreaInstance.
            areaMapEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { showMapFragment(it.first, it.second) }
            }

            notOnSiteEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let {
                    Toast.makeText(
                        this@JobDetailsActivity,
                        R.string.user_not_on_site_error,
                        Toast.LENGTH_SHORT).show()
                }
            }

            /* Update the location held by the view model */
            locationRequestEventLive.observe(this@JobDetailsActivity) { event ->
                event.getContentIfNotHandled()?.let { fetchCurrentLocation() }
            }

            // Start a session with the current job id
            startSession(jobId)

            // Assigned last, after the observers are registered; the handlers and
            // setupItemListViewModel read this field, so it must be set before onCreate returns.
            viewModel = this
        }
    }

    /* Shows the report issue dialog unless the fragment manager forbids it */
    private fun showReportIssueDialog() {
        // The report issue event is dropped when the dialog cannot be shown.
        if (supportFragmentManager.isReportIssueDialogMissing()) {
            ReportIssueDialog(viewModel.issueReporter).showIn(supportFragmentManager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button behaves exactly like the system back button, including
                // hiding the keyboard.
                onBackPressed()
                /* Consume the event to prevent other actions */
                true
            }
            else -> {
                //Provide default behaviour
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        //Remove any visible software keyboards
        hideKeyboard()
        // The keyboard is hidden before the fragment is popped or the activity closes.
        super.onBackPressed()
    }

    /*
     * Shows a dialog box with the title and body of a note.
     * */
    private fun showAlertDialog(note: Note) : AlertDialog {
        return AlertDialog.Builder(this)
            .setTitle(note.title)
            .setMessage(note.body)
            .setPositiveButton(R.string.acknowledge) { _, _ ->
                /* Allow the dialog to be dismissed */
            }
            .setCancelable(false)
            .show()
    }

    /*
     * Controls the visibility of the loading indicator.
     * */
    private fun changeLoadingVisibility(visible: Boolean) {
        // Hidden on every change, so the keyboard does not cover the loading state or the result
        // toast.
        binding.loading.isVisible = visible
        /* Ensure the keyboard doesn't obstruct messages */
        hideKeyboard()
    }

    /*
     * Passes the last known device location to the view model, requesting
     * location permissions first when neither has been granted.
     * */
    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        val locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Permission is requested only when both are missing; coarse alone is enough to read the
        // last location.
        if (isMissingLocationPermission()) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_REQUEST_CODE)
        }
        else {
            /* Find the most recent recorded location */
            locationClient
                .lastLocation
                .addOnSuccessListener { location : Location? ->
                    if (location != null) {
                        viewModel.submitReport(location.latitude to location.longitude)
                    }
                }
        }
    }

    /*
     * Indicates whether neither fine nor coarse location permission is granted.
     *
     * @return true when no location permission has been granted.
     */
    private fun isMissingLocationPermission() : Boolean {
        /* Check permission for fine location */
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                /* Check permission for coarse location */
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
    }

    /*
    * Shows the job confirmation fragment.
    * */
    private fun showConfirmationFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        /* Set custom animation */
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
        transaction
            .replace(R.id.jobFragmentContainer, JobConfirmationFragment.newInstance())
            .addToBackStack("Confirmation")
            .commit()
    }

    /*
    * Launch the map for a job and one of its areas.
    * */
    private fun showMapFragment(jobId: Long, areaId: Long) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer,
                MapFragment.newAreaInstance(jobId, areaId))
            .addToBackStack("Map")
            .commit()
    }

    /*
    * Launch the map for a given job.
    * */
    private fun showSingleLocationMap(jobId: Long) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer,
                MapFragment.newInstance(jobId))
            .addToBackStack("Map")
            .commit()
    }

    /*
     * Shows the job input fragment without adding it to the back stack.
     * */
    private fun showDetailsFragment() {
        // No back stack entry is added, so this commit does not fire onBackStackChanged, and this
        // fragment never becomes a named top entry.
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer,
                JobInputFragment())
            .commit()
    }


    /*
     * Launch the signature fragment
     * */
    private fun showSignatureFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer, JobSignatureFragment())
            .addToBackStack("Signature")
            .commit()
    }

    /*
     * Launch the snow team fragment
     * */
    private fun showSnowTeamFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer, JobSnowTeamFragment())
            .addToBackStack("SnowTeam")
            .commit()
    }

    /*
     * Launch the driver list fragment
     * */
    private fun showDriverListFragment() {
        // This name is not matched in onBackStackChanged, so the header shows its default state
        // here.
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobFragmentContainer, DriverListFragment.getInstance())
            .addToBackStack("Driver List")
            .commit()
    }

    /*
     * Tells whether the report was submitted or queued and closes the job
     * */
    private fun showReportSubmitted(online: Boolean) {
        /* Display processing mode toast */
        Toast.makeText(this,
            if (online) {
                R.string.report_submitted
            }
            else {
                R.string.report_added_to_queue
            },
            Toast.LENGTH_SHORT)
            /* Make the message visible */
            .show()

        /* Close the job details */
        finish()
    }

    private fun showPhotoAddFailure() {
        Toast.makeText(this, R.string.photo_add_failure, Toast.LENGTH_SHORT).show()
    }

    private fun showCameraLaunchFailure() {
        Toast.makeText(this, R.string.camera_launch_fail, Toast.LENGTH_SHORT).show()
    }

    private fun showSettingsLaunchFailure() {
        Toast.makeText(this, R.string.settings_launch_fail, Toast.LENGTH_SHORT).show()
    }

    private fun showImageRemoveFailure() {
        Toast.makeText(this, R.string.image_remove_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Logout and permission handling are supplied as navigation behaviours.
     */
    override val behaviours: List<NavigationItem> get() {
        /* Return the list of behaviours supported by this activity */
        return listOf(
            logoutBehaviour,
            permissionBehaviour
        )
    }

}
