/*
 * Uploads an issue by posting its message under its job id to the API and returns the call's
 * Completable unchanged.
 */
package issuereport

import app.model.Issue
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.api.models.ApiIssue

class RetrofitIssueUploader(private val api: QuadeLixRetrofitApi) : IssueUploader {
    private fun Issue.toApiIssue() = ApiIssue(message)
    override fun uploadIssue(issue: Issue): io.reactivex.Completable {
        return api.postIssue(issue.jobId, issue.toApiIssue())
    }
}
