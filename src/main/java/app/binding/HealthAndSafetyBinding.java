/*
 * Inflates fragment_health_and_safety into a ConstraintLayout root, or binds a view already
 * inflated from it, and exposes back and close image buttons, yes and no text buttons and a nested
 * ConstraintLayout. bind checks seven child ids in order and throws a NullPointerException naming
 * the first one that is absent. Callers get this binding only through inflate with a parent and
 * flag, or through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class HealthAndSafetyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  @NonNull
  public final ConstraintLayout cantProgressView;

  /**
   * The constructor accepts seven views but keeps five; toolbar and txtErrorHeader are only
   * checked for presence.
   */
  private HealthAndSafetyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView noButton,
      @NonNull TextView yesButton, @NonNull ConstraintLayout cantProgressView,
      @NonNull Toolbar toolbar, @NonNull TextView txtErrorHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.cantProgressView = cantProgressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAndSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_health_and_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAndSafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnNo;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The lookup returns whatever view has this id cast to the declared type, so a view of
      // another type here throws ClassCastException rather than the missing-view error.
      id = R.id.cantProgressView;
      ConstraintLayout cantProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cantProgressView == null) {
        break missingId;
      }

      // The toolbar and the error header must both exist for binding to succeed, although no field
      // keeps them.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtErrorHeader;
      TextView txtErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorHeader == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; this cast runs only after all seven lookups
      // pass.
      return new HealthAndSafetyBinding((ConstraintLayout) rootView, backButton, closeButton,
          noButton, yesButton, cantProgressView, toolbar, txtErrorHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
