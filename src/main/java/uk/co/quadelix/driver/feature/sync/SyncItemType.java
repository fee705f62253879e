/*
 * Two kinds of sync item, REPORT and ISSUE, with ordinals 0 and 1.
 */
package uk.co.quadelix.driver.feature.sync;

public enum SyncItemType {
	REPORT,
	ISSUE;
}
