/*
 * Room database base type exposing six DAO accessors, for drivers, issues, jobs, locations, media
 * and reports, which a concrete subclass must implement.
 */
package uk.co.quadelix.backend.db;

import androidx.room.RoomDatabase;

import app.job.db.DriverDao;
import app.job.db.IssueDao;
import app.job.db.LocationDao;
import app.job.db.MediaDao;
import app.job.db.ReportDao;
import app.job.db.JobDao;

public abstract class QuadeLixDatabase extends RoomDatabase {
  public abstract DriverDao driverDao();

  public abstract IssueDao issueDao();

  public abstract JobDao jobDao();

  public abstract LocationDao locationDao();

  public abstract MediaDao mediaDao();

  public abstract ReportDao reportDao();
}
