/*
 * Supplies the LoginNecessity as an RxJava Single: one value or one error.
 */
package uk.co.quadelix.driver.feature.splash;

import io.reactivex.Single;

public interface SplashRequirementSource {
   Single<LoginNecessity> getRequirement();
}
