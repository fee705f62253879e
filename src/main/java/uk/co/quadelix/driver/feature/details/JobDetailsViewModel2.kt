package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import app.model.Job

class JobDetailsViewModel2 {

    val proactiveContract = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<String>()
    val statusMessages = MutableLiveData<List<String>>()

    fun updateFromJob(job: Job) {
        proactiveContract.k(job.isProactiveContract())
        // A null message leaves the previous value in place.
        job.site?.snowContractor?.statusMessage?.let {
            statusMessage.m(it)
        }
        job.site?.snowContractor?.statusMessages?.let {
            statusMessages.m(it)
        }
    }

    /**
     * Only a present message other than the not-on-contract text counts as proactive.
     */
    private fun Job?.isProactiveContract() = this?.site?.snowContractor?.statusMessage != null && this.site?.snowContractor?.statusMessage != "Not on a Proactive Contract (snow)"

    companion object
}
