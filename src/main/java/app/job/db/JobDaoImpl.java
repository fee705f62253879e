/*
 * Stores job records in the Jobs table of a Room database and turns rows back into DbJob objects.
 * Writes go through one INSERT OR REPLACE adapter and three reusable DELETE/UPDATE statements,
 * each wrapped in its own transaction. Reads run SELECT queries and rebuild each DbJob column by
 * column, passing text columns through static converters for dates, areas, geopoint grids, opening
 * hours, product types and hazards. The outstandingSync column ties the methods together:
 * markOutstandingSync sets it to 1, deleteSyncedJobs removes rows where it is 0, and the
 * outstanding and observeAllJobs queries split the table on it. Blocking methods return plain
 * values, while the others return RxJava Single, Maybe or Flowable sources whose query runs on
 * subscription.
 */
package app.job.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;
import app.converters.GeoPointGridJsonConverter;
import app.converters.SiteOpeningHoursJsonConverter;
import app.converters.AreaListJsonConverter;
import app.converters.ProductTypeJsonConverter;
import app.converters.SiteHazardListJsonConverter;
import app.job.model.DbJob;
import app.model.Area;
import app.model.GeoPoint;
import app.model.ProductType;
import app.model.SiteHazard;
import app.model.SiteOpeningHours;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements JobDao on top of one RoomDatabase. The insertion adapter, the shared statements and
 * every query helper all run against that same database and share its transaction state. Unchecked
 * and deprecation warnings are suppressed for the whole class, so any new warning of those kinds
 * added here will go unreported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JobDaoImpl implements JobDao {
  // Database that every query and statement in this class runs against. Its begin, mark-successful
  // and end transaction calls bracket each write, and its invalidation tracking drives the
  // Flowable returned by observeOutstandingJobs.
  private final RoomDatabase __db;

  // Writes DbJob rows with INSERT OR REPLACE; one adapter instance is shared by every insertJobs
  // call.
  private final EntityInsertionAdapter<DbJob> __insertionAdapterOfDbJob;

  // Reusable compiled statement that removes rows whose outstandingSync is 0. It is compiled from
  // createQuery on first acquire and reused by later deleteSyncedJobs calls while no other call
  // holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedJobs;

  // Single-argument DELETE by id, shared the same way by deleteById. Its one placeholder is
  // rebound on every call before execution, so an id from an earlier call does not carry over into
  // a later one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // UPDATE that sets outstandingSync to 1 for one id. The field is private and only
  // markOutstandingSync acquires it.
  private final SharedSQLiteStatement __preparedStmtOfMarkOutstandingSync;

  // Builds the insertion adapter and the shared statements but runs no SQL itself. Each
  // statement's text is taken from its createQuery and compiled only when the statement is first
  // acquired.
  public JobDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text below with bind(), which fills the 31
    // placeholders from one DbJob. For a batch, EntityInsertionAdapter acquires one compiled
    // statement, rebinds and executes it for each job, then releases it.
    this.__insertionAdapterOfDbJob = new EntityInsertionAdapter<DbJob>(__db) {
      @Override
      public String createQuery() {
        // The column order here defines the placeholder numbers used in bind(): id is ?1, date is
        // ?2, and so on up to siteHazards at ?31. Adding, removing or reordering a column means
        // renumbering every later bindX call; otherwise values land in the wrong columns. If an
        // incoming row collides with an existing one on a uniqueness constraint, SQLite deletes
        // the old row and inserts the new one whole, so outstandingSync and every other column
        // take the incoming values.
        return "INSERT OR REPLACE INTO `Jobs` (`id`,`date`,`emergency`,`type`,`siteId`,`siteName`,`siteLat`,`siteLng`,`siteStreet`,`siteNotes`,`siteSaltRequired`,`siteAreas`,`siteImagesRequired`,`siteDisablePhoto`,`siteGeofenceRadiusMetres`,`customerId`,`customerName`,`siteGeopointAreas`,`outstandingSync`,`siteOpeningHours`,`siteMapUrls`,`padlockCode`,`siteWhitelabel`,`siteSnowContractorName`,`siteSnowContractorPhoneNumbers`,`productType`,`productQuantity`,`imagesRequired`,`isMainJob`,`applicationRate`,`siteHazards`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbJob value) {
        // The id comes from a primitive long, so this adapter always binds it as an integer and
        // never writes a NULL id.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Dates become text through DateConverter.toJson and are read back with
        // DateConverter.fromJson, so the stored format is whatever that pair agrees on. A null
        // result from toJson is written as SQL NULL rather than as an empty string.
        _tmp = DateConverter.toJson(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        // Primitive booleans are stored as integers: true binds 1 and false binds 0. The readers
        // reverse this with != 0, so any nonzero stored value reads back as true.
        _tmp_1 = value.getEmergency() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // Nullable boxed numbers bind NULL when absent and are unboxed only in the else branch.
        // Calling bindLong on a null Long would throw a NullPointerException during auto-unboxing,
        // which is why the null test comes first.
        if (value.getSiteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSiteId());
        }
        // Strings go through bindString only when non-null. An empty string is stored as an empty
        // string, which is distinct from NULL and reads back as "" rather than null.
        if (value.getSiteName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiteName());
        }
        // Coordinates are bound as REAL with bindDouble and read back with getDouble. A missing
        // latitude or longitude stays NULL instead of becoming 0.0, which would be a valid
        // position.
        if (value.getSiteLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getSiteLat());
        }
        if (value.getSiteLng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getSiteLng());
        }
        if (value.getSiteStreet() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSiteStreet());
        }
        if (value.getSiteNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSiteNotes());
        }
        // Integer fields such as siteSaltRequired are widened to long for bindLong and read back
        // with getInt in the readers. For example, a stored 3 round-trips as Integer 3, and NULL
        // round-trips as null.
        if (value.getSiteSaltRequired() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSiteSaltRequired());
        }
        final String _tmp_2;
        // The areas list is stored as one text column. A null result from AreaListJsonConverter
        // binds NULL rather than an empty string.
        _tmp_2 = AreaListJsonConverter.toJson(value.getAreas());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getSiteImagesRequired() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSiteImagesRequired());
        }
        final Integer _tmp_3;
        // A nullable Boolean is stored as a three-state column: null binds NULL, true binds 1 and
        // false binds 0. Going through an Integer first keeps the null case separate, so
        // Boolean.FALSE is stored as 0 and is not confused with an unknown value.
        _tmp_3 = value.getSiteDisablePhoto() == null ? null : (value.getSiteDisablePhoto() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getSiteGeofenceRadiusMetres() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSiteGeofenceRadiusMetres());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerName());
        }
        final String _tmp_4;
        // The nested GeoPoint lists are flattened into one text column by
        // GeoPointGridJsonConverter.toJson, and every reader calls
        // GeoPointGridJsonConverter.fromJson on that column, so the two sides must stay symmetric.
        // The column is named siteGeopointAreas while the getter is getGeopointAreas.
        _tmp_4 = GeoPointGridJsonConverter.toJson(value.getGeopointAreas());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        final int _tmp_5;
        // outstandingSync is the flag the delete and query methods filter on. A value of 1 means
        // deleteSyncedJobs keeps the row and observeOutstandingJobs and getJobIds return it. A
        // value of 0 means deleteSyncedJobs removes it and observeAllJobs returns it. Inserting a
        // DbJob whose flag is false therefore makes its row eligible for removal at the next
        // deleteSyncedJobs.
        _tmp_5 = value.getOutstandingSync() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final String _tmp_6;
        // Opening hours are written as text through SiteOpeningHoursJsonConverter; a null result
        // binds NULL.
        _tmp_6 = SiteOpeningHoursJsonConverter.toJson(value.getOpeningHours());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        // getMapUrls is already a String and is written as-is into the siteMapUrls column. No
        // converter is involved, so the text the model holds is stored verbatim.
        if (value.getMapUrls() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMapUrls());
        }
        if (value.getPadlockCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPadlockCode());
        }
        final Integer _tmp_7;
        // Uses the same three-state Boolean encoding as siteDisablePhoto at ?14. The column is
        // spelled siteWhitelabel while the getter is getSiteWhiteLabel, and the readers look the
        // column up by its own spelling.
        _tmp_7 = value.getSiteWhiteLabel() == null ? null : (value.getSiteWhiteLabel() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        if (value.getSiteSnowContractorName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSiteSnowContractorName());
        }
        if (value.getSiteSnowContractorPhoneNumbers() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSiteSnowContractorPhoneNumbers());
        }
        final String _tmp_8;
        // ProductType is stored as text through ProductTypeJsonConverter.toJson at ?26 and rebuilt
        // with ProductTypeJsonConverter.fromJson when read. A null from toJson binds NULL.
        _tmp_8 = ProductTypeJsonConverter.toJson(value.getProductType());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
        if (value.getProductQuantity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getProductQuantity());
        }
        if (value.getImagesRequired() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getImagesRequired());
        }
        final int _tmp_9;
        // isMainJob comes from a primitive boolean accessor, so, like emergency and
        // outstandingSync, it never binds NULL: it is always 1 or 0 at ?29.
        _tmp_9 = value.isMainJob() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        // applicationRate is bound with bindLong and read back as a Long with getLong. Its
        // Integer-typed neighbours productQuantity and imagesRequired are read with getInt
        // instead.
        if (value.getApplicationRate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getApplicationRate());
        }
        final String _tmp_10;
        // siteHazards is written with SiteHazardListJsonConverter and read back with the same
        // converter's fromJson, so the two sides must change together.
        _tmp_10 = SiteHazardListJsonConverter.toJson(value.getSiteHazards());
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_10);
        }
      }
    };
    // Statement for clearing the whole table; created but not kept in a field.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Jobs";
        return _query;
      }
    };
    // Deletes every row whose outstandingSync is 0, which means each row that was neither marked
    // by markOutstandingSync nor inserted with the flag set. Rows with outstandingSync = 1
    // survive.
    this.__preparedStmtOfDeleteSyncedJobs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Jobs WHERE outstandingSync = 0";
        return _query;
      }
    };
    // Deletes only rows whose id equals the bound argument. An id that matches nothing deletes
    // nothing and raises no error.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Jobs WHERE id = ?";
        return _query;
      }
    };
    // Sets the flag on the matching row and never clears it. Within this class, only an insert of
    // a DbJob whose flag is false writes outstandingSync = 0.
    this.__preparedStmtOfMarkOutstandingSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Jobs SET outstandingSync = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every job is stored or, if any insert
  // throws, endTransaction rolls them all back. An empty list opens and commits an empty
  // transaction and changes nothing. If two jobs in the list collide on a uniqueness constraint,
  // the later one replaces the earlier.
  @Override
  public void insertJobs(final List<DbJob> jobs) {
    // This Room check throws IllegalStateException when a suspending transaction is open but the
    // blocking call is not running inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbJob.insert(jobs);
      // setTransactionSuccessful is reached only when insert returns normally. If it is skipped,
      // endTransaction in the finally block rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path. It commits if
      // the transaction was marked successful and rolls back otherwise, including when insert
      // throws.
      __db.endTransaction();
    }
  }

  // Removes every row not flagged outstanding, in a single transaction. The shared statement is
  // acquired before the transaction starts and released after it ends, so it stays marked in use
  // for the whole delete.
  @Override
  public void deleteSyncedJobs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedJobs.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here. An empty
      // table or zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is handed back
      // even when the delete throws. Releasing it lets the next deleteSyncedJobs reuse the same
      // compiled statement.
      __preparedStmtOfDeleteSyncedJobs.release(_stmt);
    }
  }

  // Returns a Single that lists the jobs whose siteId equals the argument. Only the binding
  // happens at call time; the query executes each time the Single is subscribed, on the
  // subscribing thread. When the site has no jobs it emits an empty list, not an error.
  @Override
  public Single<List<DbJob>> getJobsBySiteId(final long siteId) {
    final String _sql = "SELECT * FROM Jobs WHERE siteId = ?";
    // RoomSQLiteQuery.acquire takes a statement from Room's shared pool, sized for one argument.
    // It returns to the pool through release(), which here happens in the callable's finalize
    // rather than after the query, because each subscription reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The siteId is bound once, now, so every later subscription to this Single queries the same
    // site. Querying a different site means calling the method again.
    _statement.bindLong(_argIndex, siteId);
    return RxRoom.createSingle(new Callable<List<DbJob>>() {
      @Override
      public List<DbJob> call() throws Exception {
        // DBUtil.query runs the bound statement without copying the cursor and with no
        // cancellation signal. The cursor is closed in the finally below, so it is released even
        // if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
          // result, so a renamed column makes the first read fail loudly instead of returning
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
          final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
          final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
          final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
          final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
          // Several model fields read from columns with different names: areas comes from
          // siteAreas, geopointAreas from siteGeopointAreas, openingHours from siteOpeningHours,
          // mapUrls from siteMapUrls and siteWhiteLabel from siteWhitelabel.
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
          final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
          final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
          final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
          final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
          final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
          final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
          final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
          final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
          final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
          final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
          final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
          final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
          final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
          // getCount sizes the list up front so adding each row never resizes it. A query with no
          // rows yields an empty list.
          final List<DbJob> _result = new ArrayList<DbJob>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row in order and
          // returns false after the last one.
          while(_cursor.moveToNext()) {
            final DbJob _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DateTime _tmpDate;
            final String _tmp;
            // Text-backed columns are tested with isNull first, so a SQL NULL reaches the
            // converter as a Java null rather than as an empty string.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromJson(_tmp);
            final boolean _tmpEmergency;
            final int _tmp_1;
            // Primitive flags are read with getInt and no isNull check. 1 becomes true, 0 becomes
            // false, and any other nonzero number also becomes true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
            _tmpEmergency = _tmp_1 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpSiteId;
            // Nullable numeric columns get an isNull check before getLong or getInt, because those
            // getters return primitives and cannot return null. Without the check, a NULL siteId
            // could not be told apart from a stored number.
            if (_cursor.isNull(_cursorIndexOfSiteId)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final Double _tmpSiteLat;
            if (_cursor.isNull(_cursorIndexOfSiteLat)) {
              _tmpSiteLat = null;
            } else {
              _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
            }
            final Double _tmpSiteLng;
            if (_cursor.isNull(_cursorIndexOfSiteLng)) {
              _tmpSiteLng = null;
            } else {
              _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
            }
            final String _tmpSiteStreet;
            if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
              _tmpSiteStreet = null;
            } else {
              _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
            }
            final String _tmpSiteNotes;
            if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
              _tmpSiteNotes = null;
            } else {
              _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
            }
            final Integer _tmpSiteSaltRequired;
            if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
              _tmpSiteSaltRequired = null;
            } else {
              _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
            }
            final List<Area> _tmpAreas;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
            }
            // AreaListJsonConverter.fromJson receives the siteAreas text, or null for a NULL
            // column, and its result goes straight into DbJob without further checks.
            _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
            final Integer _tmpSiteImagesRequired;
            if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
              _tmpSiteImagesRequired = null;
            } else {
              _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
            }
            final Boolean _tmpSiteDisablePhoto;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
            }
            // Reverses the three-state encoding: NULL becomes null, 0 becomes Boolean.FALSE, and
            // any other value becomes Boolean.TRUE. For example, a stored 1 yields true and a
            // stored NULL yields null, never false.
            _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpSiteGeofenceRadiusMetres;
            if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
              _tmpSiteGeofenceRadiusMetres = null;
            } else {
              _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final List<List<GeoPoint>> _tmpGeopointAreas;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
            }
            _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
            final boolean _tmpOutstandingSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
            // This query does not filter on outstandingSync, so the flag is read from each row and
            // can come back as either true or false.
            _tmpOutstandingSync = _tmp_5 != 0;
            final SiteOpeningHours _tmpOpeningHours;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
            final String _tmpMapUrls;
            if (_cursor.isNull(_cursorIndexOfMapUrls)) {
              _tmpMapUrls = null;
            } else {
              _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
            }
            final String _tmpPadlockCode;
            if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
              _tmpPadlockCode = null;
            } else {
              _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
            }
            final Boolean _tmpSiteWhiteLabel;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
            }
            _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpSiteSnowContractorName;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
              _tmpSiteSnowContractorName = null;
            } else {
              _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
            }
            final String _tmpSiteSnowContractorPhoneNumbers;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
              _tmpSiteSnowContractorPhoneNumbers = null;
            } else {
              _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
            }
            final ProductType _tmpProductType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
            }
            // The product type is rebuilt from text. Whatever ProductTypeJsonConverter.fromJson
            // returns for a null input becomes the model's productType.
            _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
            final Integer _tmpProductQuantity;
            if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
              _tmpProductQuantity = null;
            } else {
              _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
            }
            final Integer _tmpImagesRequired;
            if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
              _tmpImagesRequired = null;
            } else {
              _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
            }
            final boolean _tmpIsMainJob;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
            _tmpIsMainJob = _tmp_9 != 0;
            final Long _tmpApplicationRate;
            if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
              _tmpApplicationRate = null;
            } else {
              _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
            }
            final List<SiteHazard> _tmpSiteHazards;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
            }
            // Hazards go through SiteHazardListJsonConverter.fromJson, the counterpart of the
            // toJson used at bind index 31. A NULL column reaches it as null.
            _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
            // DbJob is built from 31 values in its constructor's parameter order, which is
            // independent of the column order used by the INSERT. Adding a field means a new
            // column lookup, a new read block and a new constructor argument in each of the six
            // row readers in this class, plus a new column and bind step in the adapter.
            _item = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter throws. The pooled
          // statement is not released here because later subscriptions to the same Single still
          // use it.
          _cursor.close();
        }
      }

      // finalize returns the pooled query once the callable is garbage-collected, which happens
      // after the Single and its subscribers stop referencing it. Until then the statement stays
      // out of Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup that runs on the calling thread. It returns the first row whose id equals the
  // argument, or null when no row matches.
  @Override
  public DbJob getJob(final long siteId) {
    final String _sql = "SELECT * FROM Jobs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound value is compared with the id column. The parameter name siteId does not change
    // which column is matched.
    _statement.bindLong(_argIndex, siteId);
    __db.assertNotSuspendingTransaction();
    // Unlike the reactive readers, this statement is used once and is released in finally right
    // after the cursor closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
      final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
      final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
      final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
      final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
      final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
      final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
      final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
      final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
      final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
      final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
      final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
      final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
      final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
      final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
      final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
      final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
      final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
      final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
      final DbJob _result;
      // moveToFirst reads only the first matching row, and any further matches are ignored. When
      // nothing matches, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DateTime _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.fromJson(_tmp);
        final boolean _tmpEmergency;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_1 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Long _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        }
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final Double _tmpSiteLat;
        if (_cursor.isNull(_cursorIndexOfSiteLat)) {
          _tmpSiteLat = null;
        } else {
          _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
        }
        final Double _tmpSiteLng;
        if (_cursor.isNull(_cursorIndexOfSiteLng)) {
          _tmpSiteLng = null;
        } else {
          _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
        }
        final String _tmpSiteStreet;
        if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
          _tmpSiteStreet = null;
        } else {
          _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
        }
        final String _tmpSiteNotes;
        if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
          _tmpSiteNotes = null;
        } else {
          _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
        }
        final Integer _tmpSiteSaltRequired;
        if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
          _tmpSiteSaltRequired = null;
        } else {
          _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
        }
        final List<Area> _tmpAreas;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
        }
        _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
        final Integer _tmpSiteImagesRequired;
        if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
          _tmpSiteImagesRequired = null;
        } else {
          _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
        }
        final Boolean _tmpSiteDisablePhoto;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
        }
        _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
        final Integer _tmpSiteGeofenceRadiusMetres;
        if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
          _tmpSiteGeofenceRadiusMetres = null;
        } else {
          _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
        }
        final Long _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final List<List<GeoPoint>> _tmpGeopointAreas;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
        }
        _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
        final boolean _tmpOutstandingSync;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
        _tmpOutstandingSync = _tmp_5 != 0;
        final SiteOpeningHours _tmpOpeningHours;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
        final String _tmpMapUrls;
        if (_cursor.isNull(_cursorIndexOfMapUrls)) {
          _tmpMapUrls = null;
        } else {
          _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
        }
        final String _tmpPadlockCode;
        if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
          _tmpPadlockCode = null;
        } else {
          _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
        }
        final Boolean _tmpSiteWhiteLabel;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
        }
        _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmpSiteSnowContractorName;
        if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
          _tmpSiteSnowContractorName = null;
        } else {
          _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
        }
        final String _tmpSiteSnowContractorPhoneNumbers;
        if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
          _tmpSiteSnowContractorPhoneNumbers = null;
        } else {
          _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
        }
        final ProductType _tmpProductType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
        }
        _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
        final Integer _tmpProductQuantity;
        if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
          _tmpProductQuantity = null;
        } else {
          _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
        }
        final Integer _tmpImagesRequired;
        if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
          _tmpImagesRequired = null;
        } else {
          _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
        }
        final boolean _tmpIsMainJob;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
        _tmpIsMainJob = _tmp_9 != 0;
        final Long _tmpApplicationRate;
        if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
          _tmpApplicationRate = null;
        } else {
          _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
        }
        final List<SiteHazard> _tmpSiteHazards;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
        }
        _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
        _result = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the row with the given id in its own transaction, whatever its outstandingSync value.
  // An unknown id changes nothing.
  @Override
  public void deleteById(final long jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound to placeholder 1 on the shared statement before the transaction starts. Each
    // call rebinds it, so no argument carries over from an earlier call.
    _stmt.bindLong(_argIndex, jobId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Flags one job for sync by setting outstandingSync to 1, in its own transaction. The flag then
  // protects the row from deleteSyncedJobs and makes it visible to observeOutstandingJobs and
  // getJobIds. Calling it twice leaves the value at 1, and an id with no row changes nothing.
  @Override
  public void markOutstandingSync(final long jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOutstandingSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, jobId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Room refreshes its invalidation tracking when the transaction ends. Once this update
      // commits, an active observeOutstandingJobs Flowable reruns its query and emits the new
      // list.
      __db.endTransaction();
      __preparedStmtOfMarkOutstandingSync.release(_stmt);
    }
  }

  // Reactive form of getJob. The Maybe emits the first row whose id equals the argument, or
  // completes without a value when no row matches. As in getJob, the parameter named siteId is
  // matched against id, and the query runs on each subscription on the subscribing thread.
  @Override
  public Maybe<DbJob> findById(final long siteId) {
    final String _sql = "SELECT * FROM Jobs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    // Maybe.fromCallable treats a null result from the callable as completion with no value, so a
    // missing job does not arrive as an error. An exception thrown by the query or a converter is
    // delivered through onError.
    return Maybe.fromCallable(new Callable<DbJob>() {
      @Override
      public DbJob call() throws Exception {
        // Each subscription opens its own cursor on the same bound statement. The cursor is closed
        // in finally, while the statement is kept for later subscriptions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
          final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
          final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
          final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
          final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
          final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
          final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
          final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
          final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
          final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
          final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
          final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
          final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
          final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
          final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
          final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
          final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
          final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
          final DbJob _result;
          // Only the first row is mapped, as in getJob. Any extra matches are skipped.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DateTime _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromJson(_tmp);
            final boolean _tmpEmergency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
            _tmpEmergency = _tmp_1 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpSiteId;
            if (_cursor.isNull(_cursorIndexOfSiteId)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final Double _tmpSiteLat;
            if (_cursor.isNull(_cursorIndexOfSiteLat)) {
              _tmpSiteLat = null;
            } else {
              _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
            }
            final Double _tmpSiteLng;
            if (_cursor.isNull(_cursorIndexOfSiteLng)) {
              _tmpSiteLng = null;
            } else {
              _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
            }
            final String _tmpSiteStreet;
            if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
              _tmpSiteStreet = null;
            } else {
              _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
            }
            final String _tmpSiteNotes;
            if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
              _tmpSiteNotes = null;
            } else {
              _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
            }
            final Integer _tmpSiteSaltRequired;
            if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
              _tmpSiteSaltRequired = null;
            } else {
              _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
            }
            final List<Area> _tmpAreas;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
            }
            _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
            final Integer _tmpSiteImagesRequired;
            if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
              _tmpSiteImagesRequired = null;
            } else {
              _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
            }
            final Boolean _tmpSiteDisablePhoto;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
            }
            _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpSiteGeofenceRadiusMetres;
            if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
              _tmpSiteGeofenceRadiusMetres = null;
            } else {
              _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final List<List<GeoPoint>> _tmpGeopointAreas;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
            }
            _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
            final boolean _tmpOutstandingSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
            _tmpOutstandingSync = _tmp_5 != 0;
            final SiteOpeningHours _tmpOpeningHours;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
            final String _tmpMapUrls;
            if (_cursor.isNull(_cursorIndexOfMapUrls)) {
              _tmpMapUrls = null;
            } else {
              _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
            }
            final String _tmpPadlockCode;
            if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
              _tmpPadlockCode = null;
            } else {
              _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
            }
            final Boolean _tmpSiteWhiteLabel;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
            }
            _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpSiteSnowContractorName;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
              _tmpSiteSnowContractorName = null;
            } else {
              _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
            }
            final String _tmpSiteSnowContractorPhoneNumbers;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
              _tmpSiteSnowContractorPhoneNumbers = null;
            } else {
              _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
            }
            final ProductType _tmpProductType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
            }
            _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
            final Integer _tmpProductQuantity;
            if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
              _tmpProductQuantity = null;
            } else {
              _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
            }
            final Integer _tmpImagesRequired;
            if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
              _tmpImagesRequired = null;
            } else {
              _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
            }
            final boolean _tmpIsMainJob;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
            _tmpIsMainJob = _tmp_9 != 0;
            final Long _tmpApplicationRate;
            if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
              _tmpApplicationRate = null;
            } else {
              _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
            }
            final List<SiteHazard> _tmpSiteHazards;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
            }
            _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
            _result = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
          } else {
            // This null reaches the subscriber as onComplete without a preceding onSuccess.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Uses the same deferred release as getJobsBySiteId: the bound id stays in this pooled
      // statement until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the list of rows whose outstandingSync is 1, first on subscription and again whenever
  // Room reports a change to the Jobs table. That includes writes made by insertJobs,
  // markOutstandingSync, deleteById and deleteSyncedJobs. Each emission is a freshly built list,
  // and when nothing is flagged it emits an empty list rather than nothing.
  @Override
  public Flowable<List<DbJob>> observeOutstandingJobs() {
    final String _sql = "SELECT * FROM Jobs WHERE outstandingSync = 1";
    // This is a zero-argument query: acquire(_sql, 0) takes a pooled statement with no
    // placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable listens for invalidation of the tables named in this array, so only changes
    // to Jobs trigger a re-query. Passing false for inTransaction runs each query without wrapping
    // it in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Jobs"}, new Callable<List<DbJob>>() {
      @Override
      public List<DbJob> call() throws Exception {
        // This body runs again on every invalidation, so the column lookups and the full row
        // mapping repeat for each emission, and the work per change grows with the number of
        // flagged rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
          final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
          final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
          final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
          final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
          final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
          final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
          final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
          final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
          final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
          final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
          final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
          final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
          final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
          final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
          final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
          final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
          final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
          final List<DbJob> _result = new ArrayList<DbJob>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbJob _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DateTime _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromJson(_tmp);
            final boolean _tmpEmergency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
            _tmpEmergency = _tmp_1 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpSiteId;
            if (_cursor.isNull(_cursorIndexOfSiteId)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final Double _tmpSiteLat;
            if (_cursor.isNull(_cursorIndexOfSiteLat)) {
              _tmpSiteLat = null;
            } else {
              _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
            }
            final Double _tmpSiteLng;
            if (_cursor.isNull(_cursorIndexOfSiteLng)) {
              _tmpSiteLng = null;
            } else {
              _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
            }
            final String _tmpSiteStreet;
            if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
              _tmpSiteStreet = null;
            } else {
              _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
            }
            final String _tmpSiteNotes;
            if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
              _tmpSiteNotes = null;
            } else {
              _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
            }
            final Integer _tmpSiteSaltRequired;
            if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
              _tmpSiteSaltRequired = null;
            } else {
              _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
            }
            final List<Area> _tmpAreas;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
            }
            _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
            final Integer _tmpSiteImagesRequired;
            if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
              _tmpSiteImagesRequired = null;
            } else {
              _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
            }
            final Boolean _tmpSiteDisablePhoto;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
            }
            _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpSiteGeofenceRadiusMetres;
            if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
              _tmpSiteGeofenceRadiusMetres = null;
            } else {
              _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final List<List<GeoPoint>> _tmpGeopointAreas;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
            }
            _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
            final boolean _tmpOutstandingSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
            // Because the query filters on outstandingSync = 1, this flag reads back true for
            // every job in the emitted list.
            _tmpOutstandingSync = _tmp_5 != 0;
            final SiteOpeningHours _tmpOpeningHours;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
            final String _tmpMapUrls;
            if (_cursor.isNull(_cursorIndexOfMapUrls)) {
              _tmpMapUrls = null;
            } else {
              _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
            }
            final String _tmpPadlockCode;
            if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
              _tmpPadlockCode = null;
            } else {
              _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
            }
            final Boolean _tmpSiteWhiteLabel;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
            }
            _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpSiteSnowContractorName;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
              _tmpSiteSnowContractorName = null;
            } else {
              _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
            }
            final String _tmpSiteSnowContractorPhoneNumbers;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
              _tmpSiteSnowContractorPhoneNumbers = null;
            } else {
              _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
            }
            final ProductType _tmpProductType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
            }
            _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
            final Integer _tmpProductQuantity;
            if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
              _tmpProductQuantity = null;
            } else {
              _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
            }
            final Integer _tmpImagesRequired;
            if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
              _tmpImagesRequired = null;
            } else {
              _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
            }
            final boolean _tmpIsMainJob;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
            _tmpIsMainJob = _tmp_9 != 0;
            final Long _tmpApplicationRate;
            if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
              _tmpApplicationRate = null;
            } else {
              _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
            }
            final List<SiteHazard> _tmpSiteHazards;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
            }
            _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
            _item = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flowable reruns this one bound statement on every invalidation, so it is released only
      // when the callable is collected, after the stream is disposed and no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getJobsBySiteId. It runs at once on the calling thread and returns the
  // matching jobs as a plain list, empty when the site has none. Unlike the Single version, it
  // releases the pooled statement as soon as the read finishes.
  @Override
  public List<DbJob> getJobsBySiteIdNow(final long siteId) {
    final String _sql = "SELECT * FROM Jobs WHERE siteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    // This suspending-transaction check appears only in the blocking methods. The Rx readers call
    // DBUtil.query inside their callables without it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
      final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
      final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
      final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
      final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
      final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
      final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
      final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
      final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
      final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
      final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
      final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
      final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
      final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
      final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
      final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
      final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
      final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
      final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
      final List<DbJob> _result = new ArrayList<DbJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbJob _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DateTime _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.fromJson(_tmp);
        final boolean _tmpEmergency;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
        _tmpEmergency = _tmp_1 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Long _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        }
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        final Double _tmpSiteLat;
        if (_cursor.isNull(_cursorIndexOfSiteLat)) {
          _tmpSiteLat = null;
        } else {
          _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
        }
        final Double _tmpSiteLng;
        if (_cursor.isNull(_cursorIndexOfSiteLng)) {
          _tmpSiteLng = null;
        } else {
          _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
        }
        final String _tmpSiteStreet;
        if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
          _tmpSiteStreet = null;
        } else {
          _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
        }
        final String _tmpSiteNotes;
        if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
          _tmpSiteNotes = null;
        } else {
          _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
        }
        final Integer _tmpSiteSaltRequired;
        if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
          _tmpSiteSaltRequired = null;
        } else {
          _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
        }
        final List<Area> _tmpAreas;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
        }
        _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
        final Integer _tmpSiteImagesRequired;
        if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
          _tmpSiteImagesRequired = null;
        } else {
          _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
        }
        final Boolean _tmpSiteDisablePhoto;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
        }
        _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
        final Integer _tmpSiteGeofenceRadiusMetres;
        if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
          _tmpSiteGeofenceRadiusMetres = null;
        } else {
          _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
        }
        final Long _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final List<List<GeoPoint>> _tmpGeopointAreas;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
        }
        _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
        final boolean _tmpOutstandingSync;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
        _tmpOutstandingSync = _tmp_5 != 0;
        final SiteOpeningHours _tmpOpeningHours;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
        final String _tmpMapUrls;
        if (_cursor.isNull(_cursorIndexOfMapUrls)) {
          _tmpMapUrls = null;
        } else {
          _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
        }
        final String _tmpPadlockCode;
        if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
          _tmpPadlockCode = null;
        } else {
          _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
        }
        final Boolean _tmpSiteWhiteLabel;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
        }
        _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmpSiteSnowContractorName;
        if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
          _tmpSiteSnowContractorName = null;
        } else {
          _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
        }
        final String _tmpSiteSnowContractorPhoneNumbers;
        if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
          _tmpSiteSnowContractorPhoneNumbers = null;
        } else {
          _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
        }
        final ProductType _tmpProductType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
        }
        _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
        final Integer _tmpProductQuantity;
        if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
          _tmpProductQuantity = null;
        } else {
          _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
        }
        final Integer _tmpImagesRequired;
        if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
          _tmpImagesRequired = null;
        } else {
          _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
        }
        final boolean _tmpIsMainJob;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
        _tmpIsMainJob = _tmp_9 != 0;
        final Long _tmpApplicationRate;
        if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
          _tmpApplicationRate = null;
        } else {
          _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
        }
        final List<SiteHazard> _tmpSiteHazards;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
        }
        _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
        _item = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the statement to Room's pool right after its single use,
      // whether mapping succeeds or throws.
      _statement.release();
    }
  }

  // Blocking query for the ids of rows flagged with outstandingSync = 1. With no ORDER BY, the ids
  // come back in whatever order SQLite returns them, and the result is an empty list when nothing
  // is flagged.
  @Override
  public List<Long> getJobIds() {
    final String _sql = "SELECT id FROM Jobs WHERE outstandingSync = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the id column is fetched, so no DbJob objects or converters are involved, and each
      // row costs one read.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // With a single selected column, the value is read by position 0 instead of by name. A
        // NULL id would be added as a null element rather than skipped, so the list length always
        // equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a one-shot Single of the rows whose outstandingSync is 0, which are the same rows
  // deleteSyncedJobs would remove. It queries once per subscription and is not tied to table
  // invalidation, so later writes produce no new emission. An empty result arrives as an empty
  // list.
  @Override
  public Single<List<DbJob>> observeAllJobs() {
    // This filter is the opposite of the one in observeOutstandingJobs. Since bind() only ever
    // stores 0 or 1 in this column, the two queries split the rows this adapter writes between
    // them.
    final String _sql = "SELECT * FROM Jobs WHERE outstandingSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle wraps the callable so each subscription runs the query once and delivers its
    // list through onSuccess. An exception from the query or a converter arrives as onError.
    return RxRoom.createSingle(new Callable<List<DbJob>>() {
      @Override
      public List<DbJob> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfSiteLat = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLat");
          final int _cursorIndexOfSiteLng = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLng");
          final int _cursorIndexOfSiteStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStreet");
          final int _cursorIndexOfSiteNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "siteNotes");
          final int _cursorIndexOfSiteSaltRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSaltRequired");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteAreas");
          final int _cursorIndexOfSiteImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "siteImagesRequired");
          final int _cursorIndexOfSiteDisablePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDisablePhoto");
          final int _cursorIndexOfSiteGeofenceRadiusMetres = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeofenceRadiusMetres");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfGeopointAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "siteGeopointAreas");
          final int _cursorIndexOfOutstandingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "outstandingSync");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOpeningHours");
          final int _cursorIndexOfMapUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "siteMapUrls");
          final int _cursorIndexOfPadlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padlockCode");
          final int _cursorIndexOfSiteWhiteLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "siteWhitelabel");
          final int _cursorIndexOfSiteSnowContractorName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorName");
          final int _cursorIndexOfSiteSnowContractorPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "siteSnowContractorPhoneNumbers");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productQuantity");
          final int _cursorIndexOfImagesRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesRequired");
          final int _cursorIndexOfIsMainJob = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainJob");
          final int _cursorIndexOfApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRate");
          final int _cursorIndexOfSiteHazards = CursorUtil.getColumnIndexOrThrow(_cursor, "siteHazards");
          final List<DbJob> _result = new ArrayList<DbJob>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbJob _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DateTime _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromJson(_tmp);
            final boolean _tmpEmergency;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmergency);
            _tmpEmergency = _tmp_1 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpSiteId;
            if (_cursor.isNull(_cursorIndexOfSiteId)) {
              _tmpSiteId = null;
            } else {
              _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final Double _tmpSiteLat;
            if (_cursor.isNull(_cursorIndexOfSiteLat)) {
              _tmpSiteLat = null;
            } else {
              _tmpSiteLat = _cursor.getDouble(_cursorIndexOfSiteLat);
            }
            final Double _tmpSiteLng;
            if (_cursor.isNull(_cursorIndexOfSiteLng)) {
              _tmpSiteLng = null;
            } else {
              _tmpSiteLng = _cursor.getDouble(_cursorIndexOfSiteLng);
            }
            final String _tmpSiteStreet;
            if (_cursor.isNull(_cursorIndexOfSiteStreet)) {
              _tmpSiteStreet = null;
            } else {
              _tmpSiteStreet = _cursor.getString(_cursorIndexOfSiteStreet);
            }
            final String _tmpSiteNotes;
            if (_cursor.isNull(_cursorIndexOfSiteNotes)) {
              _tmpSiteNotes = null;
            } else {
              _tmpSiteNotes = _cursor.getString(_cursorIndexOfSiteNotes);
            }
            final Integer _tmpSiteSaltRequired;
            if (_cursor.isNull(_cursorIndexOfSiteSaltRequired)) {
              _tmpSiteSaltRequired = null;
            } else {
              _tmpSiteSaltRequired = _cursor.getInt(_cursorIndexOfSiteSaltRequired);
            }
            final List<Area> _tmpAreas;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAreas);
            }
            _tmpAreas = AreaListJsonConverter.fromJson(_tmp_2);
            final Integer _tmpSiteImagesRequired;
            if (_cursor.isNull(_cursorIndexOfSiteImagesRequired)) {
              _tmpSiteImagesRequired = null;
            } else {
              _tmpSiteImagesRequired = _cursor.getInt(_cursorIndexOfSiteImagesRequired);
            }
            final Boolean _tmpSiteDisablePhoto;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSiteDisablePhoto)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSiteDisablePhoto);
            }
            _tmpSiteDisablePhoto = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmpSiteGeofenceRadiusMetres;
            if (_cursor.isNull(_cursorIndexOfSiteGeofenceRadiusMetres)) {
              _tmpSiteGeofenceRadiusMetres = null;
            } else {
              _tmpSiteGeofenceRadiusMetres = _cursor.getInt(_cursorIndexOfSiteGeofenceRadiusMetres);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final List<List<GeoPoint>> _tmpGeopointAreas;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGeopointAreas)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGeopointAreas);
            }
            _tmpGeopointAreas = GeoPointGridJsonConverter.fromJson(_tmp_4);
            final boolean _tmpOutstandingSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOutstandingSync);
            // The filter is outstandingSync = 0, so this flag reads back false for every job in
            // the returned list.
            _tmpOutstandingSync = _tmp_5 != 0;
            final SiteOpeningHours _tmpOpeningHours;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _tmpOpeningHours = SiteOpeningHoursJsonConverter.fromJson(_tmp_6);
            final String _tmpMapUrls;
            if (_cursor.isNull(_cursorIndexOfMapUrls)) {
              _tmpMapUrls = null;
            } else {
              _tmpMapUrls = _cursor.getString(_cursorIndexOfMapUrls);
            }
            final String _tmpPadlockCode;
            if (_cursor.isNull(_cursorIndexOfPadlockCode)) {
              _tmpPadlockCode = null;
            } else {
              _tmpPadlockCode = _cursor.getString(_cursorIndexOfPadlockCode);
            }
            final Boolean _tmpSiteWhiteLabel;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSiteWhiteLabel)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSiteWhiteLabel);
            }
            _tmpSiteWhiteLabel = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpSiteSnowContractorName;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorName)) {
              _tmpSiteSnowContractorName = null;
            } else {
              _tmpSiteSnowContractorName = _cursor.getString(_cursorIndexOfSiteSnowContractorName);
            }
            final String _tmpSiteSnowContractorPhoneNumbers;
            if (_cursor.isNull(_cursorIndexOfSiteSnowContractorPhoneNumbers)) {
              _tmpSiteSnowContractorPhoneNumbers = null;
            } else {
              _tmpSiteSnowContractorPhoneNumbers = _cursor.getString(_cursorIndexOfSiteSnowContractorPhoneNumbers);
            }
            final ProductType _tmpProductType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfProductType);
            }
            _tmpProductType = ProductTypeJsonConverter.fromJson(_tmp_8);
            final Integer _tmpProductQuantity;
            if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
              _tmpProductQuantity = null;
            } else {
              _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
            }
            final Integer _tmpImagesRequired;
            if (_cursor.isNull(_cursorIndexOfImagesRequired)) {
              _tmpImagesRequired = null;
            } else {
              _tmpImagesRequired = _cursor.getInt(_cursorIndexOfImagesRequired);
            }
            final boolean _tmpIsMainJob;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMainJob);
            _tmpIsMainJob = _tmp_9 != 0;
            final Long _tmpApplicationRate;
            if (_cursor.isNull(_cursorIndexOfApplicationRate)) {
              _tmpApplicationRate = null;
            } else {
              _tmpApplicationRate = _cursor.getLong(_cursorIndexOfApplicationRate);
            }
            final List<SiteHazard> _tmpSiteHazards;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSiteHazards)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSiteHazards);
            }
            _tmpSiteHazards = SiteHazardListJsonConverter.fromJson(_tmp_10);
            _item = new DbJob(_tmpId,_tmpDate,_tmpEmergency,_tmpType,_tmpSiteId,_tmpSiteName,_tmpSiteLat,_tmpSiteLng,_tmpSiteStreet,_tmpSiteNotes,_tmpSiteSaltRequired,_tmpAreas,_tmpSiteImagesRequired,_tmpSiteDisablePhoto,_tmpSiteGeofenceRadiusMetres,_tmpCustomerId,_tmpCustomerName,_tmpGeopointAreas,_tmpOutstandingSync,_tmpOpeningHours,_tmpMapUrls,_tmpPadlockCode,_tmpSiteWhiteLabel,_tmpSiteSnowContractorName,_tmpSiteSnowContractorPhoneNumbers,_tmpProductType,_tmpProductQuantity,_tmpImagesRequired,_tmpIsMainJob,_tmpApplicationRate,_tmpSiteHazards);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection, like the other reactive readers. Until then this parameterless
      // statement is held out of Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no Room type-converter classes. Every conversion in this DAO calls the converters'
  // static toJson and fromJson methods directly, so Room needs no converter instances for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
