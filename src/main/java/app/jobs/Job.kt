package app.jobs

import app.model.Area
import issuereport.IssueReason

/**
 * One area of a job as the work entry lists it: whether the work was done there (null while
 * unanswered) and the issue reported against it, if any.
 */
data class Job(
    val area: Area,
    val checked: Boolean? = null,
    val issueReason: IssueReason? = null
)
