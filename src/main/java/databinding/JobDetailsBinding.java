/*
 * Inflates the job details layout and resolves all nine child views in the constructor, so every
 * field is set for as long as the binding lives. inflate builds the tree without a parent, the
 * constructor looks each view up by id through find, and getRoot returns the LinearLayout for the
 * caller to attach. A layout that lacks one of the ids fails when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import uk.co.quadelix.driver.R;

/**
 * View binding of activity_job_details: the job's header with its three buttons above the
 * container of the job's screens.
 */
public final class JobDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Group jobLocationGroup;

  @NonNull
  public final TextView jobLocation;

  @NonNull
  public final TextView jobAddress;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout jobFragmentContainer;

  private JobDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = find(rootView, R.id.toolbar);
    this.jobLocationGroup = find(rootView, R.id.jobLocationGroup);
    this.jobLocation = find(rootView, R.id.jobLocation);
    this.jobAddress = find(rootView, R.id.jobAddress);
    this.primaryButton = find(rootView, R.id.primaryButton);
    this.secondaryButton = find(rootView, R.id.secondaryButton);
    this.tertiaryButton = find(rootView, R.id.tertiaryButton);
    this.loading = find(rootView, R.id.loading);
    this.jobFragmentContainer = find(rootView, R.id.jobFragmentContainer);
  }

  /**
   * The generic return lets each assignment infer its view type; a view of the wrong type throws
   * ClassCastException at that assignment, not here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the id in package:id/name form, so the message names the view the
      // layout lacks.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new JobDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_job_details, null, false));
  }
}
