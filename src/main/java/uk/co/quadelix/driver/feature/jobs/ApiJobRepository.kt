/*
 * Fetches the jobs since a given time from the backend API and converts each API job into an app
 * Job. The start time is sent to getJobs in whole seconds.
 */
package uk.co.quadelix.driver.feature.jobs

import io.reactivex.Single
import app.model.Job
import org.joda.time.DateTime
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.api.models.ApiJobsResponse
import uk.co.quadelix.backend.api.models.ApiModelConverter

class ApiJobRepository(
    private val repo: QuadeLixRetrofitApi
) : JobsByDateSource {
    override fun getJobsForDate(since: DateTime): Single<List<Job>> {
        // Integer division truncates to whole seconds; for example, 1,700,000,000,999 ms becomes
        // 1,700,000,000.
        return repo.getJobs(since.millis / 1000).map(this::extractJobs)
    }

    private fun extractJobs(response: ApiJobsResponse): List<Job> {
        return response.jobs.map { ApiModelConverter.fromApiModel(it) }
    }
}
