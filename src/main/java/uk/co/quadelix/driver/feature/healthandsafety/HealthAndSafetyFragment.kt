/*
 * Asks the driver the health and safety question. Yes records completion in the user auth
 * repository and opens the job list; no shows a banner that stops progress until it is closed;
 * back is passed to the hosting activity. The repository is fetched from the application graph in
 * onViewCreated, so the click handlers depend on that having run.
 */
package uk.co.quadelix.driver.feature.healthandsafety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.HealthAndSafetyBinding
import app.injection.BaseApplication
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.jobs.JobListActivity

class HealthAndSafetyFragment : Fragment() {

    private lateinit var binding: HealthAndSafetyBinding
    lateinit var localUserAuthRepository: LocalUserAuthRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = HealthAndSafetyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app's one repository, so that its cache (which the splash reads) sees the answer.
        localUserAuthRepository = (requireActivity().application as BaseApplication).graph.userAuthRepository

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.yesButton.setOnClickListener {
            // Completion is written before the job list starts, and this screen is not finished,
            // so it stays underneath.
            markHealthAndSafetyCompleted()
            JobListActivity.start(requireContext())
        }

        binding.noButton.setOnClickListener {
            showBanner()
        }

        binding.closeButton.setOnClickListener {
            // Closing only hides the banner and saves nothing, so the question stays unanswered.
            binding.cantProgressView.visibility = View.GONE
        }
    }

    private fun showBanner() {
        binding.cantProgressView.visibility = View.VISIBLE
    }

    private fun markHealthAndSafetyCompleted() {
        localUserAuthRepository.setHealthAndSafetyCompleted(true)
    }
}
