/*
 * The two keys a job list can be ordered by: NAME or DISTANCE.
 */
package uk.co.quadelix.driver.feature.jobs;

public enum JobSortOrder {
    NAME,
    DISTANCE
}
