/*
 * Holds one site row's values for an Epoxy list and binds them into the list_item_site_overview
 * layout through data binding. Builder setters store values and call onMutation, and addTo
 * registers the model with a controller. When a row is bound, Epoxy calls one of the two
 * setDataBindingVariables overloads: either every variable is pushed, or only those that differ
 * from the previously bound model. equals and hashCode cover the same fields as the binding, and
 * this lets Epoxy diff rows. The pre-bind and post-bind checks also rely on them and throw if the
 * model changed after it was added.
 */
package app.sites;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.jobs.JobDisplayModel;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * Each builder setter writes exactly one field, named on the setter below. The field, not the
 * setter name, decides which layout variable receives the value.
 */
public class ListItemSiteOverviewModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, JobListItemModelBuilder {
  /**
   * The four listeners count in equals and hashCode only by whether they are set, not by which
   * instance is set.
   */
  private OnModelBoundListener<ListItemSiteOverviewModel, DataBindingHolder> bindListener;

  private OnModelUnboundListener<ListItemSiteOverviewModel, DataBindingHolder> unbindListener;

  private OnModelVisibilityChangedListener<ListItemSiteOverviewModel, DataBindingHolder>
      visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<ListItemSiteOverviewModel, DataBindingHolder>
      visibilityStateChangedListener;

   /**
    * Values bound into the layout. Any of them may be null, including the Boolean flags, and the
    * value is handed to the binding as it is.
    */
   private String siteName;

   private String siteAddress;

   private String customerName;

   private String clientType;

   private String distance;

   private Boolean showDistance;

   private Boolean isWithinRadius;

   private List<JobDisplayModel> jobs;

   /**
    * The view model is compared only by presence in equals, hashCode and the partial bind, unlike
    * the other bound values.
    */
   private JobsViewModel viewModel;

