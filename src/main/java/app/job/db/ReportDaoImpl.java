package app.job.db;

import android.database.Cursor;

import androidx.room.g0_2;
import androidx.room.i0_2;

import app.converters.ItemListJsonConverter;
import app.converters.SiteAreaWorkListJsonConverter;
import app.job.model.DbReport;
import app.job.model.DriverJsonCodec;
import app.model.Location2;
import app.model.SiteAreaWork;

import io.reactivex.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.quadelix.driver.feature.drivers.Driver;

/**
 * Room-backed access to the Reports table. The list fields areas_checked, locations and
 * additionalDrivers are each stored as JSON text in a single column through their converter pairs.
 */
public final class ReportDaoImpl implements ReportDao {
    private final g0_2 db;

    private final h3.g_2<DbReport> insertReportAdapter;

    private final h3.l_2 deleteByJobIdStatement;

    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }

    public ReportDaoImpl(g0_2 __db) {
        this.db = __db;
        this.insertReportAdapter = new h3.g_2<DbReport>(__db) {
            // With OR ABORT, a row that breaks a constraint of Reports makes the insert throw
            // instead of replacing the stored row, unlike Media's OR REPLACE. This column order
            // fixes the binding positions in g: 1 is jobId and 14 is productTypeId.
            @Override public String d() {
                return "INSERT OR ABORT INTO `Reports` (`jobId`,`lat`,`lng`,`product_quantity`,`rep_on_site`,`rep_name`,`rep_position`,`message`,`areas_checked`,`locations`,`timestamp`,`imageCount`,`additionalDrivers`,`productTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions must stay in step with the column list in d(). Inserting a column in the
            // middle means shifting every later index here and adding a placeholder.
            @Override public void g(l3.k_2 statement, DbReport entity) {
                statement.K(1, entity.getJobId());
                if (entity.getLat() == null) {
                    statement.g0(2);
                } else {
                    statement.x(2, entity.getLat());
                }
                if (entity.getLng() == null) {
                    statement.g0(3);
                } else {
                    statement.x(3, entity.getLng());
                }
                if (entity.getProductQuantity() == null) {
                    statement.g0(4);
                } else {
                    statement.K(4, entity.getProductQuantity());
                }
                // rep_on_site is stored as 1 for true and 0 for false. On reading, any non-zero
                // value counts as true, so a stored 2 also reads back as true.
                final int _tmp = entity.isRepOnSite() ? 1 : 0;
                statement.K(5, _tmp);
                if (entity.getRepName() == null) {
                    statement.g0(6);
                } else {
                    statement.o(6, entity.getRepName());
                }
                if (entity.getRepPosition() == null) {
                    statement.g0(7);
                } else {
                    statement.o(7, entity.getRepPosition());
                }
                if (entity.getMessage() == null) {
                    statement.g0(8);
                } else {
                    statement.o(8, entity.getMessage());
                }
                // A converter result of null leaves the column NULL. On reading, that null is
                // passed back to fromJson3, so the null and empty-list handling lives in the
                // converter pair.
                final String _tmp_1 = SiteAreaWorkListJsonConverter.toJson5(entity.getAreasChecked());
                if (_tmp_1 == null) {
                    statement.g0(9);
                } else {
                    statement.o(9, _tmp_1);
                }
                final String _tmp_2 = ItemListJsonConverter.toJson3(entity.getLocations());
                if (_tmp_2 == null) {
                    statement.g0(10);
                } else {
                    statement.o(10, _tmp_2);
                }
                // timestamp and imageCount have no null branch and are always written as values.
                statement.K(11, entity.getTimestamp());
                statement.K(12, entity.getImageCount());
                // Drivers use DriverJsonCodec instead of a converter class, but follow the same
                // rule that a null result leaves the column NULL.
                final String _tmp_3 = DriverJsonCodec.serializeDrivers(entity.getAdditionalDrivers());
                if (_tmp_3 == null) {
                    statement.g0(13);
                } else {
                    statement.o(13, _tmp_3);
                }
                if (entity.getProductTypeId() == null) {
                    statement.g0(14);
                } else {
                    statement.K(14, entity.getProductTypeId());
                }
            }
        };
        this.deleteByJobIdStatement = new h3.l_2(__db) {
            @Override public String d() {
                String _query = "DELETE FROM Reports WHERE jobId = ?";
                return _query;
            }
        };
    }

    @Override
    public y_2<List<DbReport>> getAllReports() {
        final String _sql = "SELECT * FROM Reports";
        final h3.k_2 _statement = h3.k_2.f(_sql, 0);
        return i0_2.c(new Callable<List<DbReport>>() {
            @Override
            public List<DbReport> call() throws Exception {
                final Cursor _cursor = j3.c_2.b(db, _statement, false, null);
                try {
                    // Each index is derived from the column name string, so the physical column
                    // order does not matter. Only the names must match the schema.
                    final int _cursorIndexOfJobId = j3.b_2.e(_cursor, "jobId");
                    final int _cursorIndexOfLat = j3.b_2.e(_cursor, "lat");
                    final int _cursorIndexOfLng = j3.b_2.e(_cursor, "lng");
                    final int _cursorIndexOfProductQuantity = j3.b_2.e(_cursor, "product_quantity");
                    final int _cursorIndexOfRepOnSite = j3.b_2.e(_cursor, "rep_on_site");
                    final int _cursorIndexOfRepName = j3.b_2.e(_cursor, "rep_name");
                    final int _cursorIndexOfRepPosition = j3.b_2.e(_cursor, "rep_position");
                    final int _cursorIndexOfMessage = j3.b_2.e(_cursor, "message");
                    final int _cursorIndexOfAreasChecked = j3.b_2.e(_cursor, "areas_checked");
                    final int _cursorIndexOfLocations = j3.b_2.e(_cursor, "locations");
                    final int _cursorIndexOfTimestamp = j3.b_2.e(_cursor, "timestamp");
                    final int _cursorIndexOfImageCount = j3.b_2.e(_cursor, "imageCount");
                    final int _cursorIndexOfAdditionalDrivers = j3.b_2.e(_cursor, "additionalDrivers");
                    final int _cursorIndexOfProductTypeId = j3.b_2.e(_cursor, "productTypeId");
                    final List<DbReport> _result = new ArrayList<DbReport>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DbReport _item;
                        final long _tmpJobId;
                        // jobId, rep_on_site, timestamp and imageCount are read without an isNull
                        // check, unlike the nullable columns around them.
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
                            _tmpProductQuantity = _cursor.getInt(_cursorIndexOfProductQuantity);
                        }
                        final boolean _tmpRepOnSite;
                        final int _tmp;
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
                        // The converter is called even when the column is NULL, so it receives
                        // null and decides what an absent list becomes.
                        _tmpAreasChecked = SiteAreaWorkListJsonConverter.fromJson3(_tmp_1);
                        final List<Location2> _tmpLocations;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLocations)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLocations);
                        }
                        _tmpLocations = ItemListJsonConverter.fromJson(_tmp_2);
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
                        _tmpAdditionalDrivers = DriverJsonCodec.parseDrivers(_tmp_3);
                        final Long _tmpProductTypeId;
                        if (_cursor.isNull(_cursorIndexOfProductTypeId)) {
                            _tmpProductTypeId = null;
                        } else {
                            _tmpProductTypeId = _cursor.getLong(_cursorIndexOfProductTypeId);
                        }
                        // Argument order must match DbReport's constructor. Swapping same-typed
                        // neighbours, such as lat and lng or rep_name, rep_position and message,
                        // would still compile but would store values in the wrong fields.
                        _item = new DbReport(_tmpJobId,_tmpLat,_tmpLng,_tmpProductQuantity,_tmpRepOnSite,_tmpRepName,_tmpRepPosition,_tmpMessage,_tmpAreasChecked,_tmpLocations,_tmpTimestamp,_tmpImageCount,_tmpAdditionalDrivers,_tmpProductTypeId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a converter throws partway through a row.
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
    public void insert(final DbReport report) {
        db.d();
        db.e();
        try {
            insertReportAdapter.i(report);
            db.C();
        } finally {
            db.i();
        }
    }

    @Override
    public List<Long> getJobIds() {
        final String _sql = "SELECT jobId FROM Reports";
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
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public void deleteByJobId(final long jobId) {
        db.d();
        final l3.k_2 _stmt = deleteByJobIdStatement.a();
        int _argIndex = 1;
        _stmt.K(_argIndex, jobId);
        db.e();
        try {
            _stmt.s();
            db.C();
        } finally {
            db.i();
            deleteByJobIdStatement.f(_stmt);
        }
    }
}
