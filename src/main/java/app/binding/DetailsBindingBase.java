/*
 * Base for the details binding that holds two bindable inputs, a text value and the details view
 * model, which a subclass sets and reads when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.quadelix.driver.feature.details.DetailsViewModel;

public abstract class DetailsBindingBase extends ViewDataBinding {
  /**
   * Protected so the subclass setters can assign it directly before requesting a rebind.
   */
  @Bindable
  protected String text;

  @Bindable
  protected DetailsViewModel details;

  protected DetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** No observable fields are bound, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
