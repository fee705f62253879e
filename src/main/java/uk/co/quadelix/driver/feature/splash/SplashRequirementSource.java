package uk.co.quadelix.driver.feature.splash;

import io.reactivex.y_2;

public interface SplashRequirementSource {
   y_2<SplashRequirement> getRequirement();
}
