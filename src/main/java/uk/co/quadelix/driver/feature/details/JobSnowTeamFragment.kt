/*
 * Shows the snow team's contractor name and phone numbers from the activity-scoped
 * DetailsInputModel. The factory is set from outside, onCreate fetches the shared view model,
 * onCreateView inflates the binding, and onViewCreated attaches the adapter and collects both snow
 * team streams into the views.
 */
package uk.co.quadelix.driver.feature.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding.ContactSubteamBinding
import app.lifecycle.collect

class JobSnowTeamFragment : BaseHiltFragment() {

    /**
     * Must be assigned before onCreate, which reads it; otherwise lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DetailsInputModel
    private lateinit var binding: ContactSubteamBinding
    private lateinit var numbersAdapter: TextListAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so it outlives this fragment's view and is shared with anything
        // asking the same activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DetailsInputModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent container; the fragment attaches the returned root.
        binding = ContactSubteamBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired here because the binding only exists after onCreateView.
        numbersAdapter = TextListAdapter(viewModel.snowTeamPlugin)
        // The adapter is created for each view, so a recreated view gets a fresh one over the same
        // plugin.
        binding.contactNumbersList.adapter = numbersAdapter
        collect(viewModel.snowTeamPlugin.contractorName) {
            binding.contractorName.setText(it)
        }
        collect(viewModel.snowTeamPlugin.phoneNumbers) {
            // Each emission replaces the whole list and redraws every row, with no item diffing.
            numbersAdapter.items = it
            numbersAdapter.notifyDataSetChanged()
        }
    }
}
