package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding base that also carries a title string for subclasses.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected String title;
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

  /** No observable fields are bound, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
