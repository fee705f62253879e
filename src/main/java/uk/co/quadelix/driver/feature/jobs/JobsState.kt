/*
 * Holds one emission of job data: the jobs and whether location is available.
 */
package uk.co.quadelix.driver.feature.jobs

import app.model.Job

data class JobsState(val jobs: List<Job>, val hasLocation: Boolean)
