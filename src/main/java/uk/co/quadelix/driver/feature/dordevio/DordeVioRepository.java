package uk.co.quadelix.driver.feature.dordevio;

import io.reactivex.b_2;
import io.reactivex.y_2;

import java.util.List;

import app.sites2.SiteState;

/**
 * Supplies sites as SiteState items, deletes them by site id, and reports whether uploads are
 * still pending.
 */
public interface DordeVioRepository {
   y_2<List<SiteState>> getItems();

   b_2 deleteItems(List<Long> siteIds);

   boolean hasPendingUploads();
}
