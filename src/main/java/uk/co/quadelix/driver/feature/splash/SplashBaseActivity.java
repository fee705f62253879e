/*
 * Lazily creates one Hilt ActivityComponentManager per activity and injects the SplashActivity
 * subclass from its component when the context becomes available. generatedComponent and inject
 * share getComponentManager, so whichever runs first creates the manager, and
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package uk.co.quadelix.driver.feature.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SplashBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   SplashBaseActivity() {
      // The lock object must exist before registerInjector runs, because the listener it adds may
      // later call into getComponentManager.
      this.componentManagerLock = new Object();
      this.injected = false;
      this.registerInjector();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      if(this.componentManager == null) {
         // Double-checked locking: the volatile field makes the unlocked read see a fully built
         // manager, and the recheck under the lock stops a second creation.
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Injects the activity once its context becomes available
   private final void registerInjector() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SplashBaseActivity.this.inject();
         }
      });
   }

   protected void inject() {
      // Later calls do nothing; the instance must be a SplashActivity and the component a
      // SplashActivityComponent, or the casts throw ClassCastException.
      if(!this.injected) {
         this.injected = true;
         ((SplashActivityComponent)this.generatedComponent()).inject((SplashActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
