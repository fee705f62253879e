/*
 * Queue screen states: Empty when there are no items, otherwise ShowItems with the list.
 */
package uk.co.quadelix.driver.feature.sync

sealed class SyncQueueState {
    object Empty : SyncQueueState()
    data class ShowItems(val queue: List<SyncQueueItem>) : SyncQueueState()
}
