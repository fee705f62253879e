/*
 * Reads drivers as Singles of a DriverList, either all of them or only the available ones.
 * Assigns, unassigns or clears drivers through Completables that signal only completion or error.
 */
package uk.co.quadelix.driver.feature.details;

import java.util.List;

import io.reactivex.Completable;

import app.model.DriverList;

import uk.co.quadelix.driver.feature.drivers.Driver;

public interface DriverRepository {

    io.reactivex.Single<DriverList> getDrivers();

    io.reactivex.Single<DriverList> getAvailableDrivers();

    Completable assignDrivers(List<Driver> assignments);

    Completable unassignDrivers(List<Driver> assignments);

    Completable clearDrivers();
}
