/*
 * Base fragment that injects itself as a JobInputFragment through a generated FragmentComponent.
 * Each onAttach wraps the host context once, a FragmentComponentManager is created lazily under a
 * lock, and inject runs one time only. getContext and onGetLayoutInflater return wrapped contexts,
 * and the default view-model factory is routed through DefaultViewModelFactories.
 */
package hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

  private ContextWrapper componentContext;
  /**
   * When true, getContext returns the wrapper even once super.getContext() is null.
   */
  private boolean hasComponentContext;
  /**
   * Volatile for the lock-free first check in componentManager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject; this keeps injection to a single pass.
   */
  private boolean injected = false;

  HiltFragment() {
  }

  /**
   * Subclasses may swap the manager; componentManager calls this at most once.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    // First call wins: the wrapper and the flag are captured once and kept.
    if (this.componentContext == null) {
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The inner null check under the lock keeps two threads from creating separate managers.
    if (this.cachedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = createComponentManager();
        }
      }
    }
    return this.cachedComponentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // The existing wrapper's activity must match the new one, since it is never rebuilt.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Null before attach, and after detach unless the flag is set.
    if (super.getContext() == null && !this.hasComponentContext) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // Each call wraps the inflater's own context anew.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    // The flag is raised first, so re-entry returns early. The casts require this to be a
    // JobInputFragment and the component a FragmentComponent.
    if (!this.injected) {
      this.injected = true;
      ((FragmentComponent) generatedComponent()).injectFragment((JobInputFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
