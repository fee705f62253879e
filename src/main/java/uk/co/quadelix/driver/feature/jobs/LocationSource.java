/*
 * Contract for a position provider that yields the app's own Location model, not Android's,
 * through RxJava types.
 */
package uk.co.quadelix.driver.feature.jobs;

import app.model.Location;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The device location can be observed over time or fetched once.
 */
public interface LocationSource {
    Observable<Location> observeLocations();

    Single<Location> fetchLocation();
}
