package uk.co.quadelix.driver.feature.jobs;

import io.reactivex.p_2;
import io.reactivex.y_2;

/**
 * Combines a status stream with a separate connection check.
 */
public interface JobStatusSource {
    p_2<JobsState> observeStatus();

    y_2<Boolean> checkConnection();
}
