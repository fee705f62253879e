/*
 * Injects the snow team fragment's factory by plain assignment, replacing any earlier value.
 */
package uk.co.quadelix.driver.feature.details;

import androidx.lifecycle.ViewModelProvider;

public final class JobSnowTeamFragmentInjector implements app.injection.MembersInjector<JobSnowTeamFragment> {
    /**
     * Writes the factory straight into the fragment's field, so that field must stay visible from
     * this package.
     */
    public static void injectViewModelFactory(JobSnowTeamFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
