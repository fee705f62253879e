/*
 * Base for a job list item binding holding a single bindable input, the jobs view model, stored in
 * a protected field for a subclass to assign and read when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

public abstract class JobItemBindingBase extends ViewDataBinding {
  @Bindable
  protected JobsViewModel jobActions;

  protected JobItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** No observable fields are bound, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
