/*
 * Lazily creates one Dagger Hilt ActivityComponentManager per activity and uses its component to
 * inject the DordeVioWebActivity subclass once the context is available. Both generatedComponent
 * and inject reach the manager through getComponentManager, so whichever runs first creates it;
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package uk.co.quadelix.driver.feature.dordevio;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DordeVioWebBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   DordeVioWebBaseActivity() {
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
         // Double-checked locking: the volatile field lets the unlocked read see a fully built
         // manager, and the recheck under the lock stops two threads each creating one.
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
            DordeVioWebBaseActivity.this.inject();
         }
      });
   }

   protected void inject() {
      // The flag makes later calls do nothing; the instance must be a DordeVioWebActivity and the
      // component a DordeVioWebComponent, or the casts throw ClassCastException.
      if(!this.injected) {
         this.injected = true;
         ((DordeVioWebComponent)this.generatedComponent()).inject((DordeVioWebActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
