/*
 * Data-binding implementation that writes one String variable into a single root TextView. Setting
 * the variable through setText or setVariable marks a dirty bit and requests a rebind.
 * executeBindings later clears the flags under the lock and pushes the current title into the view
 * only when a relevant bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBindingImpl extends BaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: text changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView0;

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view with no includes and no id map, so oldBindings[0] is
        // the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root,  1, sIncludes, sViewsWithIds));
    }

    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] oldBindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) oldBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags start at -1, with every bit set, so even before this call the first
        // executeBindings would apply the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This overwrites rather than ORs: a pending text bit is dropped, but bit 2 alone
                // still passes the 0x3 check, so the text is reapplied anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setText(@Nullable java.lang.String Text) {
        // title is inherited from BaseBinding and is read back in executeBindings.
        this.title = Text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 8 is the id of the bound text variable
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textView0Text = title;
        // Example: after setText alone the flags are 1, and 1 & 3 is nonzero, so the view updates;
        // with flags at 0 the update is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, textView0Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // A non-String value for id 8 throws ClassCastException; any other id returns false.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
