/*
 * Stores and reads ChannelType rows in a Room SQLite database. The insertion adapter binds each
 * entity's eight fields by position into an INSERT OR REPLACE, so a row that conflicts on a unique
 * or primary key replaces the existing one. The query path reads the same columns back by name and
 * rebuilds the entities. Dates cross the boundary as Long timestamps through one shared
 * DateTypeConverter, and the deleted flag crosses as 1 or 0. Every write runs in a transaction
 * that commits only if no exception escapes, and reads come back as LiveData that re-runs when the
 * ChannelType table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.ChannelType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class ChannelTypeDaoImpl implements ChannelTypeStore {
    /**
     * Database that owns the transactions and the invalidation tracker used by every method.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ChannelType> __insertionAdapterOfChannelType;
    /**
     * Shared by the binder and the reader, so writes and reads convert dates the same way.
     */
    public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
    /**
     * One compiled delete statement, reused across calls; each acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChannelTypeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannelType = new EntityInsertionAdapter<ChannelType>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ChannelType` (`reference`,`uuid`,`createdAt`,`updatedAt`,`deletedAt`,`deleted`,`description`,`name`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelType value) {
                // Positions 1 to 8 must follow the column order in createQuery, and a null string
                // is bound as SQL NULL.
                if (value.getReference() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReference());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }

                Long _tmp;
                // A null date gives a null timestamp and is stored as NULL; for example, a null
                // createdAt binds NULL at position 3.
                _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                _tmp = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                _tmp = __dateTypeConverter.toTimestamp(value.getDeletedAt());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp_1 = value.getDeleted() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
                if (value.getName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getName());
                }
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from ChannelType";
                return _query;
            }
        };
    }

    @Override
    public long insert(ChannelType channelType) {
        // Room checks that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row.
            long _result = __insertionAdapterOfChannelType.insertAndReturnId(channelType);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction ends in every case, and if setTransactionSuccessful was not reached
            // the insert is rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ChannelType>> getChannelTypes() {
        final String _sql = "select * from ChannelType";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the ChannelType table, and false means the query is not wrapped in a
        // transaction. The callable re-runs on each invalidation while the LiveData is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ChannelType"}, false, new Callable<List<ChannelType>>() {
            @Override
            public List<ChannelType> call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, so a failed mapping does
                // not leak it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name and a missing one throws, so a schema mismatch
                    // fails instead of reading the wrong column.
                    final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The list is sized from the row count, and an empty table yields an empty
                    // list, not null.
                    final List<ChannelType> _result = new ArrayList<ChannelType>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelType _item;
                        final String _tmpReference;
                        _tmpReference = _cursor.getString(_cursorIndexOfReference);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        // A NULL column becomes a null Long, which the converter turns into a null
                        // Date; calling getLong alone would give 0.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final Date _tmpDeletedAt;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
                        }
                        _tmpDeletedAt = __dateTypeConverter.toDate(_tmp_2);
                        final boolean _tmpDeleted;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                        // Any non-zero value reads as deleted.
                        _tmpDeleted = _tmp_3 != 0;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item = new ChannelType(_tmpReference, _tmpUuid, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpDeleted, _tmpDescription, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled query statement once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(List<ChannelType> channelTypes) {
        __db.beginTransaction();
        try {
            // Delegates to the interface's default insertEach with this DAO, so whatever it writes
            // commits together, or rolls back if it throws.
            ChannelTypeStore.ChannelTypeStoreDefaults.insertEach(this, channelTypes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back to the pool even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; on an empty table it succeeds and changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertEach(List<ChannelType> list) {
        __db.beginTransaction();
        try {
            // Same body as insertAll.
            ChannelTypeStore.ChannelTypeStoreDefaults.insertEach(this, list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
