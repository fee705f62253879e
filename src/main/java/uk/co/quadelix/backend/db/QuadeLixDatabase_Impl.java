/*
 * Describes a Room database of seven tables (Jobs, Reports, Media, Locations, Issues,
 * DriverSessionList and DriverList) and hands out one data-access object per table group.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper, so opening the
 * file creates, drops, validates or migrates the schema and forwards each lifecycle event to the
 * callbacks held in the inherited mCallbacks list. The same seven table names are listed in
 * clearAllTables and createInvalidationTracker, and the schema in createAllTables must match the
 * TableInfo expectations in onValidateSchema column for column. Each DAO getter builds its
 * implementation once, under a lock on this database, and caches it in a volatile field whose name
 * need not match the getter.
 */
package uk.co.quadelix.backend.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.job.db.DriverDao;
import app.job.db.DriverDaoImpl;
import app.job.db.IssueDao;
import app.job.db.IssueDaoImpl;
import app.job.db.JobDaoImpl;
import app.job.db.LocationDao;
import app.job.db.LocationDaoImpl;
import app.job.db.MediaDao;
import app.job.db.MediaDaoImpl;
import app.job.db.ReportDao;
import app.job.db.ReportDaoImpl;
import app.job.db.JobDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuadeLixDatabase_Impl extends QuadeLixDatabase {
  /**
   * Set only by driverDao(), which stores a DriverDaoImpl here; volatile so the unlocked read in
   * the getter sees an object fully built by another thread.
   */
  private volatile DriverDao jobDao;

  /**
   * Filled by issueDao() with an IssueDaoImpl.
   */
  private volatile IssueDao reportDao;

  /**
   * Filled by jobDao() with a JobDaoImpl.
   */
  private volatile JobDao mediaDao;

  /**
   * Filled by locationDao() with a LocationDaoImpl.
   */
  private volatile LocationDao locationDao;

  /**
   * Filled by mediaDao() with a MediaDaoImpl.
   */
  private volatile MediaDao issueDao;

  /**
   * Filled by reportDao() with a ReportDaoImpl.
   */
  private volatile ReportDao driverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 7 goes to the SQLite helper, and RoomOpenHelper uses it to choose between
    // create, upgrade and open. The two hash strings passed after the delegate are compared with
    // the identity hash stored in room_master_table when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id has no AUTOINCREMENT, so callers supply each job's id and a second insert with the
        // same id hits the primary key. The columns declared NOT NULL here (id, emergency,
        // outstandingSync, isMainJob) are exactly those marked notNull true in the Jobs
        // expectations in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Jobs` (`id` INTEGER NOT NULL, `date` TEXT, `emergency` INTEGER NOT NULL, `type` TEXT, `siteId` INTEGER, `siteName` TEXT, `siteLat` REAL, `siteLng` REAL, `siteStreet` TEXT, `siteNotes` TEXT, `siteSaltRequired` INTEGER, `siteAreas` TEXT, `siteImagesRequired` INTEGER, `siteDisablePhoto` INTEGER, `siteGeofenceRadiusMetres` INTEGER, `customerId` INTEGER, `customerName` TEXT, `siteGeopointAreas` TEXT, `outstandingSync` INTEGER NOT NULL, `siteOpeningHours` TEXT, `siteMapUrls` TEXT, `padlockCode` TEXT, `siteWhitelabel` INTEGER, `siteSnowContractorName` TEXT, `siteSnowContractorPhoneNumbers` TEXT, `productType` TEXT, `productQuantity` INTEGER, `imagesRequired` INTEGER, `isMainJob` INTEGER NOT NULL, `applicationRate` INTEGER, `siteHazards` TEXT, PRIMARY KEY(`id`))");
        // jobId alone is the key, so the table holds at most one report per job. locations,
        // additionalDrivers, timestamp and imageCount must be non-null on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reports` (`jobId` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `product_quantity` INTEGER, `rep_on_site` INTEGER NOT NULL, `rep_name` TEXT, `rep_position` TEXT, `message` TEXT, `areas_checked` TEXT, `locations` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `additionalDrivers` TEXT NOT NULL, `productTypeId` INTEGER, PRIMARY KEY(`jobId`))");
        // The composite key (jobId, name) lets two jobs each hold a file called, say, a.jpg, but
        // one job cannot hold two rows with that name. reportId is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`jobId` INTEGER NOT NULL, `reportId` INTEGER, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`jobId`, `name`))");
        // A location row is keyed by site and time, so two fixes for one site stamped with the
        // same millisecond collide on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`siteId` INTEGER NOT NULL, `timeInMilliseconds` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`siteId`, `timeInMilliseconds`))");
        // AUTOINCREMENT makes SQLite assign each issue an id and never reuse an id, even after
        // rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Issues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jobId` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        // DriverSessionList and DriverList share one shape: a generated id plus a required names
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DriverSessionList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DriverList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT NOT NULL)");
        // RoomOpenHelper reads the identity hash back from this table on later opens, so row 42
        // must carry the same hash that is passed to the RoomOpenHelper constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42 even if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8904686486af2970537b0127287ce873')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so these drops can run in any order.
        _db.execSQL("DROP TABLE IF EXISTS `Jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `Reports`");
        _db.execSQL("DROP TABLE IF EXISTS `Media`");
        _db.execSQL("DROP TABLE IF EXISTS `Locations`");
        _db.execSQL("DROP TABLE IF EXISTS `Issues`");
        _db.execSQL("DROP TABLE IF EXISTS `DriverSessionList`");
        _db.execSQL("DROP TABLE IF EXISTS `DriverList`");
        // Callbacks hear about the destructive migration only after all seven tables are gone. The
        // null check covers a database built with no callbacks.
        if (QuadeLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so each callback receives a database
        // that already has the full schema.
        if (QuadeLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up on it, and both
        // happen before any user onOpen callback. That way callbacks that query or observe tables
        // find a working tracker.
        QuadeLixDatabase_Impl.this.mDatabase = _db;
        QuadeLixDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (QuadeLixDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuadeLixDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuadeLixDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step is applied to an existing file.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records name, SQL type, whether it is NOT NULL, its 1-based position in the
        // primary key (0 for none), a default value (null here), and a created-from flag. For
        // example, id is true with position 1 because it alone forms PRIMARY KEY(id).
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(31);
        _columnsJobs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJobs.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsJobs.put("emergency", new TableInfo.Column("emergency", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteLat", new TableInfo.Column("siteLat", "REAL", false, 0, null, 1));
        _columnsJobs.put("siteLng", new TableInfo.Column("siteLng", "REAL", false, 0, null, 1));
        _columnsJobs.put("siteStreet", new TableInfo.Column("siteStreet", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteNotes", new TableInfo.Column("siteNotes", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteSaltRequired", new TableInfo.Column("siteSaltRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteAreas", new TableInfo.Column("siteAreas", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteImagesRequired", new TableInfo.Column("siteImagesRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteDisablePhoto", new TableInfo.Column("siteDisablePhoto", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteGeofenceRadiusMetres", new TableInfo.Column("siteGeofenceRadiusMetres", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteGeopointAreas", new TableInfo.Column("siteGeopointAreas", "TEXT", false, 0, null, 1));
        _columnsJobs.put("outstandingSync", new TableInfo.Column("outstandingSync", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("siteOpeningHours", new TableInfo.Column("siteOpeningHours", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteMapUrls", new TableInfo.Column("siteMapUrls", "TEXT", false, 0, null, 1));
        _columnsJobs.put("padlockCode", new TableInfo.Column("padlockCode", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteWhitelabel", new TableInfo.Column("siteWhitelabel", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteSnowContractorName", new TableInfo.Column("siteSnowContractorName", "TEXT", false, 0, null, 1));
        _columnsJobs.put("siteSnowContractorPhoneNumbers", new TableInfo.Column("siteSnowContractorPhoneNumbers", "TEXT", false, 0, null, 1));
        _columnsJobs.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsJobs.put("productQuantity", new TableInfo.Column("productQuantity", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("imagesRequired", new TableInfo.Column("imagesRequired", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("isMainJob", new TableInfo.Column("isMainJob", "INTEGER", true, 0, null, 1));
        _columnsJobs.put("applicationRate", new TableInfo.Column("applicationRate", "INTEGER", false, 0, null, 1));
        _columnsJobs.put("siteHazards", new TableInfo.Column("siteHazards", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobs = new TableInfo("Jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        // TableInfo.read reads the table as it really exists in the file. equals compares columns,
        // foreign keys and indices, so a missing column, a changed type or a different nullability
        // makes the check fail.
        final TableInfo _existingJobs = TableInfo.read(_db, "Jobs");
        if (! _infoJobs.equals(_existingJobs)) {
          // The invalid result carries the expected and found layouts. Room reports that text when
          // it rejects the open, so the first table that differs stops the check.
          return new RoomOpenHelper.ValidationResult(false, "Jobs(uk.co.quadelix.backend.db.models.DbJob).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // Fourteen columns with jobId at key position 1. Its notNull flags (jobId, rep_on_site,
        // locations, timestamp, imageCount, additionalDrivers) mirror the NOT NULL columns in the
        // CREATE statement for Reports.
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(14);
        _columnsReports.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 1, null, 1));
        _columnsReports.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsReports.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
        _columnsReports.put("product_quantity", new TableInfo.Column("product_quantity", "INTEGER", false, 0, null, 1));
        _columnsReports.put("rep_on_site", new TableInfo.Column("rep_on_site", "INTEGER", true, 0, null, 1));
        _columnsReports.put("rep_name", new TableInfo.Column("rep_name", "TEXT", false, 0, null, 1));
        _columnsReports.put("rep_position", new TableInfo.Column("rep_position", "TEXT", false, 0, null, 1));
        _columnsReports.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsReports.put("areas_checked", new TableInfo.Column("areas_checked", "TEXT", false, 0, null, 1));
        _columnsReports.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, 1));
        _columnsReports.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReports.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, 1));
        _columnsReports.put("additionalDrivers", new TableInfo.Column("additionalDrivers", "TEXT", true, 0, null, 1));
        _columnsReports.put("productTypeId", new TableInfo.Column("productTypeId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("Reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(_db, "Reports");
        if (! _infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports(uk.co.quadelix.backend.db.models.DbReport).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        // The key positions follow PRIMARY KEY(jobId, name): jobId is 1 and name is 2, while
        // reportId and path are 0. Swapping the two positions would make this check fail even
        // though the columns are the same.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(4);
        _columnsMedia.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 1, null, 1));
        _columnsMedia.put("reportId", new TableInfo.Column("reportId", "INTEGER", false, 0, null, 1));
        _columnsMedia.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsMedia.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "Media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "Media(uk.co.quadelix.backend.db.models.DbMedia).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // siteId at position 1 and timeInMilliseconds at position 2 mirror the composite key. Here
        // every column, including lat, lng and speed, is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(5);
        _columnsLocations.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 1, null, 1));
        _columnsLocations.put("timeInMilliseconds", new TableInfo.Column("timeInMilliseconds", "INTEGER", true, 2, null, 1));
        _columnsLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsLocations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsLocations.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "Locations");
        if (! _infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "Locations(uk.co.quadelix.backend.db.models.DbLocation).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // id is the sole key column. jobId and message must be non-null, as in the CREATE
        // statement for Issues.
        final HashMap<String, TableInfo.Column> _columnsIssues = new HashMap<String, TableInfo.Column>(3);
        _columnsIssues.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssues.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 0, null, 1));
        _columnsIssues.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssues = new TableInfo("Issues", _columnsIssues, _foreignKeysIssues, _indicesIssues);
        final TableInfo _existingIssues = TableInfo.read(_db, "Issues");
        if (! _infoIssues.equals(_existingIssues)) {
          return new RoomOpenHelper.ValidationResult(false, "Issues(uk.co.quadelix.backend.db.models.DbIssue).\n"
                  + " Expected:\n" + _infoIssues + "\n"
                  + " Found:\n" + _existingIssues);
        }
        // DriverSessionList and DriverList are checked with identical expectations, so a change to
        // one table's shape must be made in its own CREATE statement and its own block here.
        final HashMap<String, TableInfo.Column> _columnsDriverSessionList = new HashMap<String, TableInfo.Column>(2);
        _columnsDriverSessionList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDriverSessionList.put("names", new TableInfo.Column("names", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverSessionList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverSessionList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverSessionList = new TableInfo("DriverSessionList", _columnsDriverSessionList, _foreignKeysDriverSessionList, _indicesDriverSessionList);
        final TableInfo _existingDriverSessionList = TableInfo.read(_db, "DriverSessionList");
        if (! _infoDriverSessionList.equals(_existingDriverSessionList)) {
          return new RoomOpenHelper.ValidationResult(false, "DriverSessionList(uk.co.quadelix.backend.db.models.DbDriverSessionList).\n"
                  + " Expected:\n" + _infoDriverSessionList + "\n"
                  + " Found:\n" + _existingDriverSessionList);
        }
        final HashMap<String, TableInfo.Column> _columnsDriverList = new HashMap<String, TableInfo.Column>(2);
        _columnsDriverList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDriverList.put("names", new TableInfo.Column("names", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverList = new TableInfo("DriverList", _columnsDriverList, _foreignKeysDriverList, _indicesDriverList);
        final TableInfo _existingDriverList = TableInfo.read(_db, "DriverList");
        if (! _infoDriverList.equals(_existingDriverList)) {
          return new RoomOpenHelper.ValidationResult(false, "DriverList(uk.co.quadelix.backend.db.models.DbDriverList).\n"
                  + " Expected:\n" + _infoDriverList + "\n"
                  + " Found:\n" + _existingDriverList);
        }
        // Reached only when all seven tables matched their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after a migration. Any triggers the schema needs would have to be
      // restored here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8904686486af2970537b0127287ce873", "f1db2a3eed2661cd5e30119b9e399b92");
    // The file name comes from the Room configuration. A null name gives an in-memory database
    // that is lost when it closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite open helper implementation backs
    // this database. Opening, creating and upgrading then go through the callback built above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all seven tables but keeps their schema. false tells performClear that
    // no foreign keys need handling, which fits tables that declare none.
    super.performClear(false, "Jobs", "Reports", "Media", "Locations", "Issues", "DriverSessionList", "DriverList");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover exactly these seven tables. The schema has no FTS shadow tables
    // and no views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Jobs","Reports","Media","Locations","Issues","DriverSessionList","DriverList");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converters of the class its getter builds. For example,
    // JobDao pairs with JobDaoImpl and MediaDao with MediaDaoImpl, the same as in jobDao
    // and mediaDao. Keep the two in step.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JobDao.class, JobDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IssueDao.class, IssueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so version changes rely on whatever migrations or fallback the
    // database was built with.
    return Arrays.asList();
  }

  @Override
  public DriverDao driverDao() {
    // Fast path: once built, the instance is returned without locking. Otherwise the field is
    // checked again inside synchronized(this) so that two racing threads create only one
    // DriverDaoImpl.
    if (jobDao != null) {
      return jobDao;
    } else {
      synchronized(this) {
        if(jobDao == null) {
          jobDao = new DriverDaoImpl(this);
        }
        return jobDao;
      }
    }
  }

  @Override
  public IssueDao issueDao() {
    // Same double-checked creation, with the IssueDaoImpl cached in the field reportDao.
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
   * Same double-checked pattern; JobDaoImpl is stored in mediaDao and returned as a JobDao.
   */
  @Override
  public JobDao jobDao() {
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

  @Override
  public LocationDao locationDao() {
    // Same double-checked creation, with the LocationDaoImpl cached in the field of the same name.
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
   * Same double-checked pattern; MediaDaoImpl is stored in issueDao and returned as a MediaDao.
   */
  @Override
  public MediaDao mediaDao() {
    if (issueDao != null) {
      return issueDao;
    } else {
      synchronized(this) {
        if(issueDao == null) {
          issueDao = new MediaDaoImpl(this);
        }
        return issueDao;
      }
    }
  }

  @Override
  public ReportDao reportDao() {
    // Same double-checked creation, with the ReportDaoImpl cached in the field driverDao.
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
