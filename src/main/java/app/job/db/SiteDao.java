package app.job.db;

import app.job.model.DbJob;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface SiteDao {

    void insertSites(List<DbJob> siteList);

    void markOutstandingSync(long siteId);

    void deleteSyncedJobs();

    Single<List<DbJob>> getJobsBySiteId(long siteId);

    /**
     * Returns its result directly on the calling thread, unlike findSite.
     */
    DbJob getJob(long id);

    void deleteById(long siteId);

    Maybe<DbJob> findById(long id);

    Flowable<List<DbJob>> observeOutstandingJobs();

    /**
     * Returns its list directly on the calling thread, unlike getSitesByJobId.
     */
    List<DbJob> getJobsBySiteIdNow(long siteId);

    List<Long> getJobIds();

    Single<List<DbJob>> observeAllJobs();
}
