package uk.co.quadelix.driver.feature.jobs;

import app.model.Location2;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The device location can be observed over time or fetched once.
 */
public interface LocationSource {
    Observable<Location2> observeLocations();

    Single<Location2> fetchLocation();
}
