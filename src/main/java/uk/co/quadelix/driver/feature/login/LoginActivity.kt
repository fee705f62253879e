/*
 * Runs the login screen. It sends the PIN and the picked date of birth to LoginViewModel, and that
 * view model drives the login button's enabled state, the date field text, a loading view, error
 * dialogs and the move to the health-and-safety screen. SessionExpiryViewModel shows a
 * session-expired dialog, and it is initialised only when the launching intent carries a true
 * LoggedOut extra. A nullable field ensures only one date picker opens at a time. The companion
 * object builds the launching intents, either leaving the task as it is or clearing it.
 */
package uk.co.quadelix.driver.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.binding.LoginBinding
import extensions.observe
import extensions.onTextChanged
import org.joda.time.DateTime
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivity

class LoginActivity : LoginActivityBase() {
    /**
     * This is non-null from the moment showDatePicker creates a picker until the picker's dismiss
     * listener clears it, and requestDatePicker reads it as the open-picker guard.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * This must be assigned before onCreate runs, because both view models are fetched through it
     * there; reading it while unset throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: LoginBinding

    /**
     * These lazy views read binding on first use, so touching them before onCreate assigns binding
     * throws.
     */
    private val loginButton by lazy { binding.loginButton }
    private val dateOfBirthInput by lazy { binding.txtDateOfBirth }
    private val pinInputEditText by lazy { binding.pinInputEditText }
    private val versionLabel by lazy { binding.versionName }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        versionLabel.text = getString(R.string.version, "1.4.6")

        bindViewModel(ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java))
        observeSessionExpiry(ViewModelProviders.of(this, viewModelFactory).get(SessionExpiryViewModel::class.java))
    }

    private fun showDatePicker(onDateSelected: (Long) -> Unit) {
        val maxDate = DateTime.now().millis
        val dateValidator =
            CalendarConstraints.Builder()
                .setOpenAt(DateTime.now().millis)
                .setEnd(maxDate)
                .setValidator(DateValidatorPointBackward.now())
                .build()

        // The end bound hides the months after this one and the validator the days after today;
        // selection 0 preselects the epoch day rather than today.
        datePicker = MaterialDatePicker
            .Builder
            .datePicker()
            .setTitleText(getString(R.string.date_of_birth))
            .setSelection(0)
            .setCalendarConstraints(dateValidator)
            .build().apply {
                // The selection arrives as UTC epoch milliseconds for the chosen day and is passed
                // to the callback unchanged.
                addOnPositiveButtonClickListener { onDateSelected(it) }
                addOnDismissListener { datePicker = null }

                show(supportFragmentManager, "DatePicker")
            }
    }

    private fun LoginViewModel.requestDatePicker() {
        // A tap can both focus the field and click it, so this stops a second picker opening while
        // one is still showing, or still on its way there; dismissing it lets the next one open.
        if (datePicker == null) {
            showDatePicker(this::setDateOfBirth)
        }
    }

    /**
     * A null message falls back to the generic error text, and because cancelling is turned off,
     * only OK closes the dialog.
     */
    private fun showErrorDialog(errorMessage: String?) {
        AlertDialog.Builder(this)
            .setTitle(R.string.authentication_error)
            .setMessage(errorMessage ?: getString(R.string.an_error_occurred))
            .setPositiveButton(R.string.ok) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    private fun navigateToHealthAndSafety() {
        // The loading view is hidden first because this activity is not finished, so going back to
        // it shows the form again.
        updateLoadingState(false)
        HealthAndSafetyActivity.start(this)
    }

    private fun LoginViewModel.bindDateField() {
        dateOfBirthInput.apply {
            setOnClickListener { requestDatePicker() }
            setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    requestDatePicker()
                }
            }

            inputType =
                InputType.TYPE_NULL // Stop the keyboard from popping up when the field is clicked
        }
    }

    private fun bindViewModel(viewModel: LoginViewModel) {
        // The button and the keyboard's Done action both go through submitIfValid.
        loginButton.setOnClickListener { viewModel.submitIfValid() }
        // Returning true marks Done as handled; any other action returns false and keeps its
        // default behaviour.
        pinInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                viewModel.submitIfValid()
                true
            } else {
                false
            }
        }

        pinInputEditText.onTextChanged(viewModel::setPin)

        viewModel.bindDateField()

        // Navigation runs only when getContentIfNotHandled returns non-null, and the content
        // itself is not used.
        viewModel.navigationEvent().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { navigateToHealthAndSafety() }
        })
        observe(viewModel.submitEnabled(), loginButton::setEnabled)
        // Text in the date field comes only from this observer, because the field takes no typed
        // input.
        observe(viewModel.dateOfBirthText()) { dateOfBirthInput.setText(it) }
        observe(viewModel.loading(), ::updateLoadingState)
        viewModel.errorEvent().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { message -> showErrorDialog(message) }
        })
    }

    private fun observeSessionExpiry(viewModel: SessionExpiryViewModel) {
        viewModel.sessionExpiredEvent.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                AlertDialog.Builder(this)
                    .setTitle(R.string.session_expired)
                    .setMessage(R.string.have_been_logged_out)
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setCancelable(false)
                    .show()
            }
        })

        // start() adds no extra, so this defaults to false there; only startAfterLogout passes
        // true and so triggers init.
        val isUserLoggingOut = intent.getBooleanExtra("LoggedOut", false)
        if (isUserLoggingOut) {
            viewModel.init()
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        binding.run {
            // Each call leaves exactly one of the form and the loading view visible.
            viewContent.visibility = if (isLoading) View.GONE else View.VISIBLE
            viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun start(context: Context) {
            // This launches without task flags or the LoggedOut extra, so the session view model
            // is not initialised.
            val intent = createIntent(context)

            context.startActivity(intent)
        }

        /** Opens this screen in place of [activity], which is finished. */
        fun immediatelyGoTo(activity: Activity) {
            start(activity)
            activity.finish()
        }

        fun startAfterLogout(context: Context) {
            startWithLoggedOut(context, true)
        }

        fun startNormally(context: Context) {
            startWithLoggedOut(context, false)
        }

        private fun createIntent(context: Context) =
            Intent(context, LoginActivity::class.java)

        private fun startWithLoggedOut(
            context: Context,
            loggedOut: Boolean
        ) {
            // CLEAR_TASK with NEW_TASK removes every activity in the target task first, so this
            // screen is its only activity and back does not return to earlier screens.
            context.startActivity(
                createIntent(context)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("LoggedOut", loggedOut)
            )
        }
    }
}
