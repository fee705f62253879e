/*
 * Supplies the PermissionStore from the app module for the given Context; the result passes
 * through Checks.notNull before it is returned.
 */
package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import app.permissions.PermissionStore;

public final class ProvidePermissionStoreFactory implements Factory<PermissionStore> {
    public static PermissionStore provide(AppModule instance, Context context) {
        return Checks.notNull(instance.providePermissionStore(context));
    }
}
