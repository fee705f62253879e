/*
 * Holds nine bindable values for a job card and writes them into its views in one deferred pass.
 * Each setter stores its value, ORs one bit into dirtyFlags under the object lock, and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. The 0x200 bit set by invalidateAll is in every mask, so it forces a full pass. The
 * highlighted flag drives three style values at once, and the jobs list is handed with the sort
 * order to the component's adapter.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapters.JobListBindingAdapter;
import uk.co.quadelix.driver.R;
import uk.co.quadelix.driver.feature.jobs.JobDisplayModel;
import uk.co.quadelix.driver.feature.jobs.JobsViewModel;

/**
 * Binds one job card: its text fields, the highlight styling, the visibility of the completion
 * text, and a nested job list. The nested list is filled by the binding component's
 * JobListBindingAdapter.
 */
public class JobItemBinding extends AbstractJobItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the txtDot id to slot 7, the last of the eight slots mapBindings is asked for, so that
     * view can be passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.txtDot, 7);
    }
    // views
    @NonNull
    private final MaterialCardView rangeIndicator;
    @NonNull
    private final LinearLayout container;

    /**
     * Bit layout: 0x1 name, 0x2 description, 0x4 address, 0x8 highlighted, 0x10 subtitle, 0x20
     * completed, 0x40 code, 0x80 jobs, 0x100 sortOrder, 0x200 full invalidation. The initial -1 is
     * replaced with 0x200 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public JobItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: slots 0 to 6 are the views this binding sets, and slot 7
        // comes from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private JobItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six TextViews are passed in the superclass's parameter order, which is not slot
        // order (3, 5, 7, 2, 1, 4). Changing a slot index here wires a different view into that
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // executeBindings calls getJobListBindingAdapter on the component. A component that cannot
        // supply it fails here rather than on the first bind.
        this.ensureBindingComponentIsNotNull(JobListBindingAdapter.class);

        // Slot 0 is the card whose stroke follows the highlight. Slot 6 is the LinearLayout the
        // nested job list is bound into.
        this.rangeIndicator = (MaterialCardView) bindings[0];
        // Clears the tags mapBindings used to locate each view.
        this.rangeIndicator.setTag(null);
        this.container = (LinearLayout) bindings[6];
        this.container.setTag(null);
        this.title.setTag(null);
        this.rangeIndicatorTxt.setTag(null);
        this.nameTxt.setTag(null);
        this.codeTxt.setTag(null);
        this.subtitleTxt.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);

        // Schedules the first full bind; the views show nothing bound until that pass runs.
        invalidateAll();
    }

    @Override
    public void  invalidateAll(){
        synchronized (this) {
            // Plain assignment rather than OR: any pending single-field bits are overwritten, but
            // 0x200 appears in every mask, so every view is still rewritten.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }


    /**
     * Stores the value and marks bit 0x10 so only subtitleTxt is rewritten. Then it notifies
     * listeners of property id 1 and schedules a rebind. The lock keeps the OR from racing with
     * executeBindings clearing the flags.
     */
    public void  setSubtitle(@Nullable String SubTitle) {
        this.subtitle = SubTitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2; the value ends up as the text of the title TextView.
     */
    public void  setDescription(@Nullable String Address) {
        this.description = Address;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x4; the value becomes the text of rangeIndicatorTxt.
     */
    public void  setAddress(@Nullable String Postcode) {
        this.address = Postcode;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x8; restyles the card stroke and the rangeIndicatorTxt background and text colour. A
     * null value is treated as false.
     */
    public void  setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x80; it triggers a fresh bindJobs call on the container, just as the sortOrder bit
     * does.
     */
    public void  setJobs(@Nullable List<JobDisplayModel> Jobs) {
        this.jobs = Jobs;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x20; only the visibility of rangeIndicatorTxt depends on it.
     */
    public void  setCompleted(@Nullable Boolean completed) {
        this.completed = completed;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x1; the value is shown in nameTxt.
     */
    public void  setTitle(@Nullable String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x40; the value is shown in codeTxt.
     */
    public void  setCode(@Nullable String Code) {
        this.code = Code;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 0x100; it is passed with the jobs list to bindJobs, so changing only the sort order
     * still rebinds the whole nested list.
     */
    public void  setSortOrder(@Nullable JobsViewModel sortOrder) {
        this.sortOrder = sortOrder;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter called during this pass then marks
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Name = this.name;
        String Address = this.description;
        String Postcode = this.address;
        Drawable rangeIndicatorTxtBackgroundAndroidDrawableBgRangeIndicatorOnAndroidDrawableBgRangeIndicatorOff = null;
        Boolean highlighted = this.highlighted;
        String SubTitle = this.subtitle;
        int rangeIndicatorTxtColorAndroidColorWhiteAndroidColorBlack = 0;
        Boolean completed = this.completed;
        int rangeIndicatorStrokeColorColorGcPositiveColorDivider = 0;
        String Code = this.code;
        int cardJobTxtVisibility = 0;
        List<JobDisplayModel> Jobs = this.jobs;
        JobsViewModel sortOrder = this.sortOrder;
        // Mask 0x208 is the highlighted bit plus full invalidation. Example: after only
        // setHighlighted(true), the flags are 0x8, so this block picks the gc_positive stroke,
        // bg_range_indicator_on and white text. Because 0x8 & 0x202 is zero, the title text is
        // left untouched.
        if ((dirtyFlags & 0x208L) != 0) {
            if((dirtyFlags & 0x208L) != 0){
                dirtyFlags = safeUnbox(highlighted)
                        ? dirtyFlags | 0x2000L | 0x8000L | 0x20000L
                        : dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
            }
            // safeUnbox turns a null Boolean into false, so an unset highlight gets the divider
            // stroke, the off background and black text.
            rangeIndicatorStrokeColorColorGcPositiveColorDivider = getColorFromResource(rangeIndicator,
                    safeUnbox(highlighted)
                            ? R.color.gc_positive
                            : R.color.divider
                    );
            rangeIndicatorTxtBackgroundAndroidDrawableBgRangeIndicatorOnAndroidDrawableBgRangeIndicatorOff = safeUnbox(highlighted)
                    ? AppCompatResources.getDrawable(this.rangeIndicatorTxt.getContext(), R.drawable.bg_range_indicator_on)
                    : AppCompatResources.getDrawable(this.rangeIndicatorTxt.getContext(), R.drawable.bg_range_indicator_off);
            rangeIndicatorTxtColorAndroidColorWhiteAndroidColorBlack = getColorFromResource(this.rangeIndicatorTxt,
                    safeUnbox(highlighted)
                            ? R.color.white
                            : R.color.black
                    );
        }
        // A null or false completed value gives GONE, so the view stays hidden until completed is
        // set to true.
        if ((dirtyFlags & 0x220L) != 0) {
            if((dirtyFlags & 0x220L) != 0){
                dirtyFlags = safeUnbox(completed)
                        ? dirtyFlags | 0x800L
                        : dirtyFlags | 0x400L;
            }
            cardJobTxtVisibility = safeUnbox(completed)
                    ? View.VISIBLE
                    : View.GONE;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.rangeIndicator.setStrokeColor(rangeIndicatorStrokeColorColorGcPositiveColorDivider);
            ViewBindingAdapter.setBackground(this.rangeIndicatorTxt, rangeIndicatorTxtBackgroundAndroidDrawableBgRangeIndicatorOnAndroidDrawableBgRangeIndicatorOff);
            this.rangeIndicatorTxt.setTextColor(rangeIndicatorTxtColorAndroidColorWhiteAndroidColorBlack);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Runs when jobs, sortOrder or the full-invalidation bit is set. The adapter receives
            // the container together with whatever jobs and sortOrder hold, including null.
            this.mBindingComponent.getJobListBindingAdapter().bindJobs(this.container, Jobs, sortOrder);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.title, Address);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.rangeIndicatorTxt, Postcode);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The text and the visibility of rangeIndicatorTxt come from different bits, so
            // setting the address alone does not reveal a hidden view.
            this.rangeIndicatorTxt.setVisibility(cardJobTxtVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.nameTxt, Name);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.codeTxt, Code);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTxt, SubTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. It is true before the first pass because
        // invalidateAll set 0x200.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast. An unknown id sets nothing and returns
        // false.
        if (10 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setDescription((String) variable);
        }
        else if (3 == variableId) {
            setAddress((String) variable);
        }
        else if (5 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (1 == variableId) {
            setSubtitle((String) variable);
        }
        else if (9 == variableId) {
            setCompleted((Boolean) variable);
        }
        else if (11 == variableId) {
            setCode((String) variable);
        }
        else if (6 == variableId) {
            setJobs((List<JobDisplayModel>) variable);
        }
        else if (12 == variableId) {
            setSortOrder((JobsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
