package uk.co.quadelix.driver.feature.details;

/**
 * BaseDetailsHiltFragment casts its generated component to this type to inject
 * JobConfirmationFragment.
 */
public interface JobConfirmationFragmentComponent {

    /**
     * Injects {@link JobConfirmationFragment}.
     *
     * @param jobConfirmationFragment fragment to inject with its view model factory and
     * settings helper
     */
    void inject(JobConfirmationFragment jobConfirmationFragment);

}
