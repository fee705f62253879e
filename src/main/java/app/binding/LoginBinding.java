/*
 * Holds the views of the login screen layout, resolved by id in a single pass through bind, which
 * inflate calls after building the layout. A missing required view ends construction with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.quadelix.driver.R;

/**
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * views of one inflated layout.
 */
public final class LoginBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextInputEditText pinInputEditText;

  @NonNull
  public final AutoCompleteTextView txtDateOfBirth;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * dobInputLayout, imageView2 and pinInputLayout must exist for bind to succeed but are not
   * stored.
   */
  private LoginBinding(@NonNull FrameLayout root, @NonNull TextInputLayout dobInputLayout,
      @NonNull ImageView imageView2, @NonNull TextView loginButton,
      @NonNull TextInputEditText pinInputEditText, @NonNull TextInputLayout pinInputLayout,
      @NonNull AutoCompleteTextView txtDateOfBirth, @NonNull TextView versionName,
      @NonNull ConstraintLayout viewContent, @NonNull ProgressBar viewLoading) {
    this.root = root;
    this.loginButton = loginButton;
    this.pinInputEditText = pinInputEditText;
    this.txtDateOfBirth = txtDateOfBirth;
    this.versionName = versionName;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so the layout root itself is returned and bound; the parent
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of the block, leaving its id in id for the message.
    missingId: {
      id = R.id.dobInputLayout;
      TextInputLayout dobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pinInputEditText;
      TextInputEditText pinInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinInputEditText == null) {
        break missingId;
      }

      id = R.id.pinInputLayout;
      TextInputLayout pinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinInputLayout == null) {
        break missingId;
      }

      // The date of birth field must be an AutoCompleteTextView in the layout, or the assignment
      // throws ClassCastException.
      id = R.id.txtDateOfBirth;
      AutoCompleteTextView txtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or the cast throws ClassCastException.
      return new LoginBinding((FrameLayout) rootView, dobInputLayout, imageView2, loginButton,
          pinInputEditText, pinInputLayout, txtDateOfBirth, versionName, viewContent, viewLoading);
    }
    // The message carries the resource name of the missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
