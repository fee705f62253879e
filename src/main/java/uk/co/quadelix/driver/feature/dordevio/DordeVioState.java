/*
 * Four states whose declaration order fixes their ordinals, LOADING being 0.
 */
package uk.co.quadelix.driver.feature.dordevio;

public enum DordeVioState {
	LOADING,
	PENDING,
	EMPTY,
	STANDBY
}
