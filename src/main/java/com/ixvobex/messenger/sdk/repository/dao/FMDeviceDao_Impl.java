/*
 * Stores and reads device rows in the FMDevice SQLite table through Room. The constructor builds
 * one insert adapter and two reusable delete statements over the shared RoomDatabase. Each write
 * runs inside a transaction. Each read maps cursor rows to FMDevice by column name, turning
 * lastSeenAt between Date and Long and metadata between JsonPrimitive and String with the two
 * converter fields. getFMDevices returns LiveData that queries again whenever the FMDevice table
 * changes, while the paged read and the count run once on the calling thread.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvobex.messenger.sdk.repository.db.converter.DateTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.JsonPrimitiveConverter;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class FMDeviceDao_Impl implements FMDeviceDao {
    public final RoomDatabase __db;

    /**
     * Writes one FMDevice with INSERT OR REPLACE, so adding a device whose key clashes with an
     * existing row overwrites that row instead of failing.
     */
    public final EntityInsertionAdapter<FMDevice> __insertionAdapterOfFMDevice;

    /**
     * Used in both directions: toTimestamp when binding an insert, toDate when mapping rows read
     * back.
     */
    public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    /**
     * Used in both directions: listToString when binding an insert, stringToList when mapping rows
     * read back.
     */
    public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

    /**
     * Compiled once and lent out through acquire/release, so repeated deletes reuse one prepared
     * statement instead of preparing a new one each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDevices;

    public final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

    public FMDeviceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFMDevice = new EntityInsertionAdapter<FMDevice>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FMDevice` (`deviceID`,`type`,`displayName`,`lastSeenAt`,`metadata`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FMDevice value) {
                if (value.getDeviceID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDeviceID());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }

                if (value.getDisplayName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDisplayName());
                }

                // lastSeenAt is stored as the Long the converter returns, and a null result
                // becomes SQL NULL.
                final Long _tmp = __dateTypeConverter.toTimestamp(value.getLastSeenAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }

                // Metadata is stored as the converter's String form and read back through
                // stringToList.
                final String _tmp_1 = __jsonPrimitiveConverter.listToString(value.getMetadata());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteDevices = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from FMDevice";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from FMDevice where deviceID = ?";
                return _query;
            }
        };
    }

    @Override
    public void addDevice(final FMDevice device) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFMDevice.insert(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addDeviceWithRelations(final FMDevice device) {
        // Wraps the FMDeviceDao.DefaultImpls body in a transaction, so all the writes it makes
        // commit or roll back together. setTransactionSuccessful is reached only if that body
        // returns without throwing.
        __db.beginTransaction();
        try {
            FMDeviceDao.DefaultImpls.addDeviceWithRelations(this, device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addDevicesWithRelations(final List<FMDevice> devices) {
        // Because the whole list shares one transaction, an exception on any device rolls back the
        // devices already written in this call.
        __db.beginTransaction();
        try {
            FMDeviceDao.DefaultImpls.addDevicesWithRelations(this, devices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDevices() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts. It is released in finally after
        // endTransaction, so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevices.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so this removes every device row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDevices.release(_stmt);
        }
    }

    @Override
    public void deleteDevice(final String deviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
        // A null id binds NULL, and "deviceID = NULL" matches no row in SQL, so such a call
        // deletes nothing.
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDevice.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FMDevice>> getFMDevices() {
        final String _sql = "select * from FMDevice";
        // Acquired once with zero arguments and kept for the life of the LiveData. Each table
        // change runs this same query again, so the statement is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the FMDevice table is observed, so writes to other tables do not refresh this list.
        // The false flag means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FMDevice"}, false, new Callable<List<FMDevice>>() {
            @Override
            public List<FMDevice> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the order of columns from SELECT * does not
                    // matter, but a missing column throws.
                    final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenAt");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, never null.
                    final List<FMDevice> _result = new ArrayList<FMDevice>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FMDevice _item;
                        final String _tmpDeviceID;
                        if (_cursor.isNull(_cursorIndexOfDeviceID)) {
                            _tmpDeviceID = null;
                        } else {
                            _tmpDeviceID = _cursor.getString(_cursorIndexOfDeviceID);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Long _tmpLastSeenAt;
                        if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
                            _tmpLastSeenAt = null;
                        } else {
                            _tmpLastSeenAt = _cursor.getLong(_cursorIndexOfLastSeenAt);
                        }
                        // toDate receives null when the column is NULL.
                        final Date _tmpDate = __dateTypeConverter.toDate(_tmpLastSeenAt);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMetadata);
                        }
                        final JsonPrimitive _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
                        _item = new FMDevice(_tmpDeviceID,_tmpType,_tmpDisplayName,_tmpDate,_tmpMetadata);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays bound for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<FMDevice> getFMDevicesByPage(final int limit, final int offset) {
        // For example, limit 20 and offset 40 skips 40 rows and returns up to 20. The query has no
        // ORDER BY, so which rows form a page follows SQLite's scan order.
        final String _sql = "select * from FMDevice limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Indices 1 and 2 match the two ? placeholders in order: limit, then offset.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenAt");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final List<FMDevice> _result = new ArrayList<FMDevice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FMDevice _item_1;
                final String _tmpDeviceID;
                if (_cursor.isNull(_cursorIndexOfDeviceID)) {
                    _tmpDeviceID = null;
                } else {
                    _tmpDeviceID = _cursor.getString(_cursorIndexOfDeviceID);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final Long _tmpLastSeenAt;
                if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
                    _tmpLastSeenAt = null;
                } else {
                    _tmpLastSeenAt = _cursor.getLong(_cursorIndexOfLastSeenAt);
                }
                final Date _tmpDate_1 = __dateTypeConverter.toDate(_tmpLastSeenAt);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMetadata)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
                }
                final JsonPrimitive _tmpMetadata_1 = __jsonPrimitiveConverter.stringToList(_tmp_1);
                _item_1 = new FMDevice(_tmpDeviceID,_tmpType,_tmpDisplayName,_tmpDate_1,_tmpMetadata_1);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData query, this statement is released as soon as the single run
            // ends.
            _statement.release();
        }
    }

    @Override
    public int getTotalDevicesCount() {
        final String _sql = "select count(*) from FMDevice";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) yields one row even for an empty table, giving 0 there. The else branch
            // covers a cursor that has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
