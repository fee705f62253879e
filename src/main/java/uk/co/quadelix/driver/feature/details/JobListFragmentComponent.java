package uk.co.quadelix.driver.feature.details;

/**
 * BaseHiltFragment casts its generated component to this type to inject JobDetailsFragment.
 */
public interface JobListFragmentComponent {

    /**
     * Injects {@link JobDetailsFragment}.
     *
     * @param jobsListFragment fragment to inject with annotated dependencies
     */
    void inject(JobDetailsFragment jobsListFragment);

}
