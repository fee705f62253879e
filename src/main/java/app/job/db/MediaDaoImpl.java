/*
 * Stores media rows (job id, report id, name, path) in Room's Media table and splits them into
 * signatures and photos by whether name equals 'signature'. Writes run synchronously on the
 * caller's thread, each in its own transaction, through prepared statements built once in the
 * constructor and reused by acquire and release. The two list reads are deferred: each returns an
 * RxJava Single that queries on subscription and yields only rows that already have a report id.
 * All reads and deletes filter by report id, so rows inserted without one stay out of reach until
 * updateReportId assigns it.
 */
package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.job.model.DbMedia;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MediaDaoImpl implements MediaDao {
    /**
     * The single database that every statement and query in this class is compiled against and run
     * through.
     */
    private final RoomDatabase db;

    /**
     * Reused for every insertMedia call; a row that conflicts on a key or unique constraint is
     * replaced rather than rejected, so inserting the same key twice keeps the later values.
     */
    private final androidx.room.EntityInsertionAdapter<DbMedia> insertMediaAdapter;

    private final androidx.room.SharedSQLiteStatement updateReportIdStatement;

    private final androidx.room.SharedSQLiteStatement deleteSignatureStatement;

    private final androidx.room.SharedSQLiteStatement deleteNonSignatureStatement;

    public MediaDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertMediaAdapter = new androidx.room.EntityInsertionAdapter<DbMedia>(__db) {
            @Override public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DbMedia entity) {
                // Bind position n must match the n-th column named in createQuery; the nullable
                // report id, name and path are bound as SQL NULL rather than passed on as null
                // values.
                statement.bindLong(1, entity.getJobId());
                if (entity.getReportId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getReportId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPath());
                }
            }

            @Override public String createQuery() {
                return "INSERT OR REPLACE INTO `Media` (`jobId`,`reportId`,`name`,`path`) VALUES (?,?,?,?)";
            }
        };
        // Placeholder 1 is the new reportId and placeholder 2 the jobId, the reverse of
        // updateReportId's argument order.
        this.updateReportIdStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override public String createQuery() {
                return "UPDATE Media SET reportId = ? WHERE jobId = ?";
            }
        };
        // The two deletes split rows by name; a row whose name is NULL matches neither = nor != in
        // SQL, so neither delete removes it and neither read returns it.
        this.deleteSignatureStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override public String createQuery() {
                return "DELETE FROM Media WHERE reportId = ? AND name = 'signature'";
            }
        };
        this.deleteNonSignatureStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override public String createQuery() {
                return "DELETE FROM Media WHERE reportId = ? AND name != 'signature'";
            }
        };
    }

    /**
     * Returns an empty list because this class needs no type converter instances.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertMedia(final List<DbMedia> media) {
        // One transaction wraps the whole list, so the batch is all-or-nothing: if any row throws,
        // endTransaction runs without setTransactionSuccessful and every row of this call is
        // rolled back.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertMediaAdapter.insert(media);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateReportId(final long jobId, final long reportId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateReportIdStatement.acquire();
        // For updateReportId(7, 42) this binds 42 then 7, running UPDATE Media SET reportId = 42
        // WHERE jobId = 7 over every row of job 7.
        _stmt.bindLong(1, reportId);
        _stmt.bindLong(2, jobId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateReportIdStatement.release(_stmt);
        }
    }

    @Override
    public void deletePhotos(final long reportId) {
        db.assertNotSuspendingTransaction();
        // For report 42 holding rows named 'signature' and 'front', this removes only 'front';
        // rows of other reports are untouched.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteNonSignatureStatement.acquire();
        _stmt.bindLong(1, reportId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteNonSignatureStatement.release(_stmt);
        }
    }

    @Override
    public void deleteSignature(final long reportId) {
        db.assertNotSuspendingTransaction();
        // Mirror of deletePhotos: for report 42 with 'signature' and 'front', only the 'signature'
        // row goes.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteSignatureStatement.acquire();
        _stmt.bindLong(1, reportId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteSignatureStatement.release(_stmt);
        }
    }

    @Override
    public List<Long> getJobIds() {
        // Runs on the caller's thread and returns one entry per Media row with no de-duplication,
        // so a job with three media rows appears three times; an empty table gives an empty list.
        final String _sql = "SELECT jobId FROM Media";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL jobId becomes a null element instead of 0, so callers unboxing the list
                // must allow for it.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, also when reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<DbMedia>> getSignatures() {
        // Rows still lacking a report id are left out, as are rows whose name is NULL.
        final String _sql = "SELECT * FROM Media WHERE name = 'signature' AND reportId IS NOT NULL";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The query is deferred until subscription and runs again on each one, so each subscriber
        // sees the table as it is at that moment.
        return RxRoom.createSingle(new Callable<List<DbMedia>>() {
            @Override
            public List<DbMedia> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the table's column
                    // order does not matter, but a missing column throws.
                    final int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
                    final int _cursorIndexOfReportId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final List<DbMedia> _result = new ArrayList<DbMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // jobId is read without a NULL check, unlike the other three columns.
                        final long _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _result.add(new DbMedia(_tmpJobId, _tmpReportId, _tmpName, _tmpPath));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing the query inside call() would hand a returned statement to the next
            // subscription, so release waits until this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<DbMedia>> getPhotos() {
        // Same filter as getSignatures with the name test inverted; NULL names match neither
        // query.
        final String _sql = "SELECT * FROM Media WHERE name != 'signature' AND reportId IS NOT NULL";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<DbMedia>>() {
            @Override
            public List<DbMedia> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
                    final int _cursorIndexOfReportId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final List<DbMedia> _result = new ArrayList<DbMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _result.add(new DbMedia(_tmpJobId, _tmpReportId, _tmpName, _tmpPath));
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
}
