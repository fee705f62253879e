/*
 * View binding whose layout is a single TextView. That view is both the root and phoneText, so
 * there are no ids to look up and no bind method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.quadelix.driver.R;

/**
 * View binding of list_item_phone: one phone number of the snow team, which is its whole row.
 */
public final class PhoneRowBinding implements ViewBinding {
  @NonNull
  public final TextView phoneText;

  private PhoneRowBinding(@NonNull TextView phoneText) {
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return phoneText;
  }

  @NonNull
  public static PhoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a TextView. Attaching with a null parent fails at
    // addView.
    return new PhoneRowBinding((TextView) root);
  }
}
