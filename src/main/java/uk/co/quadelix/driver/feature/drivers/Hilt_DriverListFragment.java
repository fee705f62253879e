/*
 * Gives DriverListFragment the same Hilt wiring: a lazily built component manager, a context
 * wrapper holding the component, and a single injection when it attaches. onAttach builds the
 * wrapper once through initializeComponentContext and then calls inject, which casts the component
 * to DriverListFragment_GeneratedInjector to fill the fragment's fields. fragmentComponentManager
 * returns the typed manager, while componentManager exposes it only as GeneratedComponentManager.
 * It can also pass a layout resource id up to Fragment.
 */
package uk.co.quadelix.driver.feature.drivers;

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

public abstract class Hilt_DriverListFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept for the instance's life; getContext hands it out.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * False until the wrapper is built, so an unattached fragment's getContext returns null.
     */
    private boolean disableGetContextFix;

    Hilt_DriverListFragment() {
    }

    /**
     * Passes the id up to Fragment, which inflates that layout as the fragment's view.
     */
    Hilt_DriverListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }


    /**
     * Returns the same single manager as fragmentComponentManager, typed only as the interface.
     */
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Runs at most once per instance, under the lock in fragmentComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Context getContext() {
        // After detach, null is returned unless the fix is disabled; then the cached wrapper keeps
        // being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Attaching this instance to a different activity than the one its wrapper was built for
        // fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    protected void inject() {
        // Setting the flag first means a second attach callback skips injection and a failed
        // injection is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((DriverListFragment_GeneratedInjector)this.generatedComponent()).injectDriverListFragment((DriverListFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated through this inflater see the component-carrying wrapper, not the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking on the volatile field so the manager is created once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
