/*
 * Declares the inject call that LoginActivityBase makes on its component.
 */
package uk.co.quadelix.driver.feature.login;

public interface LoginActivitySubcomponent {
  /** Field Injection */
  void inject(LoginActivity loginActivity);
}
