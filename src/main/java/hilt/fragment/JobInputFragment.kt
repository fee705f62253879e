/*
 * Runs the job-details input screen: product amount, area list, extra drivers, contact button,
 * padlock code, photos and the next step. Two view models come from the activity's store in
 * onCreate, then onCreateView inflates the binding and onViewCreated wires observers, so that
 * order must hold. State flows from the models into the views through LiveData observers and
 * collect, while typed product amounts flow back through setProductUsed. The next button and the
 * menu action both call proceed and are enabled from the same inputValidLive value.
 */
package hilt.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.hilt.ReportIssueDialog
import app.hilt.isReportIssueDialogMissing
import app.jobs.AreaEntry
import app.jobs.list.JobAdapter
import app.binding.JobInputBinding
import app.lifecycle.EventObserver
import app.lifecycle.collect
import com.google.android.material.button.MaterialButton
import issuereport.IssueReasons
import javax.inject.Inject
import photos.widget.photosWidget
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.DetailsInputModel
import uk.co.quadelix.driver.feature.drivers.DriverListSelectionViewModel

class JobInputFragment : HiltFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var issueReasons: IssueReasons

  private lateinit var model: DetailsInputModel

  private lateinit var driverModel: DriverListSelectionViewModel

  private lateinit var jobAdapter: JobAdapter

  private lateinit var binding: JobInputBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Scoped to the activity, so other fragments in the same activity share this instance.
    // onCreateView and onViewCreated read model, so it must be assigned here.
    model = ViewModelProvider(requireActivity(), viewModelFactory).get(DetailsInputModel::class.java)

    // Uses the same activity store, so a driver list chosen on another screen of this activity is
    // visible here.
    driverModel =
      ViewModelProvider(requireActivity(), viewModelFactory).get(DriverListSelectionViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each setup call below uses binding and viewLifecycleOwner, which only exist once
    // onCreateView has returned.
    observeInputs()

    setupAreaList()
    setupAddDriversClick()

    // Applies the current driver list once now; observePadlockCodeAndDrivers repeats this on every
    // driverListUpdate event.
    updateDriverState()

    observeContactState()
    observeProductType()
    observeApplicationRate()

    observeNext()

    observePadlockCodeAndDrivers()

    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    inflater.inflate(R.menu.job_input, menu)

    // The menu's next action and btnNext follow the same inputValidLive value, so both are enabled
    // and disabled together.
    model.inputValidLive.observe(viewLifecycleOwner) {
      // findItem may return null, and the safe call then skips the update.
      menu.findItem(R.id.nextAction)?.isEnabled = it
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    R.id.nextAction -> {
      model.proceed()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // All setup methods read this lateinit binding, so nothing may touch it before this line.
    binding = JobInputBinding.inflate(inflater)

    // The composition is disposed when the fragment's view lifecycle ends, not when the fragment
    // itself is destroyed.
    binding.imagesComposeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    binding.imagesComposeView.setContent {
      photosWidget(model.imagePlugin)
    }

    return binding.root
  }

  override fun onDestroyView() {
    // Clears every child of the container that holds this view before the base teardown runs.
    if (view != null) {
      (view?.parent as ViewGroup?)?.removeAllViews()
    }

    super.onDestroyView()
  }

  private fun observeInputs() {
    // setText fires onTextChanged below, so each pushed amount is sent back to setProductUsed as a
    // string.
    model.productPlugin.amounts.observe(
        viewLifecycleOwner,
        EventObserver { used ->
          binding.productUsedEntry.setText(used.toString())
        })

    model.productPlugin.resetEvents.observe(
      viewLifecycleOwner, EventObserver<Unit> {
      // After a reset the stored amount is read again, and a null amount empties the field.
      val used = model.productPlugin.amountLive.value
      binding.productUsedEntry.setText(used?.toString() ?: "")
    })

    binding.productUsedEntry.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ) {
          }

          override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ) {
            // Runs on every edit with the whole text, including an empty string, and leaves the
            // parsing to setProductUsed.
            model.productPlugin.setProductUsed(charSequence.toString())
          }

          override fun afterTextChanged(editable: Editable?) {
          }
        })
  }

  private fun showPadlockCode(code: String) {
    // The PIN layout is only ever made visible here, never hidden again.
    binding.pinLayout.visibility = View.VISIBLE
    binding.pinCode.setText(code)
  }

  private fun setupAreaList() =
    binding.areaList.run {
      isFocusable = false

      layoutManager = LinearLayoutManager(this@JobInputFragment.context)

      // The adapter gets both the areas plugin and the model, so row actions can reach either one.
      jobAdapter = JobAdapter(model.areasPlugin, model)

      adapter = jobAdapter
    }.also {
      collect(model.areasPlugin.jobs, ::updateAreas)

      model.areasPlugin.openJobEvents.observe(
          viewLifecycleOwner,
          EventObserver {
            with(childFragmentManager) {
              // Showing the dialog only when none is present stops repeated open events from
              // stacking dialogs.
              if (isReportIssueDialogMissing()) {
                val reporter = model.issueReporter

                ReportIssueDialog(reporter, it).showIn(this)
              }
            }
          })
    }

  private fun setupAddDriversClick() {
    binding.addDriversButton.setOnClickListener { model.emitDriverList() }
  }

  private fun updateDriverState() {
    model.additionalDriversPlugin.onDriversChanged(driverModel.listOfDrivers)
    // Both a null list and an empty list hide the label.
    binding.additionalDriversLabel.visibility =
        if ((driverModel.listOfDrivers?.isNotEmpty() == true)) View.VISIBLE
        else View.GONE
  }

  private fun updateAreas(jobs: List<AreaEntry>) {
    jobAdapter.updateItems(jobs)
    jobAdapter.notifyDataSetChanged()
    // The header is shown once jobs arrive but is not hidden again if the list later becomes
    // empty.
    if (jobs.isNotEmpty()) {
      binding.completedHeader.visibility = View.VISIBLE
    }
  }

  private fun disableButton(button: MaterialButton) {
    button.isEnabled = false
    // Dims the button so the disabled state is visible; enableButton restores full opacity.
    button.alpha = .35f
  }

  private fun enableButton(button: MaterialButton) {
    button.isEnabled = true
    button.alpha = 1f
  }

  private fun observeContactState() = collect(model.proactiveContract) { canContact ->
    if (canContact) {
      // The listener is attached only when contact is allowed. Later false values disable the
      // button but keep the listener.
      binding.contactSnowTeamButton.setOnClickListener { model.emitSnowTeam() }

      enableButton(binding.contactSnowTeamButton)
    } else {
      disableButton(binding.contactSnowTeamButton)
    }
  }

  private fun observeProductType() = collect(model.productTypeLive) {
    binding.productTypeText.setText(it)
  }

  private fun observeNext() {
    binding.nextButton.setOnClickListener { model.proceed() }

    collect(model.inputValidLive) {
      // Only isEnabled changes here, without the alpha dimming used for the contact button.
      binding.nextButton.isEnabled = it
    }

    model.zeroProductEventLive.observe(
      viewLifecycleOwner,
      EventObserver {
        // Not cancelable, so the user must press OK, which only closes the dialog.
        AlertDialog.Builder(requireContext())
          .setTitle(getString(R.string.dialog_title_zero_product_amount_not_allowed))
          .setMessage(R.string.dialog_body_zero_product_amount_not_allowed)
          .setPositiveButton(R.string.ok) { _, _ -> }
          .setCancelable(false)
          .show()
      })
  }

  private fun observeApplicationRate() = collect(model.applicationRateLive) {
    // A null rate becomes setText(null), which shows an empty field.
    binding.applicationRateText.setText(it?.toString())
  }

  private fun observePadlockCodeAndDrivers() {
    collect(model.padlockCodeLive) { showPadlockCode(it) }

    driverModel.driverListUpdate.observe(viewLifecycleOwner, EventObserver { updateDriverState() })
  }

  companion object
}
