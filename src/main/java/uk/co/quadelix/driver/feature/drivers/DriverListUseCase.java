/*
 * Operation that refreshes the driver list and reports only completion or an error.
 */
package uk.co.quadelix.driver.feature.drivers;

import io.reactivex.Completable;

public interface DriverListUseCase {

    Completable refreshDriverList();
}
