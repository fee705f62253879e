/*
 * Binds a single ImageView to the text value and the details view model by passing both to the
 * image binding adapter's loadImage. Setters record which input changed in a bit mask and request
 * a rebind. executeBindings later takes and clears that mask and reloads the image if any bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;

import uk.co.quadelix.driver.feature.details.DetailsViewModel;

public class DetailsImageBinding extends DetailsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  // views
  @NonNull
  private final ImageView imageView;

  // dirty flag
  private long dirtyFlags = -1L;

  public DetailsImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  private DetailsImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);

    // Fails at construction when no binding component was supplied, naming ImageBindingAdapter,
    // rather than failing at the first bind.
    ensureBindingComponentIsNotNull(ImageBindingAdapter.class);
    this.imageView = (ImageView) bindings[0];
    this.imageView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 marks a full rebind, while bits 1 and 2 are set by setText and setDetails, so the
      // mask 7 in executeBindings covers all three.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    {
      // Returns false for an ID it does not own so the caller can tell the variable was not
      // applied; a value of the wrong type for a known ID throws ClassCastException.
      if (4 == variableId) {
        setText((String) variable);
      } else if (12 == variableId) {
        setDetails((DetailsViewModel) variable);
      } else {
        return false;
      }
      return true;
    }
  }

  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setDetails(@Nullable DetailsViewModel details) {
    this.details = details;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a setter that runs during binding sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    DetailsViewModel details = this.details;

    // Any change reloads the image with both current values; for example setText alone leaves the
    // mask at 1, and 1 & 7 is non-zero.
    if ((dirtyFlags & 7L) != 0) {
      mBindingComponent.getImageBindingAdapter().loadImage(this.imageView, text, details);
    }
  }
}
