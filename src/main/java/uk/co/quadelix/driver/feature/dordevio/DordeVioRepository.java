/*
 * Loads SiteState items, deletes items by site id and reports whether uploads are still pending.
 */
package uk.co.quadelix.driver.feature.dordevio;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import app.sites2.SiteState;

public interface DordeVioRepository {
   Single<List<SiteState>> getItems();

   Completable deleteItems(List<Long> siteIds);

   boolean hasPendingUploads();
}
