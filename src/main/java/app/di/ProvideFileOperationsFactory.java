/*
 * Supplies FileOperations from the network module, not the domain module, passing the result
 * through Checks.notNull.
 */
package app.di;

import app.checks.Checks;
import app.injection.Factory;
import files.FileOperations;

public final class ProvideFileOperationsFactory implements Factory<FileOperations> {
   public static FileOperations provide(NetworkModule instance) {
      return Checks.notNull(instance.provideFileOperations());
   }
}
