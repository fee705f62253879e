package uk.co.quadelix.driver.feature.jobs;

import app.model.Location2;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Details can be observed over time or fetched once.
 */
public interface JobDetailSource {
    Observable<Location2> observeDetails();

    Single<Location2> fetchDetails();
}
