/*
 * Source of the driver list, delivered as a single asynchronous result.
 */
package uk.co.quadelix.driver.feature.drivers;

import io.reactivex.Single;

import java.util.List;

public interface DriverListRepository {

    Single<List<Driver>> getDriverList();
}
