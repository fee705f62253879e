/*
 * Sets the viewModelFactory field of a ReportIssueDialog directly to the given factory, replacing
 * any earlier value.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MembersInjector;

public final class ViewModelFactoryInjector implements MembersInjector<ReportIssueDialog> {

    public static void injectViewModelFactory(
            ReportIssueDialog instance,
            ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
