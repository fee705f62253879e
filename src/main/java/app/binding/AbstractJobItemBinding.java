/*
 * Abstract data binding for the site card. It keeps the layout's six text views as final fields
 * and holds the card's @Bindable variables as protected fields for subclasses, which pass the
 * views in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import uk.co.quadelix.driver.feature.jobs.JobDisplayModel;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * Base of the site card's binding (list_item_site_overview): its text views and its variables.
 */
public abstract class AbstractJobItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView subtitleTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rangeIndicatorTxt;

  /**
   * Every variable starts null, and the layout's expressions must cope with that. highlighted and
   * completed are boxed Booleans, so null is a third state next to true and false.
   */
  @Bindable
  @Nullable
  protected String name;

  @Bindable
  @Nullable
  protected String description;

  @Bindable
  @Nullable
  protected String address;

  @Bindable
  @Nullable
  protected Boolean highlighted;

  @Bindable
  @Nullable
  protected String subtitle;

  @Bindable
  @Nullable
  protected Boolean completed;

  @Bindable
  @Nullable
  protected String code;

  @Bindable
  @Nullable
  protected List<JobDisplayModel> jobs;

  @Bindable
  @Nullable
  protected JobsViewModel sortOrder;

  protected AbstractJobItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView codeTxt, TextView nameTxt, TextView txtDot, TextView subtitleTxt, TextView title,
      TextView rangeIndicatorTxt) {
    // localFieldCount sets how many observable local fields the base binding keeps listeners for,
    // and onFieldChange below never asks for a rebind from any of them.
    super(bindingComponent, root, localFieldCount);
    // The views come from the subclass, which must pass them non-null as the annotations require.
    this.codeTxt = codeTxt;
    this.nameTxt = nameTxt;
    this.txtDot = txtDot;
    this.subtitleTxt = subtitleTxt;
    this.title = title;
    this.rangeIndicatorTxt = rangeIndicatorTxt;
  }

  /** No observable fields are bound, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
