/*
 * Lazily creates one Hilt ActivityComponentManager per activity and injects the
 * SnowClearingActivity subclass from its component once the context is available; this base
 * extends AppCompatActivity rather than BaseActivity. generatedComponent and inject both reach the
 * manager through getComponentManager, so the first caller creates it, and
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package uk.co.quadelix.driver.feature.dordevio;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SnowClearingBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   SnowClearingBaseActivity() {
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
         // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
         // rechecking under the lock stops two threads each creating one.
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
            SnowClearingBaseActivity.this.inject();
         }
      });
   }

   protected void inject() {
      // The flag turns later calls into no-ops; the instance must be a SnowClearingActivity and
      // the component a SnowClearingActivityComponent, or the casts throw ClassCastException.
      if(!this.injected) {
         this.injected = true;
         ((SnowClearingActivityComponent)this.generatedComponent()).inject((SnowClearingActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
