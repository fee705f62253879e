/*
 * Persists job reports in Room's Reports table, one row per insert, storing the checked areas,
 * locations and additional drivers as JSON text through static converter calls. insert and
 * deleteByJobId run synchronously, each in its own transaction, with statements compiled once in
 * the constructor; getJobIds reads synchronously; getAllReports returns an RxJava Single that
 * rebuilds every DbReport from its row each time it is subscribed. Writing and reading must stay
 * symmetric: each column the insert adapter binds is read back by name in getAllReports and passed
 * through the matching converter in reverse, and the rep flag is stored as an integer.
 */
package app.job.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.converters.LocationListJsonConverter;
import app.converters.SiteAreaWorkListJsonConverter;
import app.job.model.DbReport;
import app.job.model.DriverJsonCodec;
import app.model.Location;
import app.model.SiteAreaWork;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.quadelix.driver.feature.drivers.Driver;

public final class ReportDaoImpl implements ReportDao {
    private final RoomDatabase db;

    /**
     * Rejects a row that conflicts on a key or unique constraint: the statement aborts and throws,
     * and because insert wraps it in a transaction nothing is written.
     */
    private final androidx.room.EntityInsertionAdapter<DbReport> insertReportAdapter;

    private final androidx.room.SharedSQLiteStatement deleteByJobIdStatement;

