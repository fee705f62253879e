/*
 * Data binding for a job row that attaches one click listener to its root; a click calls onRetry
 * on the current jobActions. Dirty bits in dirtyFlags, guarded by the binding's own lock, record
 * what changed. invalidateAll and setJobActions set them and request a rebind, and executeBindings
 * takes and clears them, attaching the listener only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickPositionListener;

import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * Binds a job list row so that a click anywhere on the row is forwarded to jobActions.
 */
public class SnowClearanceJobItemBinding extends JobItemBindingBase
    implements ClickPositionListener.PositionClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Maps view ids to slots in the bindings array. Slot 0 is the root, so mapBindings is asked
    // for 3 slots.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgIcon, 1);
    viewIds.put(R.id.textView2, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener clickListener;

  // dirty flag
  private long dirtyFlags = -1L;

  public SnowClearanceJobItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private SnowClearanceJobItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The icon and text view go to the base class from slots 1 and 2. Zero local fields means no
    // observable is tracked.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    // Tags the root view with this binding, in place of the tag cleared just above, so the binding
    // can later be found from its view.
    setRootTag(root);
    // The listener forwards the root's clicks to onItemClick on this binding.
    clickListener = new ClickPositionListener(this, 1);

    // Replaces the field's initial all-ones value with just the full-rebind bit, so the first pass
    // attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full rebind and bit 1 marks a jobActions change.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, or from any setter, until executeBindings clears the flags.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    {
      // 12 is the id that setJobActions also passes to notifyPropertyChanged. Any other id returns
      // false, so the caller knows the variable is not bound here.
      if (12 == variableId) {
        setJobActions((JobsViewModel) variable);
      } else {
        return false;
      }
      return true;
    }
  }

  public void setJobActions(@Nullable JobsViewModel jobActions) {
    this.jobActions = jobActions;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Callbacks added with addOnPropertyChangedCallback are told of the new value.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a flag set while this pass runs is kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only a full invalidation attaches the listener. Changing jobActions needs no rebind because
    // onItemClick reads the field at click time.
    if ((dirtyFlags & 2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, View v) {
    // jobActions != null
    boolean jobActionsJavaLangObjectNull = false;
    // jobActions
    JobsViewModel jobActions = this.jobActions;

    // Clicks before jobActions is set, or after it is set to null, do nothing. Neither position
    // nor view reaches onItemClicked.
    jobActionsJavaLangObjectNull = (jobActions) != (null);
    // jobActions is read once into a local, so the check and the call use the same object even if
    // the field changes in between.
    if (jobActionsJavaLangObjectNull) {


      jobActions.onRetry();
    }
  }
}
