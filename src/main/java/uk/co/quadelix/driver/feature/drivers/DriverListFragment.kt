/*
 * Screen that loads drivers, shows them as a selectable list, and on confirm passes the selection
 * on to the details input model. Both view models come from the activity's provider in onCreate,
 * so they outlive this fragment's view. onViewCreated builds the adapter first, then starts
 * loading, then subscribes the adapter and the loading and error handlers to the view model's
 * LiveData. The loading flag swaps the progress view and the list. An error opens a dialog that
 * can't be dismissed by cancelling, and its OK button pops this screen.
 */
package uk.co.quadelix.driver.feature.drivers

import extensions.observe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DriverListSelectionBinding
import app.sites.Event
import javax.inject.Inject
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.details.DetailsInputModel

@AndroidEntryPoint
class DriverListFragment : Hilt_DriverListFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var model : DriverListSelectionViewModel
    private lateinit var inputModel : DetailsInputModel

    private lateinit var binding : DriverListSelectionBinding
    private lateinit var adapter: DriverListSelectionAdapter

    companion object {
        @JvmStatic
        fun getInstance() = DriverListFragment()
    }

    /**
     * The progress view and the list are never visible at the same time.
     */
    private fun manageState(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.driverList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * getContentIfNotHandled yields the message only once, so a null or already handled event
     * shows the generic error string instead.
     */
    private fun presentError(message: Event<String?>?) {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(R.string.unable_to_load_drivers)
                .setMessage(message?.getContentIfNotHandled() ?: getString(R.string.an_error_occurred))
                .setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                    activity?.supportFragmentManager?.popBackStack()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    private fun setUpList(model: DriverListSelectionViewModel) {
        adapter = DriverListSelectionAdapter(model)
        binding.driverList.adapter = adapter
    }

    private fun setUpViewModelSubscriptions(model : DriverListSelectionViewModel) {
        observe(model.driversLiveData, adapter::updateItems)
        observe(model.error) {
            presentError(it)
        }
        observe(model.loading) {
            manageState(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing requireActivity() scopes both view models to the activity, so any fragment of
        // that activity gets the same instances from the same provider.
        model = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DriverListSelectionViewModel::class.java)
        inputModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DetailsInputModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DriverListSelectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setUpViewModelSubscriptions binds adapter::updateItems, or
        // the lateinit field would throw.
        setUpList(model)
        model.getDrivers()
        setUpViewModelSubscriptions(model)
        binding.confirmButton.setOnClickListener {
            // The current selection is handed to the plugin before it is saved for the session,
            // and the screen is then popped.
            inputModel.additionalDriversPlugin.onDriversChanged(model.listOfDrivers)
            model.saveDriversForSession()
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
