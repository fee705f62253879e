/*
 * View binding for one driver row, built only through its static methods. inflate creates the
 * views and passes the root to bind. bind finds the check box and name text by id and wraps them
 * together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

/**
 * View binding of list_item_driver: one driver of the picker, with its check box.
 */
public final class DriverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox nameCheckBox;

  @NonNull
  public final TextView nameText;

  private DriverListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox nameCheckBox,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameCheckBox = nameCheckBox;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the row the parent's layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListItemBinding bind(@NonNull View rootView) {
    CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, R.id.nameCheckBox);
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
    // A layout that lacks either id fails here with this message instead of failing later on a
    // null view.
    if (nameCheckBox == null || nameText == null) {
      throw new NullPointerException("Missing required view in list_item_driver");
    }
    // The root must be a LinearLayout, or this cast throws.
    return new DriverListItemBinding((LinearLayout) rootView, nameCheckBox, nameText);
  }
}
