/*
 * Sends a Report for a status update and emits the resulting Report as a Single.
 */
package uk.co.quadelix.driver.feature.details;

import app.model.Report;

public interface JobStatusRepository {
    io.reactivex.Single<Report> updateJobStatus(Report job);
}
