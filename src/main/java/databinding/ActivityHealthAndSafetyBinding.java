/*
 * Inflates the health and safety layout and exposes its root frame, which is the only bound view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uk.co.quadelix.driver.R;

/**
 * View binding of activity_health_and_safety: the container that holds the health and safety
 * fragment is the layout's root.
 */
public final class ActivityHealthAndSafetyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityHealthAndSafetyBinding(@NonNull FrameLayout fragmentContainer) {
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return fragmentContainer;
  }

  @NonNull
  public static ActivityHealthAndSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the root, for example with
    // setContentView.
    View root = inflater.inflate(R.layout.activity_health_and_safety, null, false);
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityHealthAndSafetyBinding((FrameLayout) root);
  }
}
