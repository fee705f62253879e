package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.job.model.DbIssue;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDaoImpl implements IssueDao {
  private final RoomDatabase __db;

  private final h3.l_2 __preparedStmtOfDeleteIssue;

  public IssueDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is built but never kept.
    new h3.g_2<DbIssue>(__db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `Issues` (`id`,`jobId`,`message`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(final l3.k_2 stmt, final DbIssue value) {
        stmt.K(1, value.getId());
        stmt.K(2, value.getJobId());
        if (value.getMessage() == null) {
          stmt.g0(3);
        } else {
          stmt.o(3, value.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteIssue =
        new h3.l_2(__db) {
          @Override
          public String d() {
            return "DELETE FROM Issues WHERE jobId = ? AND message = ?";
          }
        };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<DbIssue>> getIssues() {
    final String _sql = "SELECT * FROM Issues";
    final h3.k_2 _statement = h3.k_2.f(_sql, 0);
    // Room re-runs the query and emits a new list whenever the Issues table changes; false keeps
    // the read outside a transaction.
    return RxRoom.createFlowable(
        __db,
        false,
        new String[] {"Issues"},
        new Callable<List<DbIssue>>() {
          @Override
          public List<DbIssue> call() throws Exception {
            final Cursor _cursor = j3.c_2.b(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = j3.b_2.e(_cursor, "id");
              final int _cursorIndexOfJobId = j3.b_2.e(_cursor, "jobId");
              final int _cursorIndexOfMessage = j3.b_2.e(_cursor, "message");
              // Sized from the row count; an empty table yields an empty list rather than an
              // error, unlike the DriverDao singles.
              final List<DbIssue> _result = new ArrayList<DbIssue>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final DbIssue _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpJobId;
                _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                  _tmpMessage = null;
                } else {
                  _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item = new DbIssue(_tmpId,_tmpJobId,_tmpMessage);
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

  // Runs synchronously on the calling thread, unlike getIssues.
  @Override
  public void deleteIssue(final long siteId, final String message) {
    __db.d();
    final l3.k_2 _stmt = __preparedStmtOfDeleteIssue.a();
    int _argIndex = 1;
    // siteId is bound to the jobId column of the WHERE clause.
    _stmt.K(_argIndex, siteId);
    _argIndex = 2;
    // A null message binds NULL, and message = NULL is never true in SQL, so nothing is deleted.
    if (message == null) {
      _stmt.g0(_argIndex);
    } else {
      _stmt.o(_argIndex, message);
    }
    __db.e();
    try {
      _stmt.s();
      __db.C();
    } finally {
      __db.i();
      __preparedStmtOfDeleteIssue.f(_stmt);
    }
  }
}
