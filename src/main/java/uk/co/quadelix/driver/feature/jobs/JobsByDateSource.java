package uk.co.quadelix.driver.feature.jobs;

import app.model.Job;

import io.reactivex.y_2;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Looks up jobs by a Joda DateTime.
 */
public interface JobsByDateSource {
    y_2<List<Job>> getJobsForDate(DateTime date);
}
