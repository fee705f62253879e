/*
 * Maps layout resource ids to binding classes for five layouts in two steps: a layout id is first
 * turned into a small local number, then the root view's tag is checked against that layout's
 * expected tag before the matching binding is built. getLayoutId goes the other way, from a tag to
 * a layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies hands back two further mappers that handle layouts this class does not list.
 */
package uk.co.quadelix.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.DetailsImageBinding;
import app.binding.DetailsPdfBinding;
import app.binding.JobItemBinding;
import app.binding.SnowClearanceJobItemBinding;
import app.binding.SingleTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_LISTITEMADDSNOWCLEARANCEJOB = 1;

  private static final int LAYOUT_LISTITEMIMAGEMAP = 2;

  private static final int LAYOUT_LISTITEMPDFMAP = 3;

  private static final int LAYOUT_LISTITEMSITEOVERVIEW = 4;

  private static final int LAYOUT_TESTVIEW = 5;

  /**
   * The capacity of 5 matches the five entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add_snow_clearance_job, LAYOUT_LISTITEMADDSNOWCLEARANCEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_map, LAYOUT_LISTITEMIMAGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pdf_map, LAYOUT_LISTITEMPDFMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_site_overview, LAYOUT_LISTITEMSITEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_view, LAYOUT_TESTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.test_view maps to 5, so the test_view case runs. Any id not put above
    // gives 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this throws before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMADDSNOWCLEARANCEJOB: {
          // Each case accepts only the exact tag of its own layout's root, and a wrong tag throws
          // IllegalArgumentException naming the tag received rather than returning null.
          if ("layout/list_item_add_snow_clearance_job_0".equals(tag)) {
            return new SnowClearanceJobItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_add_snow_clearance_job is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGEMAP: {
          if ("layout/list_item_image_map_0".equals(tag)) {
            return new DetailsImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPDFMAP: {
          if ("layout/list_item_pdf_map_0".equals(tag)) {
            return new DetailsPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pdf_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSITEOVERVIEW: {
          if ("layout/list_item_site_overview_0".equals(tag)) {
            return new JobItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_site_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTVIEW: {
          if ("layout/test_view_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input gives null. Only the first view's tag is read, and a known layout whose
    // first view has no tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The binding variables' names by id, as the layouts declare them. */
  private static final String[] BR_NAMES = {"_all", "clientType", "customerName", "distance", "imgUrl",
      "isWithinRadius", "jobs", "model", "text", "showDistance", "siteAddress", "siteName", "viewModel"};

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check maps 3 to distance, while -1, or 13 and above, give null instead of an
    // index exception.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root's tag reads "layout/<name>_0".
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    // A null tag, or one that was never put in LAYOUT_IDS_BY_TAG, yields 0, so callers get 0
    // rather than an exception.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Keys match the tags checked in getDataBinder, so each layout round-trips: layout/test_view_0
   * gives R.layout.test_view, which INTERNAL_LAYOUT_ID_LOOKUP turns into 5.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new java.util.HashMap<>();

  static {
    LAYOUT_IDS_BY_TAG.put("layout/list_item_add_snow_clearance_job_0", R.layout.list_item_add_snow_clearance_job);
    LAYOUT_IDS_BY_TAG.put("layout/list_item_image_map_0", R.layout.list_item_image_map);
    LAYOUT_IDS_BY_TAG.put("layout/list_item_pdf_map_0", R.layout.list_item_pdf_map);
    LAYOUT_IDS_BY_TAG.put("layout/list_item_site_overview_0", R.layout.list_item_site_overview);
    LAYOUT_IDS_BY_TAG.put("layout/test_view_0", R.layout.test_view);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding two new mappers is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }
}
