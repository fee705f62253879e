package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding base that also carries a title string for subclasses.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected String title;
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
