/*
 * Links a named media file at a path to a job and an optional report.
 */
package app.job.model

data class DbMedia(
        val jobId: Long,
        val reportId: Long?,
        val name: String,
        val path: String
)
