/*
 * Declares the event storage calls: batch insert, deletes by id range, by cutoff or by single id,
 * a list of ids, and two Single reads of events.
 */
package app.job.db;

import app.job.model.DbMedia;

import io.reactivex.Single;

import java.util.List;

public interface EventDao {
    void insertEvents(List<DbMedia> events);

    void deleteEventRange(long from, long to);

    void deleteEventsBefore(long before);

    void deleteEvent(long id);

    List<Long> getEventIds();

    Single<List<DbMedia>> getEvents();

    Single<List<DbMedia>> observeEvents();
}
