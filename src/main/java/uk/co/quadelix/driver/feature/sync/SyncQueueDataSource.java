/*
 * Exposes queue items as a Flowable of lists and syncing as a Completable.
 */
package uk.co.quadelix.driver.feature.sync;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface SyncQueueDataSource {
   Flowable<List<SyncQueueItem>> getItems();

   Completable syncItems();
}
