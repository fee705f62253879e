/*
 * Loads the jobs for a given Joda-Time DateTime as a single asynchronous result.
 */
package uk.co.quadelix.driver.feature.jobs;

import app.model.Job;

import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

public interface JobsByDateSource {
    Single<List<Job>> getJobsForDate(DateTime date);
}
