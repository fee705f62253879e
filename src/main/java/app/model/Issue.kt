/*
 * Ties a free-text message to the job it concerns through jobId.
 */
package app.model

data class Issue(val jobId: Long, val message: String)
