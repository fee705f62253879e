/*
 * A report contributor that is also handed the chosen issue reason.
 */
package issuereport

import plugins.DataChangeListener

/** Puts a reported site issue into the report. */
interface ReportSiteIssuesPlugin : DataChangeListener {
    fun selectReason(reason: IssueReason)
}
