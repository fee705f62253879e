/*
 * Three outcomes of the splash check, which callers branch on.
 */
package uk.co.quadelix.driver.feature.splash;

/**
 * These are the values emitted by SplashRequirementSource.getRequirement().
 */
public enum LoginNecessity {
   REQUIRED,
   HEALTH_AND_SAFETY_REQUIRED,
   NOT_REQUIRED
}
