/*
 * Shows a full-screen issue-report dialog whose Compose content is driven by an
 * IssueReasonViewModel shared with the host activity. The reporter and job arrive through the
 * constructor. onViewCreated fetches the view model, wires its dismiss and submit events and the
 * image count flow, then hands it the reporter and job through setup. The send menu item starts
 * submission, a submit event opens a confirmation alert, and OK there calls onReasonConfirmed.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.ReportIssueFragmentBinding
import app.jobs.AreaEntry
import app.lifecycle.collect
import dagger.hilt.android.AndroidEntryPoint
import issuereport.IssueReasonViewModel
import issuereport.IssueReporter
import javax.inject.Inject
import uk.co.quadelix.driver.R

@AndroidEntryPoint
class ReportIssueDialog(
    private val issueReporter: IssueReporter? = null,
    private val job: AreaEntry? = null
) : HiltInjectedFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ReportIssueFragmentBinding
    private lateinit var viewModel: IssueReasonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReportIssueDialogTheme)
        // Recreated by the system, the dialog has lost its reporter, which lives with the screen
        // that opened it, so it closes; the driver opens it again from that screen.
        if (issueReporter == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ReportIssueFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.sendOption) {
            viewModel.onSubmitClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; stretching it to both parent
        // dimensions makes the dialog fill the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Registers under TAG, which is the tag isReportIssueDialogMissing looks up.
     */
    fun showIn(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a reporter nothing is wired, because onCreate has already asked for dismissal.
        val issueReporter = issueReporter ?: return
        // Shared with the hosting activity
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IssueReasonViewModel::class.java)

        binding.reportIssueComposeView.setContent {
            ReportIssueScreen(viewModel, issueReporter.imagePlugin)
        }

        // Events are acted on only once, even after redelivery
        viewModel.dismissEvent.observe(viewLifecycleOwner, { event ->
            event?.getContentIfNotHandled()?.let { dismiss() }
        })
        // Each value emitted by the image count flow makes the view model refresh.
        collect(issueReporter.imagePlugin.getCount()) {
            viewModel.refresh()
        }
        viewModel.submitEvent.observe(viewLifecycleOwner, { event ->
            event?.getContentIfNotHandled()?.let { showConfirmDialog() }
        })

        // Runs only after both event observers and the image count collection are in place.
        viewModel.setup(issueReporter, job)
    }

    /**
     * Yields null and shows nothing when the fragment has no context; Cancel only closes the
     * alert.
     */
    private fun showConfirmDialog() = context?.let {
        AlertDialog.Builder(requireContext())
            .setTitle(it.getString(R.string.report_site_issue_confirm_dialog_title))
            .setMessage(it.getString(R.string.report_site_issue_confirm_dialog_body))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.onReasonConfirmed() }
            .show()
    }

    companion object {
        const val TAG = "ReportIssueDialog"
    }
}
