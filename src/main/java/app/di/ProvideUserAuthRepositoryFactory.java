/*
 * Supplies the LocalUserAuthRepository from the app module for the given Context;
 * ProvideApiWithAuthFactory and ProvideApiSecondaryFactory take that type as input.
 */
package app.di;

import android.content.Context;

import app.checks.Checks;
import app.injection.Factory;
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository;

public final class ProvideUserAuthRepositoryFactory implements Factory<LocalUserAuthRepository> {
    public static LocalUserAuthRepository provide(AppModule instance, Context context) {
        return Checks.notNull(instance.provideUserAuthRepository(context));
    }
}
