/*
 * Row data: text fields default to empty, and itemType is required.
 */
package uk.co.quadelix.driver.feature.sync

data class SyncQueueItem(
    val name: String = "",
    val type: String = "",
    val location: String = "",
    val address: String = "",
    val itemType: SyncItemType
)
