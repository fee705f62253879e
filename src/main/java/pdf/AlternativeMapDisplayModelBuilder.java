/*
 * Epoxy row that binds a PDF map's model and the details view model into the list_item_pdf_map
 * layout; its setters chain.
 */
package pdf;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.details.AlternativeMapDisplayModel;
import uk.co.quadelix.driver.feature.details.DetailsViewModel;

/**
 * Epoxy data-binding model of a site's PDF map: it hands the layout the document (binding
 * variable 7) and the map's view model (12).
 */
public class AlternativeMapDisplayModelBuilder extends DataBindingEpoxyModel {
  private AlternativeMapDisplayModel model;
  private DetailsViewModel viewModel;

  /**
   * Epoxy hashes the CharSequence into the row's id, and rows with equal ids are diffed as the
   * same item.
   */
  public AlternativeMapDisplayModelBuilder id(CharSequence id) {
    super.id(id);
    return this;
  }

  public AlternativeMapDisplayModelBuilder model(AlternativeMapDisplayModel model) {
    // Called before the write because Epoxy throws if a model already added to a controller is
    // changed.
    onMutation();
    this.model = model;
    return this;
  }

  public AlternativeMapDisplayModelBuilder viewmodelparam(DetailsViewModel viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    dataBinding.setVariable(7, model);
    dataBinding.setVariable(12, viewModel);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_pdf_map;
  }
}
