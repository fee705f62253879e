package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * This is a SuperClass that Hilt uses for its Base Fragment Class
 */
public abstract class HiltInjectedFragment extends androidx.fragment.app.DialogFragment
        implements GeneratedComponentManager {
    // Context wrapped for the fragment component; created when the fragment is attached.
    private ContextWrapper componentContext;
    /**
     * Records whether the context flag was on when the component context was built; getContext
     * uses it once the base context is gone.
     */
    private boolean hiltContextValid;
    // Created lazily by the first call to {@link #componentManager()}.
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * Guards the first creation in componentManager(); with the volatile field, every thread sees
     * the single manager once it is set.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltInjectedFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps run at most once: the wrapper is kept after the first attach, and inject() is
        // guarded by the injected flag.
        initializeComponentContext();
        inject();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked creation. The outer check skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    /**
     * Creates the component manager instance. Subclasses can override the method to create a
     * customized version.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // The wrapper is built only once, so a later attach reuses it; onAttach(Activity) checks
        // that it still matches the activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context, null is returned unless the flag was on at creation; in that
        // case the existing wrapper is still returned.
        if (super.getContext() == null && !hiltContextValid) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Calling this method forces injection of the Fragment if it is not already injected.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call from either onAttach overload
            // does nothing.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ReportIssueDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentContext;
        // Fails when the fragment is attached to a different activity from the one the existing
        // wrapper was built for.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a new inflater cloned in the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
