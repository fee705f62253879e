/*
 * Declares location storage: batch insert, a Single read per site, and deletes by time cutoff or
 * of every row.
 */
package app.job.db;

import app.job.model.DbLocation;

import io.reactivex.Single;

import java.util.List;

public interface LocationDao {
  void insertLocations(List<DbLocation> locations);

  Single<List<DbLocation>> getLocationsForSite(long id);

  void deleteLocationsBefore(long time);

  void deleteAllLocations();
}
