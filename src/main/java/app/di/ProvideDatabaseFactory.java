/*
 * Supplies the database from the database module, given a Context.
 */
package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.backend.db.QuadeLixDatabase;

public final class ProvideDatabaseFactory implements Factory<QuadeLixDatabase> {
   /**
    * Builds the QuadeLixDatabase from the given Context.
    */
   public static QuadeLixDatabase provide(DatabaseModule instance, Context context) {
      // The module's result passes through Checks.notNull before it reaches the caller.
      return Checks.notNull(instance.provideDatabase(context));
   }
}
