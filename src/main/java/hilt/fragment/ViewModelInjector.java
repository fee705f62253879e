/*
 * Members injector for BaseFragment whose static setter writes the view-model factory straight
 * into the fragment's field.
 */
package hilt.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MembersInjector;

public final class ViewModelInjector implements MembersInjector<BaseFragment> {
    public static void injectViewModelFactory(BaseFragment baseFragment, ViewModelProvider.Factory factory) {
        baseFragment.viewModelFactory = factory;
    }
}
