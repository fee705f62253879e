package app.job.db;

import android.database.Cursor;

import androidx.room.g0_2;
import androidx.room.i0_2;

import app.job.model.DbMedia;

import io.reactivex.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed access to the Media table. Rows fall into two groups by name: 'signature' rows and
 * all others. Both reads skip rows whose reportId is NULL. A row whose name is NULL matches
 * neither group in any query or delete, because in SQL both name = 'signature' and name !=
 * 'signature' are not true for NULL.
 */
public final class MediaDaoImpl implements MediaDao {
    private final g0_2 db;

    private final h3.g_2<DbMedia> insertMediaAdapter;

    private final h3.l_2 updateReportIdStatement;

    private final h3.l_2 deleteSignatureStatement;

    private final h3.l_2 deleteNonSignatureStatement;

    public MediaDaoImpl(g0_2 __db) {
        this.db = __db;
        this.insertMediaAdapter = new h3.g_2<DbMedia>(__db) {
            // Positions 1-4 follow the column list in the INSERT below: jobId, reportId, name,
            // path. Each nullable field has its own branch, so every position is filled whether or
            // not the value is null.
            @Override public void g(l3.k_2 statement, DbMedia entity) {
                statement.K(1, entity.getJobId());
                if (entity.getReportId() == null) {
                    statement.g0(2);
                } else {
                    statement.K(2, entity.getReportId());
                }
                if (entity.getName() == null) {
                    statement.g0(3);
                } else {
                    statement.o(3, entity.getName());
                }
                if (entity.getPath() == null) {
                    statement.g0(4);
                } else {
                    statement.o(4, entity.getPath());
                }
            }

            @Override public String d() {
                // With OR REPLACE, a row that clashes on a uniqueness constraint of Media replaces
                // the stored row instead of failing the batch.
                return "INSERT OR REPLACE INTO `Media` (`jobId`,`reportId`,`name`,`path`) VALUES (?,?,?,?)";
            }
        };
        this.updateReportIdStatement = new h3.l_2(__db) {
            @Override public String d() {
                // Moves every row of a job to a new reportId. No row is removed.
                return "UPDATE Media SET reportId = ? WHERE jobId = ?";
            }
        };
        this.deleteSignatureStatement = new h3.l_2(__db) {
            @Override public String d() {
                // This delete and the one below split one reportId's rows by name. Between them
                // they cover every row of that report except rows whose name is NULL.
                return "DELETE FROM Media WHERE reportId = ? AND name = 'signature'";
            }
        };
        this.deleteNonSignatureStatement = new h3.l_2(__db) {
            @Override public String d() {
                return "DELETE FROM Media WHERE reportId = ? AND name != 'signature'";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertEvents(final List<DbMedia> media) {
        db.d();
        db.e();
        try {
            insertMediaAdapter.h(media);
            db.C();
        } finally {
            db.i();
        }
    }

    @Override
    public void deleteEventRange(final long jobId, final long endLocationId) {
        db.d();
        final l3.k_2 _stmt = updateReportIdStatement.a();
        _stmt.K(1, endLocationId);
        _stmt.K(2, jobId);
        db.e();
        try {
            _stmt.s();
            db.C();
        } finally {
            db.i();
            // Passed to f in finally, so this also happens when the update throws.
            updateReportIdStatement.f(_stmt);
        }
    }

    @Override
    public void deleteEventsBefore(final long jobId) {
        db.d();
        final l3.k_2 _stmt = deleteNonSignatureStatement.a();
        _stmt.K(1, jobId);
        db.e();
        try {
            _stmt.s();
            db.C();
        } finally {
            db.i();
            deleteNonSignatureStatement.f(_stmt);
        }
    }

    @Override
    public void deleteEvent(final long jobId) {
        db.d();
        final l3.k_2 _stmt = deleteSignatureStatement.a();
        _stmt.K(1, jobId);
        db.e();
        try {
            _stmt.s();
            db.C();
        } finally {
            db.i();
            deleteSignatureStatement.f(_stmt);
        }
    }

    @Override
    public List<Long> getEventIds() {
        final String _sql = "SELECT jobId FROM Media";
        final h3.k_2 _statement = h3.k_2.f(_sql, 0);
        db.d();
        final Cursor _cursor = j3.c_2.b(db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement passed to v() even if reading throws partway.
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public y_2<List<DbMedia>> getEvents() {
        // Only signature rows that already carry a reportId are returned. Rows not yet assigned to
        // a report are left out.
        final String _sql = "SELECT * FROM Media WHERE name = 'signature' AND reportId IS NOT NULL";
        final h3.k_2 _statement = h3.k_2.f(_sql, 0);
        // The query runs each time call() executes, not here. The statement is built once and
        // shared by every run.
        return i0_2.c(new Callable<List<DbMedia>>() {
            @Override
            public List<DbMedia> call() throws Exception {
                final Cursor _cursor = j3.c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfJobId = j3.b_2.e(_cursor, "jobId");
                    final int _cursorIndexOfReportId = j3.b_2.e(_cursor, "reportId");
                    final int _cursorIndexOfName = j3.b_2.e(_cursor, "name");
                    final int _cursorIndexOfPath = j3.b_2.e(_cursor, "path");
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

            // The statement is handed to v() only at finalization, because every call() reuses it.
            @Override
            protected void finalize() {
                _statement.v();
            }
        });
    }

    @Override
    public y_2<List<DbMedia>> observeEvents() {
        // name != 'signature' also drops rows whose name is NULL, because a comparison with NULL
        // is never true.
        final String _sql = "SELECT * FROM Media WHERE name != 'signature' AND reportId IS NOT NULL";
        final h3.k_2 _statement = h3.k_2.f(_sql, 0);
        return i0_2.c(new Callable<List<DbMedia>>() {
            @Override
            public List<DbMedia> call() throws Exception {
                final Cursor _cursor = j3.c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfJobId = j3.b_2.e(_cursor, "jobId");
                    final int _cursorIndexOfReportId = j3.b_2.e(_cursor, "reportId");
                    final int _cursorIndexOfName = j3.b_2.e(_cursor, "name");
                    final int _cursorIndexOfPath = j3.b_2.e(_cursor, "path");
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
                _statement.v();
            }
        });
    }
}
