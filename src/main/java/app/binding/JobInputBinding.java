/*
 * Inflates fragment_job_input, or binds an existing instance whose root is a NestedScrollView, and
 * exposes twelve of its views. These are driver controls, an area list, two buttons, a product
 * entry, a ComposeView for images, pin views, and the product type and application rate texts.
 * bind resolves sixteen ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. The scroll view is taken from the root rather than looked up. The
 * constructor takes eighteen views but keeps only those that have fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.quadelix.driver.R;

public final class JobInputBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The layout holds a ConstraintLayout, not a Button, at addDriversButton, so click handling goes
   * on that layout.
   */
  @NonNull
  public final ConstraintLayout addDriversButton;

  @NonNull
  public final TextView additionalDriversLabel;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final MaterialButton contactSnowTeamButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView completedHeader;

  @NonNull
  public final EditText productUsedEntry;

  @NonNull
  public final ComposeView imagesComposeView;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final TextView applicationRateText;

  @NonNull
  public final TextView productTypeText;

  /**
   * The parameter order follows the lookup order in bind. Several neighbouring parameters share
   * the TextView type, so reordering them would still compile but would bind the wrong views.
   */
  private JobInputBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addDriversButton, @NonNull TextView additionalDriversLabel,
      @NonNull RecyclerView areaList, @NonNull MaterialButton contactSnowTeamButton,
      @NonNull TextView nextButton, @NonNull TextView completedHeader,
      @NonNull EditText productUsedEntry, @NonNull ComposeView imagesComposeView,
      @NonNull TextInputEditText incompleteReason,
      @NonNull TextInputLayout incompleteReasonContainer, @NonNull TextView pinCode,
      @NonNull LinearLayout pinLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView txtApplicationRate,
      @NonNull TextView txtApplicationRateUnit, @NonNull TextView txtProductType) {
    this.rootView = rootView;
    this.addDriversButton = addDriversButton;
    this.additionalDriversLabel = additionalDriversLabel;
    this.areaList = areaList;
    this.contactSnowTeamButton = contactSnowTeamButton;
    this.nextButton = nextButton;
    this.completedHeader = completedHeader;
    this.productUsedEntry = productUsedEntry;
    this.imagesComposeView = imagesComposeView;
    this.pinCode = pinCode;
    this.pinLayout = pinLayout;
    // These two fields are named differently from their ids: applicationRateText holds the view at
    // txtApplicationRate and productTypeText the one at txtProductType.
    this.applicationRateText = txtApplicationRate;
    this.productTypeText = txtProductType;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_job_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the earliest one
      // here wins.
      id = R.id.addDriversButton;
      ConstraintLayout addDriversButton = ViewBindings.findChildViewById(rootView, id);
      if (addDriversButton == null) {
        break missingId;
      }

      id = R.id.additionalDriversLabel;
      TextView additionalDriversLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriversLabel == null) {
        break missingId;
      }

      id = R.id.areaList;
      RecyclerView areaList = ViewBindings.findChildViewById(rootView, id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.btnContactSnowTeam;
      MaterialButton contactSnowTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSnowTeamButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.completedHeader;
      TextView completedHeader = ViewBindings.findChildViewById(rootView, id);
      if (completedHeader == null) {
        break missingId;
      }

      id = R.id.editTextProductUsed;
      EditText productUsedEntry = ViewBindings.findChildViewById(rootView, id);
      if (productUsedEntry == null) {
        break missingId;
      }

      id = R.id.images_widget_compose_view;
      ComposeView imagesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (imagesComposeView == null) {
        break missingId;
      }

      // incompleteReason and its container must exist for the bind to succeed, although neither
      // becomes a field.
      id = R.id.incompleteReason;
      TextInputEditText incompleteReason = ViewBindings.findChildViewById(rootView, id);
      if (incompleteReason == null) {
        break missingId;
      }

      id = R.id.incompleteReasonContainer;
      TextInputLayout incompleteReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (incompleteReasonContainer == null) {
        break missingId;
      }

      id = R.id.pinCode;
      TextView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only below the root, and the
      // root is the scroll view, so it is cast directly. A root that is not a NestedScrollView
      // throws ClassCastException at this point, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // id still holds R.id.pinLayout until this assignment, but nothing in between can break to
      // the failure path, so the reported id stays correct.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtApplicationRate;
      TextView txtApplicationRate = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationRate == null) {
        break missingId;
      }

      // The unit text is required for binding but is not exposed; only the rate value and product
      // type texts are kept.
      id = R.id.txtApplicationRateUnit;
      TextView txtApplicationRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationRateUnit == null) {
        break missingId;
      }

      id = R.id.txtProductType;
      TextView txtProductType = ViewBindings.findChildViewById(rootView, id);
      if (txtProductType == null) {
        break missingId;
      }

      // The same root is passed twice: once as the root field and once as the scroll view
      // argument.
      return new JobInputBinding((NestedScrollView) rootView, addDriversButton,
          additionalDriversLabel, areaList, contactSnowTeamButton, nextButton, completedHeader,
          productUsedEntry, imagesComposeView, incompleteReason, incompleteReasonContainer, pinCode,
          pinLayout, scrollView, textView, txtApplicationRate, txtApplicationRateUnit,
          txtProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if incompleteReasonContainer is absent, the first nine lookups pass and the message
    // carries that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
