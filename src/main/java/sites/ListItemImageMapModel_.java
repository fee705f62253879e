/*
 * Epoxy row that binds a map image's address and the details view model into list_item_image_map.
 */
package sites;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.details.DetailsViewModel;

/**
 * Epoxy data-binding model of a site's map image: it hands the layout the image's address
 * (binding variable 4) and the map's view model (12).
 */
public class ListItemImageMapModel_ extends DataBindingEpoxyModel {
  private String imgUrl;
  private DetailsViewModel viewModel;

  /**
   * Sets Epoxy's id from the key, so the same key across builds is diffed as the same row.
   */
  public ListItemImageMapModel_ key(CharSequence key) {
    super.id(key);
    return this;
  }

  public ListItemImageMapModel_ imgUrl(String imgUrl) {
    onMutation();
    this.imgUrl = imgUrl;
    return this;
  }

  public ListItemImageMapModel_ viewModel(DetailsViewModel viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Each value is handed over as last set; one never set reaches the layout as null.
    dataBinding.setVariable(4, imgUrl);
    dataBinding.setVariable(12, viewModel);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_image_map;
  }
}
