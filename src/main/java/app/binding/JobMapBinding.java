/*
 * Inflates fragment_job_map, or binds an existing instance, and exposes a Google Maps MapView, a
 * TabLayout and an EpoxyRecyclerView under a LinearLayout root. bind resolves the three children
 * in order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import uk.co.quadelix.driver.R;

public final class JobMapBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding only finds the MapView; its owner must still forward lifecycle calls to it for the map
   * to render.
   */
  @NonNull
  public final MapView jobMap;

  @NonNull
  public final TabLayout mapTabs;

  @NonNull
  public final EpoxyRecyclerView pdfView;

  private JobMapBinding(@NonNull LinearLayout rootView, @NonNull MapView jobMap,
      @NonNull TabLayout mapTabs, @NonNull EpoxyRecyclerView pdfView) {
    this.rootView = rootView;
    this.jobMap = jobMap;
    this.mapTabs = mapTabs;
    this.pdfView = pdfView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so the flag alone decides attachment; a true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_job_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jobMap;
      MapView jobMap = ViewBindings.findChildViewById(rootView, id);
      if (jobMap == null) {
        break missingId;
      }

      id = R.id.mapTabs;
      TabLayout mapTabs = ViewBindings.findChildViewById(rootView, id);
      if (mapTabs == null) {
        break missingId;
      }

      id = R.id.pdfView;
      EpoxyRecyclerView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new JobMapBinding((LinearLayout) rootView, jobMap, mapTabs, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with jobMap and mapTabs but no pdfView fails with pdfView's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
