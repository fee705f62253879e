/*
 * Wraps the frame layout of the signature screen and finds the SignaturePad inside it. inflate
 * creates the tree and passes it to bind, which throws naming the signature pad's ID if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import uk.co.quadelix.driver.R;

/**
 * Binding for layout: fragment_signature
 */
public final class SignatureFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SignaturePad signaturePad;

  private SignatureFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.signaturePad = signaturePad;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new SignatureFragmentBinding((FrameLayout) rootView, signaturePad);
    }
    // Reached only when the lookup above found nothing; getResourceName turns the ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
