/*
 * Data-change listener contract that is handed the updated list of drivers.
 */
package app.drivers;

import java.util.List;

import uk.co.quadelix.driver.feature.drivers.Driver;
import plugins.DataChangeListener;

public interface DriversChangeListener extends DataChangeListener {
    void onDriversChanged(List<Driver> drivers);
}
