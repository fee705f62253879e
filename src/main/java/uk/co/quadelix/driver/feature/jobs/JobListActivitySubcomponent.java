/*
 * Declares the inject call that JobListActivityBase makes on its component to fill the activity's
 * fields.
 */
package uk.co.quadelix.driver.feature.jobs;

public interface JobListActivitySubcomponent {
  /** Field Injection */
  void inject(JobListActivity jobListActivity);
}
