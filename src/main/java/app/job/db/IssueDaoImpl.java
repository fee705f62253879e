/*
 * Stores issue messages, each tagged with a job id, in the Issues table of a Room database.
 * getIssues returns a Flowable that RxRoom runs again whenever the Issues table is invalidated, so
 * a write through insert or deleteIssue leads to a fresh full list for its subscribers. The two
 * write methods are synchronous and block the caller. Each runs in its own transaction, after
 * first checking that it is not inside a suspending Room transaction.
 */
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

  // Shared by every insert call and bound through the bind method below.
  private final androidx.room.EntityInsertionAdapter<DbIssue> __insertionAdapterOfDbIssue;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteIssue;

  public IssueDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbIssue = new androidx.room.EntityInsertionAdapter<DbIssue>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation throws out of insert; the transaction is then
        // never marked successful, and nothing is kept.
        return "INSERT OR ABORT INTO `Issues` (`id`,`jobId`,`message`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final DbIssue value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getJobId());
        // A null message is stored as SQL NULL.
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteIssue =
        new androidx.room.SharedSQLiteStatement(__db) {
          @Override
          public String createQuery() {
            // Deletes every row that matches both values, so duplicate issues for the same job and
            // message are all removed together.
            return "DELETE FROM Issues WHERE jobId = ? AND message = ?";
          }
        };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The Flowable emits the whole table as a list and emits it again after each change to Issues.
  // An empty table gives an empty list, not an error.
  @Override
  public Flowable<List<DbIssue>> getIssues() {
    final String _sql = "SELECT * FROM Issues";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read is not wrapped in a transaction, and the array names the
    // table whose changes trigger a re-query.
    return RxRoom.createFlowable(
        __db,
        false,
        new String[] {"Issues"},
        new Callable<List<DbIssue>>() {
          @Override
          public List<DbIssue> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
              final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
              // The list is sized to the row count up front, and every row is read in cursor
              // order.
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
            _statement.release();
          }
        });
  }

  // An id of 0 is bound as NULL, so the table gives the row its next id.
  @Override
  public void insert(final long jobId, final String message) {
    // Throws if called from within a suspending Room transaction. After that check, the insert
    // runs in its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbIssue.insert(new DbIssue(0, jobId, message));
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The siteId argument is compared with the jobId column. When the message is null it is bound as
  // NULL, and under SQL rules message = NULL matches no row, so nothing is deleted.
  @Override
  public void deleteIssue(final long siteId, final String message) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIssue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, siteId);
    _argIndex = 2;
    if (message == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, message);
    }
    // Binding is done before the transaction, and the statement is released in finally even when
    // the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIssue.release(_stmt);
    }
  }
}
