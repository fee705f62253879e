package uk.co.quadelix.driver.feature.splash;

/**
 * These are the values emitted by SplashRequirementSource.getRequirement().
 */
public enum SplashRequirement {
   REQUIRED,
   HEALTH_AND_SAFETY_REQUIRED,
   NOT_REQUIRED
}
