package uk.co.quadelix.driver.feature.details;

/**
 * BaseHiltActivity casts its generated component to this type and injects JobDetailsActivity.
 */
public interface JobDetailsActivityComponent {

    /**
     * Injects {@link JobDetailsActivity}.
     *
     * @param jobDetailsActivity activity to inject with its view model factory, permission
     * listener and logout behaviour
     */
    void inject(JobDetailsActivity jobDetailsActivity);

}
