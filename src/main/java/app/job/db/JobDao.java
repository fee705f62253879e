/*
 * Declares the job store's reads and writes for RxJava callers. Writes return nothing, reads come
 * as Single, Maybe or Flowable, and two reads also have forms that return their rows directly.
 */
package app.job.db;

import app.job.model.DbJob;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface JobDao {

    void insertJobs(List<DbJob> jobs);

    void markOutstandingSync(long jobId);

    void deleteSyncedJobs();

    Single<List<DbJob>> getJobsBySiteId(long siteId);

    /**
     * Returns its result directly on the calling thread, unlike findById.
     */
    DbJob getJob(long id);

    void deleteById(long jobId);

    Maybe<DbJob> findById(long id);

    Flowable<List<DbJob>> observeOutstandingJobs();

    /**
     * Returns its list directly on the calling thread, unlike getJobsBySiteId.
     */
    List<DbJob> getJobsBySiteIdNow(long siteId);

    List<Long> getJobIds();

    Single<List<DbJob>> observeAllJobs();
}
