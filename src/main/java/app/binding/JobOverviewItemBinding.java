/*
 * Wraps the constraint layout for one job overview list item and looks up its icons and text views
 * by ID. inflate creates the tree and passes it to bind. bind resolves six required children in a
 * fixed order and throws naming the first missing one, so a returned binding never has a null
 * view. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

/**
 * Binding for layout: list_item_job_overview
 */
public final class JobOverviewItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCount;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView iconEmergency;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobType;

  /**
   * The views with IDs txtAreaCount, txtDot, txtJobName and txtJobType are stored under the
   * shorter names areaCount, dot, jobName and jobType.
   */
  private JobOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEmergency, @NonNull ImageView iconGoToJob,
      @NonNull TextView areaCount, @NonNull TextView dot,
      @NonNull TextView jobName, @NonNull TextView jobType) {
    this.rootView = rootView;
    this.iconEmergency = iconEmergency;
    this.areaCount = areaCount;
    this.dot = dot;
    this.jobName = jobName;
    this.jobType = jobType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies layout parameters without adding the
    // view; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_job_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on a break it holds the ID of the view not
    // found, which the exception below names.
    missingId: {
      id = R.id.iconEmergency;
      ImageView iconEmergency = ViewBindings.findChildViewById(rootView, id);
      if (iconEmergency == null) {
        break missingId;
      }

      id = R.id.iconGoToJob;
      ImageView iconGoToJob = ViewBindings.findChildViewById(rootView, id);
      if (iconGoToJob == null) {
        break missingId;
      }

      id = R.id.txtAreaCount;
      TextView areaCount = ViewBindings.findChildViewById(rootView, id);
      if (areaCount == null) {
        break missingId;
      }

      id = R.id.txtDot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.txtJobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      TextView jobType = ViewBindings.findChildViewById(rootView, id);
      if (jobType == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is some other type.
      return new JobOverviewItemBinding((ConstraintLayout) rootView, iconEmergency, iconGoToJob,
          areaCount, dot, jobName, jobType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
