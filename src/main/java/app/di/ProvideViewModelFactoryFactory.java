package app.di;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import java.util.Map;

import app.checks.Checks;
import app.injection.Factory;

public final class ProvideViewModelFactoryFactory implements Factory<i0_2.b_2> {
    /**
     * Builds the i0_2.b_2 from the creators map, which is keyed by g0_2 subclass.
     */
    public static i0_2.b_2 provide(AppModule instance,
                                   Map<Class<? extends g0_2>, Factory<g0_2>> creators) {
        return Checks.notNull(instance.provideViewModelFactory(creators));
    }
}
