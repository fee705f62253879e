/*
 * Gives MapFragment its Hilt wiring: a lazily built component manager, a context wrapper that
 * carries that component, and a single member injection when the fragment attaches. Attachment
 * runs initializeComponentContext, which builds the wrapper once, then inject, which asks the
 * component to fill MapFragment's fields. getContext, onGetLayoutInflater and the default
 * view-model factory all go through the same component, so views and view models see its bindings.
 * The wrapper and the injected flag last for the instance's lifetime, so the fragment may only
 * reattach to the activity it first used.
 */
package uk.co.quadelix.driver.feature.details.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MapFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and never cleared; getContext returns it in place of the raw host
     * context.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads reading
     * outside it.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Stays false until the wrapper is first built, so getContext returns null for a fragment that
     * has never attached.
     */
    private boolean disableGetContextFix;

    Hilt_MapFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once the manager exists, and
     * the second check stops two racing threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from componentManager; an override chooses the manager the
     * whole fragment uses.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the flag turned the fix off, in which case
        // the cached wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper that already exists must belong to this same activity, so attaching the
        // instance to a second activity fails here instead of injecting with a stale context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    protected void inject() {
        // The flag is set before the call, so when both onAttach overloads run only the first one
        // injects, and an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((MapFragment_GeneratedInjector) generatedComponent())
                    .injectMapFragment((MapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated by this fragment receive the
        // component-carrying context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
