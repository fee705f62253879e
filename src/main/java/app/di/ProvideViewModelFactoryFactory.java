package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;

import java.util.Map;

import app.checks.Checks;
import app.injection.Factory;

public final class ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Builds the ViewModelProvider.Factory from the creators map, which is keyed by ViewModel subclass.
     */
    public static ViewModelProvider.Factory provide(AppModule instance,
                                   Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return Checks.notNull(instance.provideViewModelFactory(creators));
    }
}
