package uk.co.quadelix.driver.feature.sync;

import io.reactivex.f_2;

import java.util.List;

public interface SyncQueueDataSource {
   f_2<List<SyncQueueItem>> getItems();

   io.reactivex.b_2 syncItems();
}
