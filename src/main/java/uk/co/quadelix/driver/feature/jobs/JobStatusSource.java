/*
 * Gives a stream of JobsState updates and a one-shot connection check that emits a Boolean.
 */
package uk.co.quadelix.driver.feature.jobs;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface JobStatusSource {
    Observable<JobsState> observeStatus();

    Single<Boolean> checkConnection();
}
