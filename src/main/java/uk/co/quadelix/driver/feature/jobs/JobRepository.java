/*
 * Job data contract: one-shot reads as Single, a continuous stream of job lists as Flowable, plus
 * updates and a cache reset.
 */
package uk.co.quadelix.driver.feature.jobs;

import app.model.Job;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface JobRepository {

  Single<List<Job>> getAllJobs();

  Flowable<List<Job>> observeJobs();

  Single<List<Job>> loadJob(long jobId);

  void updateJobs(List<Job> jobs);

  void clearCache();
}
