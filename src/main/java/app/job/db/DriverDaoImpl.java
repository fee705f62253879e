/*
 * Stores a list of drivers and a list of driver sessions in the DriverList and DriverSessionList
 * tables of a Room database, returning every call as an RxJava Single or Completable. Nothing
 * touches the database until the returned object is subscribed, and each new subscription runs the
 * work again. On a write, the list is turned into a string by DriverJsonCodec and stored in the
 * names column. On a read, that column goes back through DriverJsonCodec, and only the first row
 * of the table is returned. The two insert adapters and the clear statement are built once in the
 * constructor and shared by every call.
 */
package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.job.model.DbDriverList;
import app.job.model.DbDriverSessionList;
import app.job.model.DriverJsonCodec;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.quadelix.driver.feature.drivers.Driver;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDaoImpl implements DriverDao {
  // Every query, statement and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Built once and reused for every insertDriver call.
  private final androidx.room.EntityInsertionAdapter<DbDriverList> __insertionAdapterOfDbDriverList;

  private final androidx.room.EntityInsertionAdapter<DbDriverSessionList> __insertionAdapterOfDbDriverSessionList;

  // A single compiled DELETE that is borrowed with acquire and handed back with release on each
  // clearSessions run.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfClearSessions;

  public DriverDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDriverList =
        new androidx.room.EntityInsertionAdapter<DbDriverList>(__db) {
          @Override
          public String createQuery() {
            // With OR REPLACE, a row whose id already exists is overwritten. The nullif turns an
            // id of 0 into NULL: getId() 7 writes row 7, and getId() 0 writes an id of NULL.
            return "INSERT OR REPLACE INTO `DriverList` (`id`,`names`) VALUES (nullif(?, 0),?)";
          }

          @Override
          public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final DbDriverList value) {
            stmt.bindLong(1, value.getId());
            // The codec's string is written as is, and a null result from the codec becomes SQL
            // NULL rather than an empty string.
            final String _tmp = DriverJsonCodec.serializeDrivers(value.getNames());
            if (_tmp == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, _tmp);
            }
          }
        };
    this.__insertionAdapterOfDbDriverSessionList =
        new androidx.room.EntityInsertionAdapter<DbDriverSessionList>(__db) {
          @Override
          public String createQuery() {
            // Uses the same id rule as the driver list: 0 is stored as NULL, and any other id
            // replaces the row with that id.
            return "INSERT OR REPLACE INTO `DriverSessionList` (`id`,`names`) VALUES (nullif(?, 0),?)";
          }

          @Override
          public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final DbDriverSessionList value) {
            stmt.bindLong(1, value.getId());
            final String _tmp = DriverJsonCodec.serializeDrivers(value.getNames());
            if (_tmp == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, _tmp);
            }
          }
        };
    this.__preparedStmtOfClearSessions =
        new androidx.room.SharedSQLiteStatement(__db) {
          @Override
          public String createQuery() {
            return "DELETE FROM DriverSessionList";
          }
        };
  }

  // Returns an empty list because the names column is converted inline through DriverJsonCodec
  // rather than through declared Room converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each subscription runs the query on the subscriber's thread and emits the first DriverList
  // row.
  @Override
  public Single<DbDriverList> getDriverList() {
    final String _sql = "SELECT * FROM DriverList";
    // The statement is released only in the callable's finalize, so every subscription reruns this
    // same statement instead of acquiring a new one.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(
        new Callable<DbDriverList>() {
          @Override
          public DbDriverList call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfNames = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "names");
              final DbDriverList _result;
              // Only the first row is read: if the table holds three rows, the first one the
              // cursor returns is emitted and the other two are ignored.
              if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final List<Driver> _tmpNames;
                final String _tmp;
                // A NULL names column is passed to parseDrivers as null, so that method decides
                // what list comes back.
                if (_cursor.isNull(_cursorIndexOfNames)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfNames);
                }
                _tmpNames = DriverJsonCodec.parseDrivers(_tmp);
                _result = new DbDriverList(_tmpId, _tmpNames);
              } else {
                _result = null;
              }
              // An empty table fails the Single with androidx.room.EmptyResultSetException, since a Single cannot emit null.
              if (_result == null) {
                throw new androidx.room.EmptyResultSetException(
                    "Query returned empty result set: " + _statement.getSql());
              }
              return _result;
            } finally {
              // The cursor is closed even when parsing throws or the table is empty.
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  // Each subscription deletes every row of DriverSessionList in its own transaction.
  @Override
  public Completable clearSessions() {
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            // The statement is borrowed before the transaction starts and given back in finally
            // after it ends, so it returns to the pool even when the delete throws.
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearSessions.acquire();
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
              // delete back.
              __db.setTransactionSuccessful();
              return null;
            } finally {
              __db.endTransaction();
              __preparedStmtOfClearSessions.release(_stmt);
            }
          }
        });
  }

  // The session is captured when this method is called, and each subscription inserts it again.
  // With OR REPLACE, a repeat with the same non-zero id overwrites the row rather than adding one.
  @Override
  public Completable insertSession(final DbDriverSessionList session) {
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            __db.beginTransaction();
            try {
              __insertionAdapterOfDbDriverSessionList.insert(session);
              __db.setTransactionSuccessful();
              return null;
            } finally {
              __db.endTransaction();
            }
          }
        });
  }

  // Mirrors getDriverList for the session table: the first row is emitted, and the Single fails
  // when the table is empty.
  @Override
  public Single<DbDriverSessionList> getSessions() {
    final String _sql = "SELECT * FROM DriverSessionList";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(
        new Callable<DbDriverSessionList>() {
          @Override
          public DbDriverSessionList call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfNames = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "names");
              final DbDriverSessionList _result;
              if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final List<Driver> _tmpNames;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfNames);
                }
                _tmpNames = DriverJsonCodec.parseDrivers(_tmp);
                _result = new DbDriverSessionList(_tmpId, _tmpNames);
              } else {
                _result = null;
              }
              if (_result == null) {
                throw new androidx.room.EmptyResultSetException(
                    "Query returned empty result set: " + _statement.getSql());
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

  // Writes the driver list in its own transaction when subscribed, and replaces any row that has
  // the same non-zero id.
  @Override
  public Completable insertDriver(final DbDriverList driver) {
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            __db.beginTransaction();
            try {
              __insertionAdapterOfDbDriverList.insert(driver);
              __db.setTransactionSuccessful();
              return null;
            } finally {
              __db.endTransaction();
            }
          }
        });
  }
}
