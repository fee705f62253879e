/*
 * SnowClearingBaseActivity casts its component to this type to inject SnowClearingActivity.
 */
package uk.co.quadelix.driver.feature.dordevio;

public interface SnowClearingActivityComponent {
	void inject(SnowClearingActivity target);
}
