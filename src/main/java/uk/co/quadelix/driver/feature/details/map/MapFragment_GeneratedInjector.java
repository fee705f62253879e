/*
 * Component contract that fills a MapFragment's injectable fields.
 */
package uk.co.quadelix.driver.feature.details.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
