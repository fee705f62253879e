package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import app.model.Job

class JobDetailsViewModel2 {

    val proactiveContract = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<String>()
    val statusMessages = MutableLiveData<List<String>>()

    fun updateFromJob(job: Job) {
        proactiveContract.postValue(job.isProactiveContract())
        // A null message leaves the previous value in place.
        job.site?.snowContractor?.name?.let {
            statusMessage.setValue(it)
        }
        job.site?.snowContractor?.phoneNumbers?.let {
            statusMessages.setValue(it)
        }
    }

    /**
     * Only a present message other than the not-on-contract text counts as proactive.
     */
    private fun Job?.isProactiveContract() = this?.site?.snowContractor?.name != null && this.site?.snowContractor?.name != "Not on a Proactive Contract (snow)"

    companion object
}
