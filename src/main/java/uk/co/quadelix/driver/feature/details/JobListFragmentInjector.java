package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

public final class JobListFragmentInjector implements app.injection.MembersInjector<JobDetailsFragment> {
    /**
     * Writes the factory straight into the fragment's field, so that field must stay visible from
     * this package.
     */
    public static void injectViewModelFactory(JobDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
