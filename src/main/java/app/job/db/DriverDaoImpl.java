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
  private final RoomDatabase __db;

  private final h3.g_2<DbDriverList> __insertionAdapterOfDbDriverList;

  private final h3.g_2<DbDriverSessionList> __insertionAdapterOfDbDriverSessionList;

  private final h3.l_2 __preparedStmtOfClearSessions;

  // Each statement holder is built once against the same __db and reused by every call below.
  public DriverDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDriverList =
        new h3.g_2<DbDriverList>(__db) {
          @Override
          public String d() {
            // nullif writes an id of 0 as NULL and any other id as given; OR REPLACE overwrites a
            // row that clashes on a unique key.
            return "INSERT OR REPLACE INTO `DriverList` (`id`,`names`) VALUES (nullif(?, 0),?)";
          }

          @Override
          public void g(final l3.k_2 stmt, final DbDriverList value) {
            // Bind positions 1 and 2 follow the column order in the SQL above, so the two must
            // change together.
            stmt.K(1, value.getId());
            final String _tmp = DriverJsonCodec.serializeDrivers(value.getNames());
            // A null from serializeDrivers is stored as SQL NULL, which parseDrivers later
            // receives as null.
            if (_tmp == null) {
              stmt.g0(2);
            } else {
              stmt.o(2, _tmp);
            }
          }
        };
    this.__insertionAdapterOfDbDriverSessionList =
        new h3.g_2<DbDriverSessionList>(__db) {
          @Override
          public String d() {
            // Same id and replace rules as the DriverList insert, applied to the session table.
            return "INSERT OR REPLACE INTO `DriverSessionList` (`id`,`names`) VALUES (nullif(?, 0),?)";
          }

          @Override
          public void g(final l3.k_2 stmt, final DbDriverSessionList value) {
            stmt.K(1, value.getId());
            final String _tmp = DriverJsonCodec.serializeDrivers(value.getNames());
            if (_tmp == null) {
              stmt.g0(2);
            } else {
              stmt.o(2, _tmp);
            }
          }
        };
    this.__preparedStmtOfClearSessions =
        new h3.l_2(__db) {
          @Override
          public String d() {
            return "DELETE FROM DriverSessionList";
          }
        };
  }

  // Empty because the names column is converted by direct DriverJsonCodec calls, not by a
  // registered converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<DbDriverList> getDriverList() {
    final String _sql = "SELECT * FROM DriverList";
    final h3.k_2 _statement = h3.k_2.f(_sql, 0);
    return RxRoom.createSingle(
        new Callable<DbDriverList>() {
          @Override
          public DbDriverList call() throws Exception {
            final Cursor _cursor = j3.c_2.b(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = j3.b_2.e(_cursor, "id");
              final int _cursorIndexOfNames = j3.b_2.e(_cursor, "names");
              final DbDriverList _result;
              // Only the first row is read; any further rows are ignored.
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
                _result = new DbDriverList(_tmpId, _tmpNames);
              } else {
                _result = null;
              }
              // An empty table fails the Single with h3.f_2, since a Single cannot emit null.
              if (_result == null) {
                throw new h3.f_2(
                    "Query returned empty result set: " + _statement.b());
              }
              return _result;
            } finally {
              // Closed on every path, including the empty-table throw.
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // _statement is shared by every subscription of the returned Single, so it reaches v()
            // only when this callable is finalized.
            _statement.v();
          }
        });
  }

  @Override
  public Completable clearSessions() {
    // Nothing runs until the Completable is subscribed, and each subscription runs the delete
    // again.
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            final l3.k_2 _stmt = __preparedStmtOfClearSessions.a();
            // C() is reached only if s() returns normally; i() runs even when s() throws.
            __db.e();
            try {
              _stmt.s();
              __db.C();
              return null;
            } finally {
              __db.i();
              // The statement goes to f() on both success and failure, after i().
              __preparedStmtOfClearSessions.f(_stmt);
            }
          }
        });
  }

  @Override
  public Completable insertSession(final DbDriverSessionList session) {
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            __db.e();
            try {
              // The session is captured when insertSession is called; every subscription inserts
              // that same object.
              __insertionAdapterOfDbDriverSessionList.i(session);
              __db.C();
              return null;
            } finally {
              __db.i();
            }
          }
        });
  }

  @Override
  public Single<DbDriverSessionList> getSessions() {
    final String _sql = "SELECT * FROM DriverSessionList";
    final h3.k_2 _statement = h3.k_2.f(_sql, 0);
    return RxRoom.createSingle(
        new Callable<DbDriverSessionList>() {
          @Override
          public DbDriverSessionList call() throws Exception {
            final Cursor _cursor = j3.c_2.b(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = j3.b_2.e(_cursor, "id");
              final int _cursorIndexOfNames = j3.b_2.e(_cursor, "names");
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
                throw new h3.f_2(
                    "Query returned empty result set: " + _statement.b());
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.v();
          }
        });
  }

  @Override
  public Completable insertDriver(final DbDriverList driver) {
    return Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            __db.e();
            try {
              __insertionAdapterOfDbDriverList.i(driver);
              __db.C();
              return null;
            } finally {
              __db.i();
            }
          }
        });
  }
}
