/*
 * Inflates fragment_job_confirmation, or binds an existing instance whose root is a ScrollView. It
 * exposes name and position entry fields with their labels, a CheckBox, and a signature area made
 * of an ImageView, its LinearLayout container, a label and a placeholder. bind resolves nine
 * children in declaration order and stops at the first absent one with a NullPointerException
 * naming its resource. Every child that bind finds is stored, so each public field maps to one
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class JobConfirmationBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText nameEntry;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final CheckBox noRepCheck;

  @NonNull
  public final EditText positionEntry;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final ImageView signatureArea;

  @NonNull
  public final LinearLayout signatureContainer;

  @NonNull
  public final TextView signatureLabel;

  @NonNull
  public final TextView signaturePlaceholder;

  /**
   * Only bind calls this constructor, after every view has been checked for null.
   */
  private JobConfirmationBinding(@NonNull ScrollView rootView, @NonNull EditText nameEntry,
      @NonNull TextView nameLabel, @NonNull CheckBox noRepCheck, @NonNull EditText positionEntry,
      @NonNull TextView positionLabel, @NonNull ImageView signatureArea,
      @NonNull LinearLayout signatureContainer, @NonNull TextView signatureLabel,
      @NonNull TextView signaturePlaceholder) {
    this.rootView = rootView;
    this.nameEntry = nameEntry;
    this.nameLabel = nameLabel;
    this.noRepCheck = noRepCheck;
    this.positionEntry = positionEntry;
    this.positionLabel = positionLabel;
    this.signatureArea = signatureArea;
    this.signatureContainer = signatureContainer;
    this.signatureLabel = signatureLabel;
    this.signaturePlaceholder = signaturePlaceholder;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_job_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search the root's descendants, not the root itself, so none of these ids may be on
      // the ScrollView.
      id = R.id.nameEntry;
      EditText nameEntry = ViewBindings.findChildViewById(rootView, id);
      if (nameEntry == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.noRepCheck;
      CheckBox noRepCheck = ViewBindings.findChildViewById(rootView, id);
      if (noRepCheck == null) {
        break missingId;
      }

      id = R.id.positionEntry;
      EditText positionEntry = ViewBindings.findChildViewById(rootView, id);
      if (positionEntry == null) {
        break missingId;
      }

      id = R.id.positionLabel;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      // Each signature view is resolved from the root, not from signatureContainer, so each only
      // needs to be somewhere under the root.
      id = R.id.signatureArea;
      ImageView signatureArea = ViewBindings.findChildViewById(rootView, id);
      if (signatureArea == null) {
        break missingId;
      }

      id = R.id.signatureContainer;
      LinearLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.signatureLabel;
      TextView signatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureLabel == null) {
        break missingId;
      }

      id = R.id.signaturePlaceholder;
      TextView signaturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (signaturePlaceholder == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root has another type. The
      // argument order must match the constructor's parameters: several arguments share the
      // TextView type, so a swap would still compile.
      return new JobConfirmationBinding((ScrollView) rootView, nameEntry, nameLabel, noRepCheck,
          positionEntry, positionLabel, signatureArea, signatureContainer, signatureLabel,
          signaturePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks positionLabel passes the first four lookups, leaves the block
    // with id set to R.id.positionLabel, and fails with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
