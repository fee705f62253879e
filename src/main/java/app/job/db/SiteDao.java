package app.job.db;

import app.job.model.DbJob;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface SiteDao {

    void insertSites(List<DbJob> siteList);

    void deleteSitesByJobId(long siteId);

    void deleteAllSites();

    Single<List<DbJob>> getSitesByJobId(long siteId);

    /**
     * Returns its result directly on the calling thread, unlike findSite.
     */
    DbJob getSite(long id);

    void deleteSite(long siteId);

    Maybe<DbJob> findSite(long id);

    Flowable<List<DbJob>> observeSites();

    /**
     * Returns its list directly on the calling thread, unlike getSitesByJobId.
     */
    List<DbJob> getSitesByJobIdNow(long siteId);

    List<Long> getSiteIds();

    Single<List<DbJob>> observeAllSites();
}
