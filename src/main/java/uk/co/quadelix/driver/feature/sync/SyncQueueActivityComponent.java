/*
 * SyncQueueBaseActivity casts its component to this type to inject SyncQueueActivity.
 */
package uk.co.quadelix.driver.feature.sync;

public interface SyncQueueActivityComponent {
	void inject(SyncQueueActivity target);
}
