/*
 * Implements the call-log data access for Room by hand-writing its SQL, binding and row mapping.
 * Reads are built once with their arguments bound and wrapped in LiveData, which reruns the query
 * each time the CallLog table changes. Writes use three cached UPDATE statements. Each one sets
 * badge to 0 for rows matched by id, by workspace, or by workspace and number. Every write follows
 * the same order: acquire the statement, bind it, run it inside a transaction, then release it.
 * One DateTypeConverter handles timestamps both when binding and when reading rows.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.CallLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CallLogDaoImpl implements CallLogDao {
    /**
     * Used in both directions: toTimestamp when binding a CallLog and toDate when mapping a row,
     * so a date round-trips only if the two methods agree.
     */
    public final DateTypeConverter dateConverter = new DateTypeConverter();
    public final RoomDatabase __db;
    /**
     * Each shared statement compiles its UPDATE once and is reused across calls. It must be
     * released after each use so the next caller can take it.
     */
    public final SharedSQLiteStatement clearBadgeByIdStatement;
    public final SharedSQLiteStatement clearBadgeByWorkspaceAndNumberStatement;
    public final SharedSQLiteStatement clearBadgeByWorkspaceStatement;

    public CallLogDaoImpl(RoomDatabase database) {
        this.__db = database;
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces the old row
        // whole instead of merging with it.
        new EntityInsertionAdapter<CallLog>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an unset id is stored as NULL rather
                // than 0. Any other id is written as given.
                return "INSERT OR REPLACE INTO `CallLog` (`id`,`callDurationInSeconds`,`timestamp`,`badge`,`number`,`workspaceUuid`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CallLog value) {
                // Parameter indices 1 to 6 follow the column list of the INSERT. Reordering either
                // side without the other would put values in the wrong columns.
                statement.bindLong(1, (long) value.getId());
                statement.bindLong(2, (long) value.getCallDurationInSeconds());
                // A null date from the converter is stored as SQL NULL, and such rows can never
                // satisfy the timestamp >= ? filters used by the reads below.
                Long _tmp = CallLogDaoImpl.this.dateConverter.toTimestamp(value.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp.longValue());
                }
                // Badge is three-valued: null is stored as NULL, true as 1 and false as 0.
                Integer _tmpBadge;
                if (value.getBadge() == null) {
                    _tmpBadge = null;
                } else {
                    _tmpBadge = value.getBadge().booleanValue() ? 1 : 0;
                }
                if (_tmpBadge == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpBadge.intValue());
                }
                // A null number or workspace is stored as NULL, and such rows can never match the
                // workspaceUuid = ? or number = ? filters used elsewhere.
                if (value.getNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNumber());
                }
                if (value.getWorkspaceUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getWorkspaceUuid());
                }
            }
        };
        // Only the id is bound, so every other field of the passed CallLog is ignored when
        // matching the row.
        new EntityDeletionOrUpdateAdapter<CallLog>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CallLog` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CallLog value) {
                statement.bindLong(1, (long) value.getId());
            }
        };
        this.clearBadgeByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update CallLog set badge = 0 where id=?";
            }
        };
        this.clearBadgeByWorkspaceAndNumberStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update CallLog set badge = 0 where workspaceUuid = ? and number=?";
            }
        };
        this.clearBadgeByWorkspaceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update CallLog set badge = 0 where workspaceUuid = ?";
            }
        };
    }

    @Override
    public LiveData<List<CallLog>> getCallLogsPage(String workspaceUuid, int limit, long since) {
        // Returns at most limit rows, newest first. For example, limit 20 and since 1000 give the
        // 20 latest rows with timestamp of at least 1000.
        String _sql = "select * from CallLog where workspaceUuid = ? and timestamp >= ? order by timestamp desc limit ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null workspace is bound as NULL, and NULL = NULL is never true in SQL, so the list is
        // then always empty.
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        _statement.bindLong(2, since);
        _statement.bindLong(3, (long) limit);
        RoomSQLiteQuery _statement2 = _statement;
        // The arguments are bound once, and the same statement is rerun whenever CallLog is
        // invalidated, so each emitted list reflects the table at that moment.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CallLog"}, false, new Callable<List<CallLog>>() {
            @Override
            public void finalize() {
                _statement2.release();
            }

            @Override
            public List<CallLog> call() {
                Cursor _cursor = DBUtil.query(CallLogDaoImpl.this.__db, _statement2, false, null);
                try {
                    // Columns are looked up by name, so select * works whatever the column order.
                    // A missing column throws instead of reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSeconds");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    List<CallLog> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Badge is read back as null for NULL, false for 0, and true for any other
                        // value. For example, a stored 2 becomes true.
                        CallLog _item = new CallLog(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfCallDurationInSeconds), CallLogDaoImpl.this.dateConverter.toDate(_cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp))), _cursor.isNull(_cursorIndexOfBadge) ? null : _cursor.getInt(_cursorIndexOfBadge) == 0 ? false : true, _cursor.getString(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfWorkspaceUuid));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes even if mapping throws, but the statement is kept for
                    // later reruns.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<CallLog>> getCallLogsSince(String workspaceUuid, long since) {
        // The same query as getCallLogsPage without a row cap: every matching row, newest first.
        String _sql = "select * from CallLog where workspaceUuid = ? and timestamp >= ? order by timestamp  desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        _statement.bindLong(2, since);
        RoomSQLiteQuery _statement2 = _statement;
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CallLog"}, false, new Callable<List<CallLog>>() {
            @Override
            public void finalize() {
                _statement2.release();
            }

            @Override
            public List<CallLog> call() {
                Cursor _cursor = DBUtil.query(CallLogDaoImpl.this.__db, _statement2, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSeconds");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    List<CallLog> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CallLog _item = new CallLog(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfCallDurationInSeconds), CallLogDaoImpl.this.dateConverter.toDate(_cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp))), _cursor.isNull(_cursorIndexOfBadge) ? null : _cursor.getInt(_cursorIndexOfBadge) == 0 ? false : true, _cursor.getString(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfWorkspaceUuid));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteLogsBefore(int id) {
        this.__db.assertNotSuspendingTransaction();
        // Only clears the badge of the row with this id, and no row is deleted. An id with no
        // matching row updates nothing and raises no error.
        SupportSQLiteStatement _stmt = this.clearBadgeByIdStatement.acquire();
        _stmt.bindLong(1, (long) id);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction ends and on every path.
            // Skipping this would leave the cached statement marked as in use.
            this.clearBadgeByIdStatement.release(_stmt);
        }
    }

    /**
     * Sets badge to 0 on every row of the given workspace and deletes nothing. A null workspace
     * matches no row.
     */
    @Override
    public void deleteLogsForUser(String workspaceUuid) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearBadgeByWorkspaceStatement.acquire();
        if (workspaceUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, workspaceUuid);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.clearBadgeByWorkspaceStatement.release(_stmt);
        }
    }

    /**
     * Clears the badge only on rows matching both workspace and number. A null in either argument
     * matches nothing, so nothing changes.
     */
    @Override
    public void updateCallLogNote(String workspaceUuid, String number) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearBadgeByWorkspaceAndNumberStatement.acquire();
        if (workspaceUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, workspaceUuid);
        }
        if (number == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, number);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.clearBadgeByWorkspaceAndNumberStatement.release(_stmt);
        }
    }

    /**
     * Counts rows whose badge is exactly 1, so NULL or 0 badges are left out, and re-emits the
     * count whenever CallLog changes.
     */
    @Override
    public LiveData<Integer> getMissedCallCount(String workspaceUuid) {
        String _sql = "select count(*) from CallLog where workspaceUuid = ? and badge = 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        RoomSQLiteQuery _statement2 = _statement;
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CallLog"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                _statement2.release();
            }

            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(CallLogDaoImpl.this.__db, _statement2, false, null);
                try {
                    Integer _result;
                    // count(*) always yields one row, so this returns 0 rather than null when
                    // nothing matches.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Runs the same count as getMissedCallCount once, on the caller's thread, with no observation.
     */
    @Override
    public Integer getCallCount(String workspaceUuid) {
        String _sql = "select count(*) from CallLog where workspaceUuid = ? and badge = 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            Integer _result;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Integer.valueOf(_cursor.getInt(0));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after this single run, unlike the LiveData reads, which keep their
            // statement for reruns.
            _statement.release();
        }
    }
}
