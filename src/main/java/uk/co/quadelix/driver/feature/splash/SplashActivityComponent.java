/*
 * SplashBaseActivity casts its component to this type to inject SplashActivity.
 */
package uk.co.quadelix.driver.feature.splash;

public interface SplashActivityComponent {
	void inject(SplashActivity target);
}
