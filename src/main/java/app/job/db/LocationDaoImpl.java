/*
 * Keeps timestamped position samples (latitude, longitude and speed) for each site in the
 * Locations table of a Room database. insertLocations writes a whole batch in one transaction.
 * getLocationsForSite returns a Single that reads every sample for one site. The two delete
 * methods trim rows older than a cutoff or clear the table. Writes are synchronous and block the
 * caller, while the read runs only when its Single is subscribed. Every method shares the database
 * and the prepared statements built in the constructor.
 */
package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.job.model.DbLocation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  // Reused for every batch passed to insertLocations.
  private final androidx.room.EntityInsertionAdapter<DbLocation> __insertionAdapterOfLocation;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllLocations;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteLocationsBefore;

  public LocationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new androidx.room.EntityInsertionAdapter<DbLocation>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so siteId is stored exactly as given, 0 included. A row that
        // clashes with an existing row on a unique key replaces that row.
        return "INSERT OR REPLACE INTO `Locations` (`siteId`,`timeInMilliseconds`,`lat`,`lng`,`speed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final DbLocation value) {
        stmt.bindLong(1, value.getSiteId());
        stmt.bindLong(2, value.getTimeInMilliseconds());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        stmt.bindDouble(5, value.getSpeed());
      }
    };
    // The per-site delete statement is built but never kept.
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Locations WHERE siteId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Locations";
      }
    };
    // Borrowed and given back on each deleteLocationsBefore call.
    this.__preparedStmtOfDeleteLocationsBefore = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Locations WHERE timeInMilliseconds < ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The whole list goes in one transaction, so if any row fails, the earlier rows in the batch are
  // rolled back too. An empty list commits with no rows written.
  @Override
  public void insertLocations(final List<DbLocation> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DbLocation>> getLocationsForSite(final long id) {
    final String _sql = "SELECT * FROM Locations WHERE siteId = ?";
    // The site id is bound now, when this method is called, not at subscription time. Every
    // subscription to the returned Single reads that same site.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<DbLocation>>() {
      @Override
      public List<DbLocation> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfTimeInMilliseconds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMilliseconds");
          final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          // A site with no samples yields an empty list rather than an error. Rows come back in
          // cursor order, with no sorting applied by the query.
          final List<DbLocation> _result = new ArrayList<DbLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbLocation _item;
            final long _tmpSiteId;
            _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
            final long _tmpTimeInMilliseconds;
            _tmpTimeInMilliseconds = _cursor.getLong(_cursorIndexOfTimeInMilliseconds);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpSpeed;
            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            _item = new DbLocation(_tmpSiteId,_tmpTimeInMilliseconds,_tmpLat,_tmpLng,_tmpSpeed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The comparison is strict: with time 1000, a sample at 999 is deleted and one at 1000 is kept.
  @Override
  public void deleteLocationsBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationsBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    // The cutoff is bound before the transaction starts, and the statement is released in finally
    // even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationsBefore.release(_stmt);
    }
  }

  // Removes every sample for every site in one transaction.
  @Override
  public void deleteAllLocations() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocations.release(_stmt);
    }
  }
}
