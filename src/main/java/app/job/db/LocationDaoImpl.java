package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.job.model.Location2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  private final h3.g_2<Location2> __insertionAdapterOfLocation;

  private final h3.l_2 __preparedStmtOfDeleteAllLocations;

  private final h3.l_2 __preparedStmtOfDeleteLocationsBefore;

  public LocationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new h3.g_2<Location2>(__db) {
      @Override
      public String d() {
        // No nullif here: siteId and the time are written as given, and OR REPLACE overwrites a
        // row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `Locations` (`siteId`,`timeInMilliseconds`,`lat`,`lng`,`speed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final l3.k_2 stmt, final Location2 value) {
        // Positions 1 to 5 follow the column list above; the last three are doubles.
        stmt.K(1, value.getSiteId());
        stmt.K(2, value.getTimeInMilliseconds());
        stmt.x(3, value.getLat());
        stmt.x(4, value.getLng());
        stmt.x(5, value.getSpeed());
      }
    };
    // The per-site delete statement is built but never kept.
    new h3.l_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM Locations WHERE siteId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new h3.l_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM Locations";
      }
    };
    this.__preparedStmtOfDeleteLocationsBefore = new h3.l_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM Locations WHERE timeInMilliseconds < ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertLocations(final List<Location2> locations) {
    __db.d();
    __db.e();
    try {
      // The whole list goes to h() between e() and i(); C() is reached only if h() returns
      // normally.
      __insertionAdapterOfLocation.h(locations);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public Single<List<Location2>> getLocationsForSite(final long id) {
    final String _sql = "SELECT * FROM Locations WHERE siteId = ?";
    // The SQL has one placeholder; id is bound here when the Single is built, so every
    // subscription re-reads the same site.
    final h3.k_2 _statement = h3.k_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.K(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<Location2>>() {
      @Override
      public List<Location2> call() throws Exception {
        final Cursor _cursor = j3.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = j3.b_2.e(_cursor, "siteId");
          final int _cursorIndexOfTimeInMilliseconds = j3.b_2.e(_cursor, "timeInMilliseconds");
          final int _cursorIndexOfLat = j3.b_2.e(_cursor, "lat");
          final int _cursorIndexOfLng = j3.b_2.e(_cursor, "lng");
          final int _cursorIndexOfSpeed = j3.b_2.e(_cursor, "speed");
          final List<Location2> _result = new ArrayList<Location2>(_cursor.getCount());
          // The SQL has no ORDER BY, so the query does not fix the order of the list.
          while(_cursor.moveToNext()) {
            final Location2 _item;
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
            _item = new Location2(_tmpSiteId,_tmpTimeInMilliseconds,_tmpLat,_tmpLng,_tmpSpeed);
            _result.add(_item);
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
  public void deleteLocationsBefore(final long time) {
    __db.d();
    final l3.k_2 _stmt = __preparedStmtOfDeleteLocationsBefore.a();
    int _argIndex = 1;
    // Strict less-than: with time = 1000, a row at 999 is deleted and a row at 1000 is kept.
    _stmt.K(_argIndex, time);
    __db.e();
    try {
      _stmt.s();
      __db.C();
    } finally {
      __db.i();
      // Passed to f() whether s() succeeded or threw, after i().
      __preparedStmtOfDeleteLocationsBefore.f(_stmt);
    }
  }

  @Override
  public void deleteAllLocations() {
    __db.d();
    final l3.k_2 _stmt = __preparedStmtOfDeleteAllLocations.a();
    __db.e();
    try {
      _stmt.s();
      __db.C();
    } finally {
      __db.i();
      // Passed to f() whether s() succeeded or threw, after i().
      __preparedStmtOfDeleteAllLocations.f(_stmt);
    }
  }
}
