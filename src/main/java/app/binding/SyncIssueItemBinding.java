/*
 * View binding for one sync issue row, built by inflate or bind. bind requires four views by id
 * but keeps only address, location and type. There is no parentless inflate, so a parent can
 * always be given for the row's LayoutParams.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class SyncIssueItemBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView type;

  /**
   * label is checked by bind but not stored, so no field exposes it.
   */
  private SyncIssueItemBinding(@NonNull ConstraintLayout root, @NonNull TextView address,
      @NonNull TextView label, @NonNull TextView location, @NonNull TextView type) {
    this.root = root;
    this.address = address;
    this.location = location;
    this.type = type;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyncIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the row root is returned; the view is added to the parent
    // separately when asked.
    View root = inflater.inflate(R.layout.list_item_sync_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncIssueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Required even though no field keeps it; a row layout without it fails here.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SyncIssueItemBinding((ConstraintLayout) rootView, address, label, location, type);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
