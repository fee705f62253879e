/*
 * Backs issue storage with the database's issue DAO: loading maps each stored row to an Issue,
 * while saving and deleting pass only the job id and message to the DAO.
 */
package issuereport

import app.job.model.DbIssue
import app.model.Issue
import uk.co.quadelix.backend.db.QuadeLixDatabase

class DatabaseIssueSource(private val db: QuadeLixDatabase) : IssueSource {
    override fun loadIssues(): io.reactivex.Flowable<List<Issue>> =
        db.issueDao().getIssues().map { list -> list.map { it.toIssue() } }

    override fun saveIssue(issue: Issue) = db.issueDao().insert(issue.jobId, issue.message)

    override fun deleteIssue(issue: Issue) = db.issueDao().deleteIssue(issue.jobId, issue.message)
    private fun DbIssue.toIssue() = Issue(jobId, message)
}
