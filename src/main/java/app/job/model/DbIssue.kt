/*
 * Links a message to a job through jobId, under its own id.
 */
package app.job.model

data class DbIssue(
    val id: Long,
    val jobId: Long,
    val message: String
)
