/*
 * Inflates the fragment_contact_snow_team layout, or wraps a view already inflated from it, and
 * exposes its RecyclerView and TextView as typed fields. Both inflate paths end in bind, which
 * looks up each required child and throws if one is absent, so a returned instance always holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class ContactSubteamBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactNumbersList;

  @NonNull
  public final TextView contractorName;

  private ContactSubteamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactNumbersList, @NonNull TextView contractorName) {
    this.rootView = rootView;
    this.contactNumbersList = contactNumbersList;
    this.contractorName = contractorName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSubteamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSubteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while the
    // flag alone decides attachment; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_contact_snow_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSubteamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvContactNumbers;
      RecyclerView contactNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (contactNumbersList == null) {
        break missingId;
      }

      id = R.id.txtContractorName;
      TextView contractorName = ViewBindings.findChildViewById(rootView, id);
      if (contractorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContactSubteamBinding((LinearLayout) rootView, contactNumbersList,
          contractorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
