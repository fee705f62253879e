package uk.co.quadelix.driver.feature.jobs;

import app.model.Job;

import io.reactivex.f_2;
import io.reactivex.y_2;

import java.util.List;

public interface JobRepository {

  y_2<List<Job>> getAllJobs();

  f_2<List<Job>> observeJobs();

  /**
   * Returns a list even though a single job id is given.
   */
  y_2<List<Job>> loadJob(long jobId);

  void saveJobs(List<Job> jobs);

  void clearCache();
}
