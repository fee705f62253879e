/*
 * Reads a job by id, either directly or as a Maybe, and deletes or archives it.
 */
package uk.co.quadelix.driver.feature.details;

import app.model.Job;

public interface JobLocalRepository {
    Job getJob(long id);

    io.reactivex.Maybe<Job> observeJob(long id);

    void deleteJob(long id);

    void archiveJob(long id);
}
