/*
 * Supplies the dependency-injection plumbing for the notifications list activity. The constructor
 * hooks a context-available listener that calls injectIfNecessary. It casts the Dagger Hilt
 * component from a lazily created ActivityComponentManager to NotificationsListSubcomponent and
 * injects the activity's fields a single time. The default view model factory is replaced by a
 * Hilt-aware one wrapping the superclass factory.
 */
package uk.co.quadelix.driver.feature.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the activity's dependencies once a context is available.
 */
public abstract class NotificationsListActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created on first call of getComponentManager and never replaced afterwards.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against double injection if the context-available listener fires more than once.
   */
  private boolean injected = false;

  NotificationsListActivityBase() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires from the context-aware helper, so the fields are set without the subclass calling
        // injection itself.
        injectIfNecessary();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also creates the component manager through getComponentManager.
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          // Only the thread that finds the field still null inside the lock creates the manager.
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The cast fails with a ClassCastException if the component lacks
      // NotificationsListSubcomponent.
      injected = true;
      ((NotificationsListSubcomponent) generatedComponent()).inject(
                      UnsafeCasts.unsafeCast(this));
    }
  }
}
