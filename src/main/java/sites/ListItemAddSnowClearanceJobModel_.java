/*
 * Epoxy row for the add snow clearance job entry, binding only the jobs view model into its
 * layout.
 */
package sites;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * Epoxy data-binding model of the "add snow clearance job" row: it hands the layout its view
 * model (binding variable 12).
 */
public class ListItemAddSnowClearanceJobModel_ extends DataBindingEpoxyModel {
  private JobsViewModel viewModel;

  public ListItemAddSnowClearanceJobModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ListItemAddSnowClearanceJobModel_ viewModel(JobsViewModel viewModel) {
    // Runs before the write because Epoxy rejects changes to a model already added to a
    // controller.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with this id, so a mismatched
    // layout fails at bind time.
    if (!dataBinding.setVariable(12, viewModel)) {
      throw new IllegalStateException("The layout has no viewModel variable.");
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_add_snow_clearance_job;
  }
}
