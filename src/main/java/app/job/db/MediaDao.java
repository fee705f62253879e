package app.job.db;

import app.job.model.DbMedia;

import io.reactivex.Single;

import java.util.List;

public interface MediaDao {
    void insertEvents(List<DbMedia> media);

    /**
     * MediaDaoImpl rewrites reportId to endLocationId here; no rows are deleted.
     */
    void deleteEventRange(long jobId, long endLocationId);

    void deleteEventsBefore(long jobId);

    void deleteEvent(long jobId);

    List<Long> getEventIds();

    Single<List<DbMedia>> getEvents();

    Single<List<DbMedia>> observeEvents();
}
