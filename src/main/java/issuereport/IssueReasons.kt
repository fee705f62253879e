package issuereport

/**
 * Source of reason texts; the preset check looks only in the site issues, not the area issues.
 */
interface IssueReasons {
    val otherReason: String
    fun isPresetReason(reason: String) = reason in siteIssues
    val siteIssues: List<String>
    val siteAreaIssues: List<String>
}