    /**
     * Returns an empty list because the JSON conversions below are static calls, not converter
     * instances supplied to the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }

    public ReportDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertReportAdapter = new androidx.room.EntityInsertionAdapter<DbReport>(__db) {
            @Override public String createQuery() {
                return "INSERT OR ABORT INTO `Reports` (`jobId`,`lat`,`lng`,`product_quantity`,`rep_on_site`,`rep_name`,`rep_position`,`message`,`areas_checked`,`locations`,`timestamp`,`imageCount`,`additionalDrivers`,`productTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind position n must match the n-th column in createQuery's list of fourteen; adding
            // a column means extending both, plus the read in getAllReports.
            @Override public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DbReport entity) {
                statement.bindLong(1, entity.getJobId());
                if (entity.getLat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, entity.getLat());
                }
                if (entity.getLng() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getLng());
                }
                if (entity.getProductQuantity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getProductQuantity());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; getAllReports reads
                // any non-zero value back as true.
                final int _tmp = entity.getRepPresent() ? 1 : 0;
                statement.bindLong(5, _tmp);
                if (entity.getRepName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRepName());
                }
                if (entity.getRepPosition() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRepPosition());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMessage());
                }
                // A converter result of null leaves the column NULL. On reading, that null is
                // passed back to fromJson, so the null and empty-list handling lives in the
                // converter pair.
                final String _tmp_1 = SiteAreaWorkListJsonConverter.toJson(entity.getAreasChecked());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                final String _tmp_2 = LocationListJsonConverter.toJson(entity.getLocations());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_2);
                }
                // timestamp and imageCount are primitives and always bound, so these columns never
                // receive NULL from this adapter.
                statement.bindLong(11, entity.getTimestamp());
                statement.bindLong(12, entity.getImageCount());
                // The driver list is turned into JSON text here and parsed back by
                // DriverJsonCodec.parseDrivers in getAllReports, so the two must agree on format.
                final String _tmp_3 = DriverJsonCodec.serializeDrivers(entity.getAdditionalDrivers());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_3);
                }
                if (entity.getProductTypeId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getProductTypeId());
                }
            }
        };
        // Deletes every report row with the given job id; none matching is a no-op.
        this.deleteByJobIdStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override public String createQuery() {
                String _query = "DELETE FROM Reports WHERE jobId = ?";
                return _query;
            }
        };
    }

    @Override
    public Single<List<DbReport>> getAllReports() {
        // The query is deferred until subscription and runs again on each one, returning every row
        // with no ordering clause, so row order is whatever SQLite yields.
        final String _sql = "SELECT * FROM Reports";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<DbReport>>() {
            @Override
            public List<DbReport> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the table's column
                    // order does not matter, but a missing column throws.
                    final int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
                    final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfProductQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_quantity");
                    final int _cursorIndexOfRepOnSite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rep_on_site");
                    final int _cursorIndexOfRepName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rep_name");
                    final int _cursorIndexOfRepPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rep_position");
                    final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfAreasChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "areas_checked");
                    final int _cursorIndexOfLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfImageCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageCount");
                    final int _cursorIndexOfAdditionalDrivers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDrivers");
                    final int _cursorIndexOfProductTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeId");
                    // Presized to the row count; an empty table gives an empty list, not an error.
                    final List<DbReport> _result = new ArrayList<DbReport>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DbReport _item;
                        final long _tmpJobId;
                        // jobId, timestamp and imageCount are read without NULL checks because
                        // they map to primitive fields.
                        _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                        final Double _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        }
                        final Double _tmpLng;
                        if (_cursor.isNull(_cursorIndexOfLng)) {
                            _tmpLng = null;
                        } else {
                            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        }
                        final Integer _tmpProductQuantity;
                        if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
                            _tmpProductQuantity = null;
                        } else {
                            // Stored through bindLong but read back with getInt into an Integer,
                            // so values outside int range would not survive the round trip.
                            _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
                        }
                        final boolean _tmpRepOnSite;
                        final int _tmp;
                        // For example a stored 1 gives true and 0 gives false; any other non-zero
                        // value also gives true.
                        _tmp = _cursor.getInt(_cursorIndexOfRepOnSite);
                        _tmpRepOnSite = _tmp != 0;
                        final String _tmpRepName;
                        if (_cursor.isNull(_cursorIndexOfRepName)) {
                            _tmpRepName = null;
                        } else {
                            _tmpRepName = _cursor.getString(_cursorIndexOfRepName);
                        }
                        final String _tmpRepPosition;
                        if (_cursor.isNull(_cursorIndexOfRepPosition)) {
                            _tmpRepPosition = null;
                        } else {
                            _tmpRepPosition = _cursor.getString(_cursorIndexOfRepPosition);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final List<SiteAreaWork> _tmpAreasChecked;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAreasChecked)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAreasChecked);
                        }
                        // NULL from the column is passed to the converter unchanged, so fromJson
                        // decides what a missing list becomes.
                        _tmpAreasChecked = SiteAreaWorkListJsonConverter.fromJson(_tmp_1);
                        final List<Location> _tmpLocations;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLocations)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                        }
                        _tmpLocations = LocationListJsonConverter.fromJson(_tmp_2);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpImageCount;
                        _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
                        final List<Driver> _tmpAdditionalDrivers;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAdditionalDrivers)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalDrivers);
                        }
                        // Reverses serializeDrivers from the insert adapter; a NULL column is
                        // handed to the parser as null.
                        _tmpAdditionalDrivers = DriverJsonCodec.parseDrivers(_tmp_3);
                        final Long _tmpProductTypeId;
                        if (_cursor.isNull(_cursorIndexOfProductTypeId)) {
                            _tmpProductTypeId = null;
                        } else {
                            _tmpProductTypeId = _cursor.getLong(_cursorIndexOfProductTypeId);
                        }
                        // Constructor arguments follow the column order of the insert, so
                        // reordering DbReport's parameters requires changing this call.
                        _item = new DbReport(_tmpJobId,_tmpLat,_tmpLng,_tmpProductQuantity,_tmpRepOnSite,_tmpRepName,_tmpRepPosition,_tmpMessage,_tmpAreasChecked,_tmpLocations,_tmpTimestamp,_tmpImageCount,_tmpAdditionalDrivers,_tmpProductTypeId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only at finalization, because every call() reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final DbReport report) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One transaction around the insert means a constraint failure leaves the table
            // unchanged before the exception reaches the caller.
            insertReportAdapter.insert(report);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> getJobIds() {
        // Runs on the caller's thread and returns one entry per report row with no de-duplication;
        // a job reported twice appears twice.
        final String _sql = "SELECT jobId FROM Reports";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL jobId becomes a null element instead of 0.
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
            // The cursor is closed and the pooled query released in finally, also when reading
            // throws.
            _statement.release();
        }
    }

    @Override
    public void deleteByJobId(final long jobId) {
        db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByJobIdStatement.acquire();
        int _argIndex = 1;
        // Binds the job id to the single placeholder before the transaction starts.
        _stmt.bindLong(_argIndex, jobId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction in finally, so the shared statement is returned even
            // if the delete throws.
            deleteByJobIdStatement.release(_stmt);
        }
    }
}