  /**
   * Pushes every field under its own numeric variable id, the same id the partial overload uses
   * for that field. setVariable returns false when the layout declares no variable for that id, so
   * binding stops at the first missing variable with an exception naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(
        11, siteName)) {
      throw new IllegalStateException("The attribute siteName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        10, siteAddress)) {
      throw new IllegalStateException("The attribute siteAddress was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        2, customerName)) {
      throw new IllegalStateException("The attribute customerName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        1, clientType)) {
      throw new IllegalStateException("The attribute clientType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        3, distance)) {
      throw new IllegalStateException("The attribute distance was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        9, showDistance)) {
      throw new IllegalStateException("The attribute showDistance was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        5, isWithinRadius)) {
      throw new IllegalStateException("The attribute isWithinRadius was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        6, jobs)) {
      throw new IllegalStateException("The attribute jobs was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(
        12, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Sets only the variables that differ from the previously bound model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A null previous model, or one of another type, fails the instanceof test, so the row falls
    // back to a full bind.
    if (!(previousModel instanceof ListItemSiteOverviewModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ListItemSiteOverviewModel that = (ListItemSiteOverviewModel) previousModel;
    // Null-safe inequality test: "A" to "A" skips the call, null to "B" or "B" to null re-sets the
    // variable, and null to null skips it.
    if ((siteName != null ? !siteName.equals(that.siteName) : that.siteName != null)) {
      dataBinding.setVariable(11, this.siteName);
    }
    if ((siteAddress != null ? !siteAddress.equals(that.siteAddress) : that.siteAddress != null)) {
      dataBinding.setVariable(10, this.siteAddress);
    }
    if ((customerName != null ? !customerName.equals(that.customerName) : that.customerName != null)) {
      dataBinding.setVariable(2, this.customerName);
    }
    if ((clientType != null ? !clientType.equals(that.clientType) : that.clientType != null)) {
      dataBinding.setVariable(1, this.clientType);
    }
    if ((distance != null ? !distance.equals(that.distance) : that.distance != null)) {
      dataBinding.setVariable(3, this.distance);
    }
    if ((showDistance != null ? !showDistance.equals(that.showDistance) : that.showDistance != null)) {
      dataBinding.setVariable(9, this.showDistance);
    }
    if ((isWithinRadius != null ? !isWithinRadius.equals(that.isWithinRadius) : that.isWithinRadius != null)) {
      dataBinding.setVariable(5, this.isWithinRadius);
    }
    if ((jobs != null ? !jobs.equals(that.jobs) : that.jobs != null)) {
      dataBinding.setVariable(6, this.jobs);
    }
    // Only a change between null and non-null re-sets the view model here. Replacing one non-null
    // view model with another leaves the earlier binding in place on this path.
    if ((viewModel == null) != (that.viewModel == null)) {
      dataBinding.setVariable(12, this.viewModel);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs before the listener, so the listener sees the holder after the
    // superclass has released it.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    // Field checks run in the same order as hashCode, and the first difference returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSiteOverviewModel)) {
      return false;
    }
    // Compares the state held by the superclass first, so two models with equal fields but
    // different base state are not equal.
    if (!super.equals(o)) {
      return false;
    }
    ListItemSiteOverviewModel that = (ListItemSiteOverviewModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null)
        != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null)
        != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((siteName != null ? !siteName.equals(that.siteName) : that.siteName != null)) {
      return false;
    }
    if ((siteAddress != null ? !siteAddress.equals(that.siteAddress) : that.siteAddress != null)) {
      return false;
    }
    if ((customerName != null ? !customerName.equals(that.customerName) : that.customerName != null)) {
      return false;
    }
    if ((clientType != null ? !clientType.equals(that.clientType) : that.clientType != null)) {
      return false;
    }
    if ((distance != null ? !distance.equals(that.distance) : that.distance != null)) {
      return false;
    }
    if ((showDistance != null ? !showDistance.equals(that.showDistance) : that.showDistance != null)) {
      return false;
    }
    if ((isWithinRadius != null ? !isWithinRadius.equals(that.isWithinRadius) : that.isWithinRadius != null)) {
      return false;
    }
    if ((jobs != null ? !jobs.equals(that.jobs) : that.jobs != null)) {
      return false;
    }
    // Matches the presence-only comparison used for the view model in the partial bind and in
    // hashCode.
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    return true;
  }

  @Override
   public ListItemSiteOverviewModel setStatus (String status){
    // onMutation runs before the write so that Epoxy can notice changes made after the model was
    // added to a controller. This setter writes clientType.
    onMutation();
    this.clientType =status;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setSubtitle (String subtitle){
    // Writes customerName.
    onMutation();
    this.customerName =subtitle;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setAddress (String address){
    // Writes distance.
    onMutation();
    this.distance =address;
    return this;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals with the multiplier 31. Equal models therefore hash alike,
    // and a change to any bound value changes the hash. For example, setting distance after the
    // model was added makes the hash differ from the one recorded at add time, so the pre-bind
    // check throws.
    int _result = super.hashCode();
    _result = 31 * _result + (bindListener != null ? 1 : 0);
    _result = 31 * _result + (unbindListener != null ? 1 : 0);
    _result = 31 * _result
        + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result
        + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (siteName != null ? siteName.hashCode() : 0);
    _result = 31 * _result + (siteAddress != null ? siteAddress.hashCode() : 0);
    _result = 31 * _result + (customerName != null ? customerName.hashCode() : 0);
    _result = 31 * _result + (clientType != null ? clientType.hashCode() : 0);
    _result = 31 * _result + (distance != null ? distance.hashCode() : 0);
    _result = 31 * _result + (showDistance != null ? showDistance.hashCode() : 0);
    _result = 31 * _result + (isWithinRadius != null ? isWithinRadius.hashCode() : 0);
    _result = 31 * _result + (jobs != null ? jobs.hashCode() : 0);
    _result = 31 * _result + (viewModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // The check runs after the bind listener, so a listener that mutates the model during binding
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, DataBindingHolder holder,
      int position) {
    // Fails the bind if any tracked field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
   public ListItemSiteOverviewModel id (long id){
    // Sets the numeric id and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setKey (CharSequence key){
    // Derives the model id from the key through the CharSequence id overload.
    super.id(key);
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setCompleted (Boolean completed){
    onMutation();
    // Writes isWithinRadius.
    this.isWithinRadius =completed;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setTasks (List < JobDisplayModel > tasks){
    onMutation();
    // Stores the list reference itself. Later edits to that list change what equals and hashCode
    // see.
    this.jobs =tasks;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setUrgent (Boolean urgent){
    onMutation();
    // Writes showDistance.
    this.showDistance =urgent;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setTitle (String title){
    onMutation();
    // Writes siteAddress.
    this.siteAddress =title;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelView) {
    // Adds the model to the controller first, then registers it for the debug checks that compare
    // state at bind time.
    super.addTo(modelView);
    addWithDebugValidation(modelView);
  }

  @Override
   public ListItemSiteOverviewModel setNotes (String notes){
    onMutation();
    // Writes siteName.
    this.siteName =notes;
    return this;
  }

  @Override
   public ListItemSiteOverviewModel setViewModel (JobsViewModel viewModel){
    // Changing only which non-null view model is set does not alter equals or hashCode.
    onMutation();
    this.viewModel =viewModel;
    return this;
  }

  @Override
  public String toString() {
    // Lists the bound fields, then appends the superclass description.
    return "ListItemSiteOverviewBindingModel_{"
        + "siteName=" + siteName
        + ", siteAddress=" + siteAddress
        + ", customerName=" + customerName
        + ", clientType=" + clientType
        + ", distance=" + distance
        + ", showDistance=" + showDistance
        + ", isWithinRadius=" + isWithinRadius
        + ", jobs=" + jobs
        + ", viewModel=" + viewModel
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The variable ids used in both setDataBindingVariables overloads must be declared in this
    // layout, or binding throws.
    return R.layout.list_item_site_overview;
  }
}
