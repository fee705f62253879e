package app.jobs

import app.model.Area
import issuereport.IssueReason

/**
 * One area of a job as the work entry lists it: its answer in [done] (true when the work was
 * done there, false when not, null while unanswered) and the issue reported against it, if any.
 */
data class AreaEntry(
    val area: Area,
    val done: Boolean? = null,
    val issueReason: IssueReason? = null
)
