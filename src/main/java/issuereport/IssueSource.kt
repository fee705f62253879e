/*
 * Local store of pending issues: loading returns a stream, while saving and deleting return
 * nothing.
 */
package issuereport

import app.model.Issue
import io.reactivex.Flowable

/**
 * Issues reported on a site that wait to be uploaded.
 */
interface IssueSource {
    fun loadIssues(): Flowable<List<Issue>>

    fun saveIssue(issue: Issue)

    fun deleteIssue(issue: Issue)
}
