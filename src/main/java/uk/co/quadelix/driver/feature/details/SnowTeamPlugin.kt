/*
 * Exposes a job's snow-contractor details as LiveData for a screen to observe. updateFromJob
 * refreshes them, and because it calls setValue it must run on the main thread.
 */
package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import app.model.Job

class SnowTeamPlugin {

    val proactiveContract = MutableLiveData<Boolean>()
    val contractorName = MutableLiveData<String>()
    val phoneNumbers = MutableLiveData<List<String>>()

    fun updateFromJob(job: Job) {
        // postValue delivers later, so observers see this flag after the name and numbers set
        // below.
        proactiveContract.postValue(job.isProactiveContract())
        // A null name leaves the previous value in place.
        job.site?.snowContractor?.name?.let {
            contractorName.setValue(it)
        }
        job.site?.snowContractor?.phoneNumbers?.let {
            phoneNumbers.setValue(it)
        }
    }

    /**
     * Only a present contractor name other than the not-on-contract text counts as proactive.
     */
    private fun Job?.isProactiveContract() = this?.site?.snowContractor?.name != null && this.site?.snowContractor?.name != "Not on a Proactive Contract (snow)"

    companion object
}
