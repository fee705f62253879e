/*
 * Chained setters for one site row: each returns the builder, so a controller fills id, key,
 * texts, flags, tasks and view model in a single expression.
 */
package app.sites;

import java.util.List;

import uk.co.quadelix.driver.feature.jobs.JobDisplayModel;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * The setters of the site row's model, as the site list's controller fills them.
 */
public interface JobListItemModelBuilder {
  JobListItemModelBuilder id(long id);

  JobListItemModelBuilder setKey(CharSequence key);

  JobListItemModelBuilder setNotes(String notes);

  JobListItemModelBuilder setTitle(String title);

  JobListItemModelBuilder setSubtitle(String subtitle);

  JobListItemModelBuilder setStatus(String status);

  JobListItemModelBuilder setAddress(String address);

  /**
   * A boxed Boolean, so null can be passed here as well as true or false; the same holds for
   * setUrgent.
   */
  JobListItemModelBuilder setCompleted(Boolean completed);

  JobListItemModelBuilder setTasks(List<JobDisplayModel> tasks);

  JobListItemModelBuilder setUrgent(Boolean urgent);

  JobListItemModelBuilder setViewModel(JobsViewModel viewModel);
}
