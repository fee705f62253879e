/*
 * View binding for one sync report row. bind looks up the address, location, name and type views
 * by id and stores all four. The first absent view stops binding with a NullPointerException
 * naming it.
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

public final class SyncReportItemBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * Unlike the issue row, every view this constructor receives is kept in a field.
   */
  private SyncReportItemBinding(@NonNull ConstraintLayout root, @NonNull TextView address,
      @NonNull TextView location, @NonNull TextView name, @NonNull TextView type) {
    this.root = root;
    this.address = address;
    this.location = location;
    this.name = name;
    this.type = type;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyncReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the row root is returned. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_sync_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncReportItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SyncReportItemBinding((ConstraintLayout) rootView, address, location, name, type);
    }
    // Converts the id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
