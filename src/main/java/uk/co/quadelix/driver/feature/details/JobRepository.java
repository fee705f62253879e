/*
 * Looks up a job, or its site id, by id as a Maybe that may complete empty, and saves a Report.
 */
package uk.co.quadelix.driver.feature.details;

import app.model.Job;
import app.model.Report;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface JobRepository {
    Maybe<Job> getJobById(long id);

    Completable saveJob(Report job);

    Maybe<Long> getSiteId(long id);
}
