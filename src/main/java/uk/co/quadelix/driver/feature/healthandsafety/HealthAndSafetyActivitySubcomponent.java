/*
 * Declares the inject call that HealthAndSafetyActivityBase makes on its component to set the
 * activity's fields.
 */
package uk.co.quadelix.driver.feature.healthandsafety;

public interface HealthAndSafetyActivitySubcomponent {
  /** Field Injection */
  void inject(HealthAndSafetyActivity healthAndSafetyActivity);
}
