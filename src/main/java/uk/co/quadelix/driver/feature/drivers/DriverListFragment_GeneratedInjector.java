/*
 * Component contract that fills a DriverListFragment's injectable fields.
 */
package uk.co.quadelix.driver.feature.drivers;

public interface DriverListFragment_GeneratedInjector {
  void injectDriverListFragment(DriverListFragment driverListFragment);
}
