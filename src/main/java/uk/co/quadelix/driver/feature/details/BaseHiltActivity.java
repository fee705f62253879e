/*
 * Gives an activity its dependency component, created lazily under a lock, and injects it once as
 * a JobDetailsActivity through JobDetailsActivityComponent. Injection is registered in the
 * constructor as a context-available callback, so it runs when the activity's context becomes
 * available rather than from an onCreate override. The view model factory is wrapped so the
 * component can supply view models.
 */
package uk.co.quadelix.driver.feature.details;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.injection.BaseActivity;

public abstract class BaseHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private  boolean injected = false;

  BaseHiltActivity() {
    // Registering here, before any lifecycle callback, makes sure the listener exists by the time
    // the context is first made available.
    registerInjectListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // The flag keeps a repeated context-available event from injecting twice.
    if (!injected) {
      injected = true;
      ((JobDetailsActivityComponent) generatedComponent()).inject(
          (JobDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
