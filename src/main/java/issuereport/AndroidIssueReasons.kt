/*
 * Supplies issue reason texts from Android string resources; each getter reads the resources on
 * every access, so the lists are rebuilt each time and never cached.
 */
package issuereport

import android.content.Context
import files.R

class AndroidIssueReasons(private val context: Context) : IssueReasons {
    override val otherReason: String get() = context.resources.getString(R.string.report_issue_other)
    override val siteIssues: List<String>
        get() = context.resources.getStringArray(R.array.site_issues).toList()
    override val siteAreaIssues: List<String>
        get() = context.resources.getStringArray(R.array.site_area_issues).toList()
}
