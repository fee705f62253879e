/*
 * Predicate over jobs: matches tells whether a given Job passes this filter.
 */
package uk.co.quadelix.driver.feature.jobs;

import app.model.Job;

public interface JobFilter {

    boolean matches(Job job);

}
