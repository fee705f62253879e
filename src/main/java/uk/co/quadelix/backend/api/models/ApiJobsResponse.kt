/*
 * Gson-mapped response whose data key holds the list of jobs.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiJobsResponse(
    @SerializedName("data")
    val jobs: List<ApiJob> = emptyList()
)
