package app.job.db;

import app.job.model.Location2;

import io.reactivex.Single;

import java.util.List;

public interface LocationDao {
  void insertLocations(List<Location2> locations);

  Single<List<Location2>> getLocationsForSite(long id);

  /**
   * Strictly older rows only: a row whose time equals the argument stays.
   */
  void deleteLocationsBefore(long time);

  void deleteAllLocations();
}
