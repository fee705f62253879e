package hilt.fragment;

import androidx.lifecycle.ViewModelProvider;

import injection.FieldInjector;

public final class ViewModelInjector implements FieldInjector<BaseFragment> {
    /**
     * Sets the fragment's factory field directly; a later call overwrites it.
     */
    public static void injectViewModelFactory(BaseFragment baseFragment, ViewModelProvider.Factory factory) {
        baseFragment.viewModelFactory = factory;
    }
}
