/*
 * Holds direct references to the views of the job list screen layout, looked up once when the
 * binding is created. inflate builds the layout and passes its root to bind. bind searches for
 * each required view by id in a fixed order and throws on the first one it cannot find. After
 * that, the public fields give the views without any further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import uk.co.quadelix.driver.R;

/**
 * Instances come only from bind, which checks every view, so no field is null after construction.
 */
public final class JobListBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final LinearLayout gpsErrorContainer;

  @NonNull
  public final ImageView gpsFailureUpdate;

  @NonNull
  public final ImageView normalUpdate;

  @NonNull
  public final TextView permissionStateDescription;

  @NonNull
  public final TextView permissionStateTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultsFilteredTitle;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final EpoxyRecyclerView siteListRecyclerView;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final TabLayout sortTabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * guideline is received but not stored, so no field exposes it even though bind requires it.
   */
  private JobListBinding(@NonNull LinearLayout root, @NonNull ImageView clearIcon,
      @NonNull TextView emptyStateDescription, @NonNull TextView emptyStateTitle,
      @NonNull LinearLayout gpsErrorContainer, @NonNull ImageView gpsFailureUpdate,
      @NonNull Guideline guideline, @NonNull ImageView normalUpdate,
      @NonNull TextView permissionStateDescription, @NonNull TextView permissionStateTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView resultsFilteredTitle,
      @NonNull CardView searchContainer, @NonNull EditText searchInput,
      @NonNull Button settingsButton, @NonNull EpoxyRecyclerView siteListRecyclerView,
      @NonNull LinearLayout sortContainer, @NonNull TabLayout sortTabs, @NonNull Toolbar toolbar) {
    // root is the view bind was given, cast to LinearLayout.
    this.root = root;
    this.clearIcon = clearIcon;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.gpsErrorContainer = gpsErrorContainer;
    this.gpsFailureUpdate = gpsFailureUpdate;
    this.normalUpdate = normalUpdate;
    this.permissionStateDescription = permissionStateDescription;
    this.permissionStateTitle = permissionStateTitle;
    this.progressBar = progressBar;
    this.resultsFilteredTitle = resultsFilteredTitle;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.settingsButton = settingsButton;
    this.siteListRecyclerView = siteListRecyclerView;
    this.sortContainer = sortContainer;
    this.sortTabs = sortTabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root element's layout_ attributes have
    // no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root rather than the parent.
    // The parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_job_list, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobListBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception below. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.clearIcon;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateDescription;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.gpsErrorContainer;
      LinearLayout gpsErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpsErrorContainer == null) {
        break missingId;
      }

      id = R.id.gpsFailureUpdate;
      ImageView gpsFailureUpdate = ViewBindings.findChildViewById(rootView, id);
      if (gpsFailureUpdate == null) {
        break missingId;
      }

      // Required even though no field keeps it; a layout without a guideline fails here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.normalUpdate;
      ImageView normalUpdate = ViewBindings.findChildViewById(rootView, id);
      if (normalUpdate == null) {
        break missingId;
      }

      id = R.id.permissionStateDescription;
      TextView permissionStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionStateDescription == null) {
        break missingId;
      }

      id = R.id.permissionStateTitle;
      TextView permissionStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStateTitle == null) {
        break missingId;
      }

      // The progressBar field is found under the id progress, not under its own name.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultsFilteredTitle;
      TextView resultsFilteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsFilteredTitle == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.siteListRecyclerView;
      EpoxyRecyclerView siteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (siteListRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortContainer;
      LinearLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.sortTabs;
      TabLayout sortTabs = ViewBindings.findChildViewById(rootView, id);
      if (sortTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout; any other root type throws
      // ClassCastException.
      return new JobListBinding((LinearLayout) rootView, clearIcon, emptyStateDescription,
          emptyStateTitle, gpsErrorContainer, gpsFailureUpdate, guideline, normalUpdate,
          permissionStateDescription, permissionStateTitle, progressBar, resultsFilteredTitle,
          searchContainer, searchInput, settingsButton, siteListRecyclerView, sortContainer,
          sortTabs, toolbar);
    }
    // Turns the numeric id into its resource name for the message, for example one ending in
    // id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
