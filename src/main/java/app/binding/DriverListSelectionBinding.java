/*
 * Inflates fragment_driver_list_selection, or binds an existing instance, and gives typed access
 * to a confirm Button, a RecyclerView and a ProgressBar under a ConstraintLayout root. bind looks
 * up four children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class DriverListSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor also receives the instructions TextView, but it keeps only the button, list
   * and progress bar as fields.
   */
  private DriverListSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView driverInstructions,
      @NonNull RecyclerView driverList, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.driverList = driverList;
    this.progress = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_driver_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmDriverSelection;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This view is required even though it has no field: a layout without driverInstructions
      // fails the bind.
      id = R.id.driverInstructions;
      TextView driverInstructions = ViewBindings.findChildViewById(rootView, id);
      if (driverInstructions == null) {
        break missingId;
      }

      id = R.id.driverRecyclerView;
      RecyclerView driverList = ViewBindings.findChildViewById(rootView, id);
      if (driverList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, after every child
      // lookup has passed.
      return new DriverListSelectionBinding((ConstraintLayout) rootView, confirmButton,
          driverInstructions, driverList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only progress is absent, id still holds R.id.progress when the block is left,
    // and its resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
