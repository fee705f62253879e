/*
 * Shows the job confirmation step, where a representative's name, position and signature are
 * entered before the report is finished. The DetailsInputModel is fetched in onCreate, so it must
 * be set before onCreateOptionsMenu and onViewCreated use it. bindViewModel pushes the
 * representative plugin's LiveData into the views and sends text edits, the no-representative
 * toggle and signature taps back to it. The finish menu item is enabled by the model's validity
 * stream, and choosing it calls finishReport.
 */
package uk.co.quadelix.driver.feature.details

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.JobConfirmationBinding
import app.tracking.AnalyticsLogger
import extensions.onTextChanged
import extensions.observe
import java.io.File
import javax.inject.Inject
import signature.RepresentativePlugin
import uk.co.quadelix.driver.R

class JobConfirmationFragment : BaseDetailsHiltFragment() {

    companion object {
        fun newInstance() = JobConfirmationFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsLogger

    lateinit var model: DetailsInputModel
    private lateinit var binding: JobConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is scoped to the activity, so other fragments that use the same activity and
        // factory get this same DetailsInputModel instance.
        model = ViewModelProvider(requireActivity(), viewModelFactory).get(DetailsInputModel::class.java)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.job_confirmation, menu)

        // The observer is tied to the view lifecycle, so the item's enabled state follows
        // representative validity only while the view exists. If the item is missing, the safe
        // call skips it.
        model.getRepresentativeValidLive().observe(viewLifecycleOwner) { isEnabled ->
            menu.findItem(R.id.finishAction)?.isEnabled = isEnabled
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = JobConfirmationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.finishAction -> {
                model.finishReport()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the orientation to unspecified each time this fragment starts, so the screen
        // follows the device.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(view)
        setHasOptionsMenu(true)
    }

    private fun clearEntryFields(unit: Unit) {
        binding.nameEntry.setText("")
        binding.positionEntry.setText("")
    }

    private fun manageRepresentativeFieldVisibility(isVisible: Boolean) {

        // All six representative views share one visibility flag, and GONE also frees their layout
        // space.
        listOf(binding.positionEntry, binding.positionLabel, binding.nameEntry, binding.nameLabel, binding.signatureLabel, binding.signatureContainer).forEach {

            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun updateSignatureImage(signaturePath: String?, view: View) {

        // With no signature path, the image is cleared and hidden and the placeholder takes its
        // place. Otherwise the image loads from the parsed URI.
        if (signaturePath == null) {

            binding.signatureArea.setImageResource(android.R.color.transparent)
            binding.signatureArea.visibility = View.GONE
            binding.signaturePlaceholder.visibility = View.VISIBLE
        } else {
            binding.signatureArea.visibility = View.VISIBLE
            binding.signaturePlaceholder.visibility = View.GONE
            binding.signatureArea.setImageURI(Uri.parse(signaturePath))
        }
    }

    private fun bindViewModel(view: View) {

        with(model.representativePlugin) {

            // Each event's content is read once through getContentIfNotHandled. A null event, or
            // one already handled, ends the callback without clearing the fields.
            clearCanvasEvent.observe(viewLifecycleOwner) { event ->
                val unit = event?.getContentIfNotHandled() ?: return@observe
                clearEntryFields(unit)
            }

            // Deletes the file at the path the plugin emits, but only for an event that has not
            // been handled yet.
            fileToDeleteEvent.observe(viewLifecycleOwner) { event ->
                val path = event?.getContentIfNotHandled() ?: return@observe
                File(path).delete()
            }

            observe(representativeVisible, ::manageRepresentativeFieldVisibility)

            observe(signaturePath) { updateSignatureImage(it, view) }

            // A null noRep value shows the box unchecked.
            binding.noRepCheck.isChecked = noRep.value ?: false

            // A click listener fires only on user taps, so setting isChecked in code above does
            // not call toggleNoRep.
            binding.noRepCheck.setOnClickListener {

                onNoRepClicked(this@with, it)
            }

            // Seeded from the current value before onTextChanged attaches. Null becomes an empty string, as
            // in the setter below.
            binding.nameEntry.setText(name.value ?: "")

            binding.nameEntry.onTextChanged {

                setName(it ?: "")
            }

            // Position follows the same order as the name field: seed the text first, then listen
            // for changes.
            binding.positionEntry.setText(position.value ?: "")

            binding.positionEntry.onTextChanged {

                setPosition(it ?: "")
            }

            binding.signatureContainer.setOnClickListener {

                onSignatureClicked(it)
            }
        }
    }

    private fun onNoRepClicked(plugin: RepresentativePlugin, view: View) {

        plugin.toggleNoRep()
    }

    private fun onSignatureClicked(view: View) {
        model.emitSignature()
    }
}
