package uk.co.quadelix.driver.feature.details;

/**
 * BaseHiltFragment casts its generated component to this type to inject JobSnowTeamFragment.
 */
public interface JobSnowTeamFragmentComponent {

    /**
     * Injects {@link JobSnowTeamFragment}.
     *
     * @param snowTeamFragment fragment to inject with annotated dependencies
     */
    void inject(JobSnowTeamFragment snowTeamFragment);

}
