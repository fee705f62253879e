/*
 * Inflates or wraps the card layout for one area list item and looks up its child views. It
 * exposes the area name, the yes, no and view-map buttons and the issue section as fields. inflate
 * builds the view tree and hands it to bind. bind resolves every required child by ID and throws
 * if any is absent, so a returned binding holds no null views. The root of the layout must be a
 * MaterialCardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import uk.co.quadelix.driver.R;

/**
 * Binding for layout: list_item_area
 */
public final class AreaItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnViewMap;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ConstraintLayout issueLayout;

  @NonNull
  public final TextView issueReason;

  /**
   * Receives every view that bind found; the view with ID issue is stored under the name
   * issueLayout.
   */
  private AreaItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView areaName,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnViewMap,
      @NonNull MaterialButton btnYes, @NonNull TextView completedText,
      @NonNull LinearLayout contentAreaName, @NonNull View divider,
      @NonNull ConstraintLayout issue, @NonNull TextView issueReason,
      @NonNull TextView issueReasonLabel) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.btnNo = btnNo;
    this.btnViewMap = btnViewMap;
    this.btnYes = btnYes;
    this.issueLayout = issue;
    this.issueReason = issueReason;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // for the root without adding it. The add below happens only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      MaterialButton btnViewMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.completedText;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.contentAreaName;
      LinearLayout contentAreaName = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.issue;
      ConstraintLayout issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.issue_reason;
      TextView issueReason = ViewBindings.findChildViewById(rootView, id);
      if (issueReason == null) {
        break missingId;
      }

      id = R.id.issue_reason_label;
      TextView issueReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (issueReasonLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a MaterialCardView.
      return new AreaItemBinding((MaterialCardView) rootView, areaName, btnNo, btnViewMap, btnYes,
          completedText, contentAreaName, divider, issue, issueReason, issueReasonLabel);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message; for
    // example a missing btnNo is reported by its entry name btnNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
