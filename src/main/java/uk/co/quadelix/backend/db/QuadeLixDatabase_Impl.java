package uk.co.quadelix.backend.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.job.db.DriverDao;
import app.job.db.DriverDaoImpl;
import app.job.db.EventDao;
import app.job.db.IssueDao;
import app.job.db.IssueDaoImpl;
import app.job.db.JobDaoImpl;
import app.job.db.LocationDao;
import app.job.db.LocationDaoImpl;
import app.job.db.MediaDao;
import app.job.db.ReportDao;
import app.job.db.ReportDaoImpl;
import app.job.db.SiteDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuadeLixDatabase_Impl extends QuadeLixDatabase {
  private volatile DriverDao jobDao;

  private volatile IssueDao reportDao;

  private volatile SiteDao mediaDao;

  private volatile LocationDao locationDao;

  private volatile EventDao issueDao;

  private volatile ReportDao driverDao;

  @Override
  protected l3.h_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 7. The first hash string passed after this delegate must equal the
    // identity_hash written into room_master_table below. Room compares the two when the file is
    // opened, so a schema change needs both updated together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void a(l3.g_2 _db) {
        // Column names, types, NOT NULL flags and primary keys here must agree with the expected
        // Jobs map in g; if either side changes alone, validation fails. The id has no
        // AUTOINCREMENT, so the caller supplies it.
        _db.n("CREATE TABLE IF NOT EXISTS `Jobs` (`id` INTEGER NOT NULL, `date` TEXT, `emergency` INTEGER NOT NULL, `type` TEXT, `siteId` INTEGER, `siteName` TEXT, `siteLat` REAL, `siteLng` REAL, `siteStreet` TEXT, `siteNotes` TEXT, `siteSaltRequired` INTEGER, `siteAreas` TEXT, `siteImagesRequired` INTEGER, `siteDisablePhoto` INTEGER, `siteGeofenceRadiusMetres` INTEGER, `customerId` INTEGER, `customerName` TEXT, `siteGeopointAreas` TEXT, `outstandingSync` INTEGER NOT NULL, `siteOpeningHours` TEXT, `siteMapUrls` TEXT, `padlockCode` TEXT, `siteWhitelabel` INTEGER, `siteSnowContractorName` TEXT, `siteSnowContractorPhoneNumbers` TEXT, `productType` TEXT, `productQuantity` INTEGER, `imagesRequired` INTEGER, `isMainJob` INTEGER NOT NULL, `applicationRate` INTEGER, `siteHazards` TEXT, PRIMARY KEY(`id`))");
        // The primary key is jobId alone, so each job can have at most one Reports row.
        _db.n("CREATE TABLE IF NOT EXISTS `Reports` (`jobId` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `product_quantity` INTEGER, `rep_on_site` INTEGER NOT NULL, `rep_name` TEXT, `rep_position` TEXT, `message` TEXT, `areas_checked` TEXT, `locations` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `additionalDrivers` TEXT NOT NULL, `productTypeId` INTEGER, PRIMARY KEY(`jobId`))");
        // The key is (jobId, name), so the same file name can appear under two jobs but only once
        // within a single job.
        _db.n("CREATE TABLE IF NOT EXISTS `Media` (`jobId` INTEGER NOT NULL, `reportId` INTEGER, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`jobId`, `name`))");
        // The key is (siteId, timeInMilliseconds), so two fixes for the same site in the same
        // millisecond collide.
        _db.n("CREATE TABLE IF NOT EXISTS `Locations` (`siteId` INTEGER NOT NULL, `timeInMilliseconds` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`siteId`, `timeInMilliseconds`))");
        // With AUTOINCREMENT, SQLite does not reuse ids of deleted rows. The same holds for both
        // driver tables below.
        _db.n("CREATE TABLE IF NOT EXISTS `Issues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jobId` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `DriverSessionList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `DriverList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT NOT NULL)");
        // room_master_table keeps a single row under the fixed id 42; INSERT OR REPLACE overwrites
        // it rather than adding a second row.
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8904686486af2970537b0127287ce873')");
      }

      @Override
      public void b(l3.g_2 _db) {
        // All seven tables are dropped before the entries of g are run, so those entries see an
        // empty schema.
        _db.n("DROP TABLE IF EXISTS `Jobs`");
        _db.n("DROP TABLE IF EXISTS `Reports`");
        _db.n("DROP TABLE IF EXISTS `Media`");
        _db.n("DROP TABLE IF EXISTS `Locations`");
        _db.n("DROP TABLE IF EXISTS `Issues`");
        _db.n("DROP TABLE IF EXISTS `DriverSessionList`");
        _db.n("DROP TABLE IF EXISTS `DriverList`");
        // When g is null this step is skipped. Otherwise its entries run in list order.
        if (QuadeLixDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.g.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(l3.g_2 _db) {
        if (QuadeLixDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.g.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(l3.g_2 _db) {
        // a is assigned before v and before the entries of g run, so every one of those steps
        // already sees this _db.
        QuadeLixDatabase_Impl.this.a = _db;
        QuadeLixDatabase_Impl.this.v(_db);
        if (QuadeLixDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.g.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(l3.g_2 _db) {
        j3.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(l3.g_2 _db) {
        // The capacity of 31 equals the number of Jobs columns. The boolean in each entry follows
        // NOT NULL in the CREATE statement. The integer after it is the column's place in PRIMARY
        // KEY, or 0 if the column is outside the key; for example, Media has jobId 1 and name 2.
        final HashMap<String, j3.f_2.a_2> _columnsJobs = new HashMap<String, j3.f_2.a_2>(31);
        _columnsJobs.put("id", new j3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsJobs.put("date", new j3.f_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsJobs.put("emergency", new j3.f_2.a_2("emergency", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("type", new j3.f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteId", new j3.f_2.a_2("siteId", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteName", new j3.f_2.a_2("siteName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteLat", new j3.f_2.a_2("siteLat", "REAL", false, 0, null, 1));
        _columnsJobs.put("siteLng", new j3.f_2.a_2("siteLng", "REAL", false, 0, null, 1));
        _columnsJobs.put("siteStreet", new j3.f_2.a_2("siteStreet", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteNotes", new j3.f_2.a_2("siteNotes", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteSaltRequired", new j3.f_2.a_2("siteSaltRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteAreas", new j3.f_2.a_2("siteAreas", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteImagesRequired", new j3.f_2.a_2("siteImagesRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteDisablePhoto", new j3.f_2.a_2("siteDisablePhoto", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteGeofenceRadiusMetres", new j3.f_2.a_2("siteGeofenceRadiusMetres", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("customerId", new j3.f_2.a_2("customerId", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("customerName", new j3.f_2.a_2("customerName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteGeopointAreas", new j3.f_2.a_2("siteGeopointAreas", "TEXT", false, 0, null, 1));
        _columnsJobs.put("outstandingSync", new j3.f_2.a_2("outstandingSync", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("siteOpeningHours", new j3.f_2.a_2("siteOpeningHours", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteMapUrls", new j3.f_2.a_2("siteMapUrls", "TEXT", false, 0, null, 1));
        _columnsJobs.put("padlockCode", new j3.f_2.a_2("padlockCode", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteWhitelabel", new j3.f_2.a_2("siteWhitelabel", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteSnowContractorName", new j3.f_2.a_2("siteSnowContractorName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteSnowContractorPhoneNumbers", new j3.f_2.a_2("siteSnowContractorPhoneNumbers", "TEXT", false, 0, null, 1));
        _columnsJobs.put("productType", new j3.f_2.a_2("productType", "TEXT", false, 0, null, 1));
        _columnsJobs.put("productQuantity", new j3.f_2.a_2("productQuantity", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("imagesRequired", new j3.f_2.a_2("imagesRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("isMainJob", new j3.f_2.a_2("isMainJob", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("applicationRate", new j3.f_2.a_2("applicationRate", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteHazards", new j3.f_2.a_2("siteHazards", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected. Adding either to a CREATE statement without
        // adding it here makes validation fail.
        final HashSet<j3.f_2.b_2> _foreignKeysJobs = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesJobs = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoJobs = new j3.f_2("Jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final j3.f_2 _existingJobs = j3.f_2.a(_db, "Jobs");
        // Each table is checked in turn and the method returns at the first mismatch, so the
        // message names only the first table that differs. The text carries the entity class and
        // both the expected and found layouts.
        if (! _infoJobs.equals(_existingJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "Jobs(uk.co.quadelix.backend.db.models.DbJob).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // Fourteen columns; jobId is the only key column.
        final HashMap<String, j3.f_2.a_2> _columnsReports = new HashMap<String, j3.f_2.a_2>(14);
        _columnsReports.put("jobId", new j3.f_2.a_2("jobId", "INTEGER", true, 1, null, 1));
        _columnsReports.put("lat", new j3.f_2.a_2("lat", "REAL", false, 0, null, 1));
        _columnsReports.put("lng", new j3.f_2.a_2("lng", "REAL", false, 0, null, 1));
        _columnsReports.put("product_quantity", new j3.f_2.a_2("product_quantity", "INTEGER", false, 0, null, 1));
        _columnsReports.put("rep_on_site", new j3.f_2.a_2("rep_on_site", "INTEGER", true, 0, null, 1));
        _columnsReports.put("rep_name", new j3.f_2.a_2("rep_name", "TEXT", false, 0, null, 1));
        _columnsReports.put("rep_position", new j3.f_2.a_2("rep_position", "TEXT", false, 0, null, 1));
        _columnsReports.put("message", new j3.f_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsReports.put("areas_checked", new j3.f_2.a_2("areas_checked", "TEXT", false, 0, null, 1));
        _columnsReports.put("locations", new j3.f_2.a_2("locations", "TEXT", true, 0, null, 1));
        _columnsReports.put("timestamp", new j3.f_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReports.put("imageCount", new j3.f_2.a_2("imageCount", "INTEGER", true, 0, null, 1));
        _columnsReports.put("additionalDrivers", new j3.f_2.a_2("additionalDrivers", "TEXT", true, 0, null, 1));
        _columnsReports.put("productTypeId", new j3.f_2.a_2("productTypeId", "INTEGER", false, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysReports = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesReports = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoReports = new j3.f_2("Reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final j3.f_2 _existingReports = j3.f_2.a(_db, "Reports");
        if (! _infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports(uk.co.quadelix.backend.db.models.DbReport).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        // Two key columns, jobId (1) and name (2), matching PRIMARY KEY(`jobId`, `name`).
        final HashMap<String, j3.f_2.a_2> _columnsMedia = new HashMap<String, j3.f_2.a_2>(4);
        _columnsMedia.put("jobId", new j3.f_2.a_2("jobId", "INTEGER", true, 1, null, 1));
        _columnsMedia.put("reportId", new j3.f_2.a_2("reportId", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("name", new j3.f_2.a_2("name", "TEXT", true, 2, null, 1));
        _columnsMedia.put("path", new j3.f_2.a_2("path", "TEXT", true, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysMedia = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesMedia = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoMedia = new j3.f_2("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final j3.f_2 _existingMedia = j3.f_2.a(_db, "Media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "Media(uk.co.quadelix.backend.db.models.DbMedia).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // siteId (1) and timeInMilliseconds (2) form the key, and every column here is NOT NULL.
        final HashMap<String, j3.f_2.a_2> _columnsLocations = new HashMap<String, j3.f_2.a_2>(5);
        _columnsLocations.put("siteId", new j3.f_2.a_2("siteId", "INTEGER", true, 1, null, 1));
        _columnsLocations.put("timeInMilliseconds", new j3.f_2.a_2("timeInMilliseconds", "INTEGER", true, 2, null, 1));
        _columnsLocations.put("lat", new j3.f_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsLocations.put("lng", new j3.f_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsLocations.put("speed", new j3.f_2.a_2("speed", "REAL", true, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysLocations = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesLocations = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoLocations = new j3.f_2("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final j3.f_2 _existingLocations = j3.f_2.a(_db, "Locations");
        if (! _infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "Locations(uk.co.quadelix.backend.db.models.DbLocation).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // The id is reported as key column 1 and NOT NULL, even though it is created with
        // AUTOINCREMENT.
        final HashMap<String, j3.f_2.a_2> _columnsIssues = new HashMap<String, j3.f_2.a_2>(3);
        _columnsIssues.put("id", new j3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsIssues.put("jobId", new j3.f_2.a_2("jobId", "INTEGER", true, 0, null, 1));
        _columnsIssues.put("message", new j3.f_2.a_2("message", "TEXT", true, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysIssues = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesIssues = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoIssues = new j3.f_2("Issues", _columnsIssues, _foreignKeysIssues, _indicesIssues);
        final j3.f_2 _existingIssues = j3.f_2.a(_db, "Issues");
        if (! _infoIssues.equals(_existingIssues)) {
          return new RoomOpenHelper.ValidationResult(false, "Issues(uk.co.quadelix.backend.db.models.DbIssue).\n"
                  + " Expected:\n" + _infoIssues + "\n"
                  + " Found:\n" + _existingIssues);
        }
        final HashMap<String, j3.f_2.a_2> _columnsDriverSessionList = new HashMap<String, j3.f_2.a_2>(2);
        _columnsDriverSessionList.put("id", new j3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDriverSessionList.put("names", new j3.f_2.a_2("names", "TEXT", true, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysDriverSessionList = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesDriverSessionList = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoDriverSessionList = new j3.f_2("DriverSessionList", _columnsDriverSessionList, _foreignKeysDriverSessionList, _indicesDriverSessionList);
        final j3.f_2 _existingDriverSessionList = j3.f_2.a(_db, "DriverSessionList");
        if (! _infoDriverSessionList.equals(_existingDriverSessionList)) {
          return new RoomOpenHelper.ValidationResult(false, "DriverSessionList(uk.co.quadelix.backend.db.models.DbDriverSessionList).\n"
                  + " Expected:\n" + _infoDriverSessionList + "\n"
                  + " Found:\n" + _existingDriverSessionList);
        }
        final HashMap<String, j3.f_2.a_2> _columnsDriverList = new HashMap<String, j3.f_2.a_2>(2);
        _columnsDriverList.put("id", new j3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDriverList.put("names", new j3.f_2.a_2("names", "TEXT", true, 0, null, 1));
        final HashSet<j3.f_2.b_2> _foreignKeysDriverList = new HashSet<j3.f_2.b_2>(0);
        final HashSet<j3.f_2.d_2> _indicesDriverList = new HashSet<j3.f_2.d_2>(0);
        final j3.f_2 _infoDriverList = new j3.f_2("DriverList", _columnsDriverList, _foreignKeysDriverList, _indicesDriverList);
        final j3.f_2 _existingDriverList = j3.f_2.a(_db, "DriverList");
        if (! _infoDriverList.equals(_existingDriverList)) {
          return new RoomOpenHelper.ValidationResult(false, "DriverList(uk.co.quadelix.backend.db.models.DbDriverList).\n"
                  + " Expected:\n" + _infoDriverList + "\n"
                  + " Found:\n" + _existingDriverList);
        }
        // Reached only when all seven tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void e(l3.g_2 _db) {
      }
    }, "8904686486af2970537b0127287ce873", "f1db2a3eed2661cd5e30119b9e399b92");
    final l3.h_2.b_2 _sqliteConfig = l3.h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final l3.h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // Both maps are empty, so no shadow tables or views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are only notified for tables named here, so a new table must also be added to this
    // list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Jobs","Reports","Media","Locations","Issues","DriverSessionList","DriverList");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // Each DAO interface maps to the converters of the class its getter builds. For example,
    // SiteDao pairs with JobDaoImpl and EventDao pairs with MediaDao, the same as in getSiteDao
    // and getEventDao. Keep the two in step.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SiteDao.class, JobDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, MediaDao.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IssueDao.class, IssueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends i3.a_2>> o() {
    // The set is always empty: no auto-migration specs are declared.
    final HashSet<Class<? extends i3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<i3.b_2> j(
      final Map<Class<? extends i3.a_2>, i3.a_2> autoMigrationSpecs) {
    // Always returns an empty list, so no auto-migrations are supplied from here.
    return Arrays.asList();
  }

  /**
   * Lazily builds one DriverDaoImpl per database, stored in jobDao. The field is volatile so that
   * a thread taking the unlocked fast path sees a fully constructed instance.
   */
  @Override
  public DriverDao getDriverDao() {
    if (jobDao != null) {
      return jobDao;
    } else {
      synchronized(this) {
        // This second check inside the lock stops two threads that both saw null from building two
        // instances.
        if(jobDao == null) {
          jobDao = new DriverDaoImpl(this);
        }
        return jobDao;
      }
    }
  }

  /**
   * Same double-checked pattern; IssueDaoImpl is stored in reportDao.
   */
  @Override
  public IssueDao getIssueDao() {
    if (reportDao != null) {
      return reportDao;
    } else {
      synchronized(this) {
        if(reportDao == null) {
          reportDao = new IssueDaoImpl(this);
        }
        return reportDao;
      }
    }
  }

  /**
   * Same double-checked pattern; JobDaoImpl is stored in mediaDao and returned as a SiteDao.
   */
  @Override
  public SiteDao getSiteDao() {
    if (mediaDao != null) {
      return mediaDao;
    } else {
      synchronized(this) {
        if(mediaDao == null) {
          mediaDao = new JobDaoImpl(this);
        }
        return mediaDao;
      }
    }
  }

  /**
   * Same double-checked pattern; LocationDaoImpl is stored in locationDao.
   */
  @Override
  public LocationDao getLocationDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  /**
   * Same double-checked pattern; MediaDao is stored in issueDao and returned as an EventDao.
   */
  @Override
  public EventDao getEventDao() {
    if (issueDao != null) {
      return issueDao;
    } else {
      synchronized(this) {
        if(issueDao == null) {
          issueDao = new MediaDao(this);
        }
        return issueDao;
      }
    }
  }

  /**
   * Same double-checked pattern; ReportDaoImpl is stored in driverDao.
   */
  @Override
  public ReportDao getReportDao() {
    if (driverDao != null) {
      return driverDao;
    } else {
      synchronized(this) {
        if(driverDao == null) {
          driverDao = new ReportDaoImpl(this);
        }
        return driverDao;
      }
    }
  }
}
