/*
 * addIssue files a reason against one area and reportIssueReason takes a reason alone; imagePlugin
 * holds the image list beside them.
 */
package issuereport

import app.imageupload.ItemListViewModel
import app.model.Area

/** Takes the issues that the report-issue dialog reports, for an area or for the whole site. */
interface IssueReporter {
    val imagePlugin: ItemListViewModel

    fun addIssue(area: Area, issue: IssueReason)

    fun reportIssueReason(issueReason: IssueReason)
}
