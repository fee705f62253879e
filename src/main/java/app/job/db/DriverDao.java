/*
 * Declares the driver storage calls: reads of the stored driver list and session list as Singles,
 * and inserts or a session clear as Completables.
 */
package app.job.db;

import app.job.model.DbDriverList;
import app.job.model.DbDriverSessionList;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DriverDao {
  Single<DbDriverList> getDriverList();

  Completable clearSessions();

  Completable insertSession(DbDriverSessionList session);

  Single<DbDriverSessionList> getSessions();

  Completable insertDriver(DbDriverList driver);
}
