/*
 * Room data access for the Notification table. The constructor prepares the insert, delete and
 * update statements once. Reads return lists and counts either directly or as LiveData that Room's
 * invalidation tracker re-queries when the Notification table changes. Every write runs inside a
 * transaction that commits only once setTransactionSuccessful is reached, so an exception rolls it
 * back. Nullable booleans are stored as 0/1 integers, dates as long timestamps through
 * DateTypeConverter, and the action as a string through ActionConverter.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.ActionConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Notification;

import java.util.ArrayList;
import java.util.Date;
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

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Every statement here is compiled against this database, and every transaction is opened on
     * it.
     */
    public final RoomDatabase database;
    /**
     * INSERT OR REPLACE statement: an existing row with the same id is overwritten rather than
     * raising a conflict.
     */
    public final EntityInsertionAdapter<Notification> insertionAdapter;
    /**
     * Deletes one row matched only by the entity's id; the other fields of the passed Notification
     * play no part.
     */
    public final EntityDeletionOrUpdateAdapter<Notification> deletionAdapter;
    /**
     * Fixed statements for clearing badges and pruning rows; each one is bound and executed per
     * call.
     */
    public final SharedSQLiteStatement clearBadgeQuery;

    public final SharedSQLiteStatement clearWorkspaceBadgeQuery;
    public final SharedSQLiteStatement deleteExceptLatestQuery;
    public final SharedSQLiteStatement deleteOlderThanQuery;

    /**
     * Both converters serve every bind and read path here, so the stored formats stay in step
     * between writes and reads.
     */
    public final DateTypeConverter dateConverter = new DateTypeConverter();
    public final ActionConverter actionConverter = new ActionConverter();

    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        // Created once and reused for each insert; bind maps one Notification onto the ten
        // parameters.
        this.insertionAdapter = new EntityInsertionAdapter<Notification>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL in place of an id of 0; any other id, say 5, is written
                // as given and by OR REPLACE overwrites a stored row 5.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`title`,`description`,`badge`,`workspaceUuid`,`persist`,`displayed`,`createdAt`,`expireAt`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notification value) {
                // Parameter indexes must follow the column list in createQuery, from 1 for id to
                // 10 for action.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                // Nullable Booleans keep three states: null stays NULL, true becomes 1 and false
                // becomes 0, so the badge = 1 queries count only rows explicitly set true.
                Integer _tmp;
                if (value.getBadge() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getBadge() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
                if (value.getWorkspaceUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkspaceUuid());
                }
                Integer _tmp_1;
                if (value.getPersist() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getPersist() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1.longValue());
                }
                Integer _tmp_2;
                if (value.getDisplayed() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDisplayed() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2.longValue());
                }

                // Dates are stored as the converter's long timestamp; when the converter returns
                // null the column is bound as NULL.
                Long _tmp_3 = dateConverter.toTimestamp(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }

                Long _tmp_4 = dateConverter.toTimestamp(value.getExpireAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_4);
                }

                // The action is stored as the converter's string, and a null result is bound as
                // NULL.
                String _tmp_5 = actionConverter.objectToString(value.getAction());

                if (_tmp_5 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_5);
                }
            }
        };
        // Matches by id alone, so the delete removes whatever row currently carries that id.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Notification>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `Notification` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notification value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Each SharedSQLiteStatement hands out a reusable compiled statement between acquire and
        // release.
        this.clearBadgeQuery = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // A missing id updates no rows and raises no error.
                return "update Notification set badge = 0 where id=?";
            }
        };
        this.clearWorkspaceBadgeQuery = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Clears every badge in one workspace; a null workspace matches no rows because =
                // never holds against NULL in SQL.
                return "update Notification set badge = 0 where workspaceUuid = ?";
            }
        };
        this.deleteExceptLatestQuery = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Keeps the count rows with the highest ids and deletes the rest. With ids 1 to 10
                // and count 3, rows 8, 9 and 10 remain. Ordering is by id, not createdAt, and a
                // count of 0 deletes every row.
                return "delete from Notification where id not in (select id from Notification order by id desc limit ?)";
            }
        };
        this.deleteOlderThanQuery = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // The comparison is strict, and rows with a NULL createdAt are never deleted
                // because the comparison is not true for them.
                return "delete from Notification where createdAt < ?";
            }
        };
    }

    @Override
    public LiveData<List<Notification>> getNotifications(String workspaceUuid, int limit, long createdAt) {
        // A pooled query with three arguments, bound once here and then reused by every re-run of
        // the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Notification where workspaceUuid = ? and createdAt >= ? order by createdAt desc limit ?", 3);
        // A null workspaceUuid binds NULL, which matches no rows under =, so the list comes back
        // empty.
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        // createdAt is a raw timestamp in the units DateTypeConverter writes, compared
        // inclusively, so a row created exactly at it is kept.
        _statement.bindLong(2, createdAt);
        _statement.bindLong(3, (long) limit);
        // Watches only the Notification table and re-runs call() when that table is invalidated
        // while the LiveData is observed; false means the query runs outside an explicit
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
            // The statement is released only when this Callable is collected, since the LiveData
            // may query again at any time before then.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Notification> call() {
                // The cursor is closed in finally even when mapping throws.
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query rather than per row; a
                    // missing column throws instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final int _cursorIndexOfPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "persist");
                    final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    // Sized to the row count; an empty result gives an empty list, never null.
                    final List<Notification> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Boolean _tmpBadge;
                        final Integer _tmp;
                        // isNull is checked first because getInt cannot report NULL, which would
                        // blur unset with false.
                        if (_cursor.isNull(_cursorIndexOfBadge)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfBadge);
                        }
                        if (_tmp == null) {
                            _tmpBadge = null;
                        } else {
                            // Any non-zero stored value reads back as true, not only 1; a stored 2
                            // also gives true.
                            _tmpBadge = _tmp != 0;
                        }
                        final String _tmpWorkspaceUuid;
                        _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                        final Boolean _tmpPersist;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPersist)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPersist);
                        }
                        if (_tmp_1 == null) {
                            _tmpPersist = null;
                        } else {
                            _tmpPersist = _tmp_1 != 0;
                        }
                        final Boolean _tmpDisplayed;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDisplayed)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayed);
                        }
                        if (_tmp_2 == null) {
                            _tmpDisplayed = null;
                        } else {
                            _tmpDisplayed = _tmp_2 != 0;
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // A NULL createdAt reaches the converter as null.
                        final Date _tmpCreatedAt = dateConverter.toDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfExpireAt);
                        }
                        final Date _tmpExpireAt = dateConverter.toDate(_tmp_4);
                        final Action _tmpAction;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfAction);

                        // The stored string, or null, is handed to ActionConverter to rebuild the
                        // Action.
                        _tmpAction = actionConverter.stringToObject(_tmp_5);

                        _item = new Notification(_tmpId, _tmpTitle, _tmpDescription, _tmpBadge, _tmpWorkspaceUuid, _tmpPersist, _tmpDisplayed, _tmpCreatedAt, _tmpExpireAt, _tmpAction);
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
    public LiveData<List<Notification>> getNotifications(String workspaceUuid, long createdAt) {
        // Same query as the limited overload but without LIMIT, so every matching row since
        // createdAt is returned, newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Notification where workspaceUuid = ? and createdAt >= ? order by createdAt desc", 2);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        _statement.bindLong(2, createdAt);
        // The row mapping below mirrors the limited overload, so any change to the columns or
        // converters has to be made in both and in getBadgeNotifications.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
            // Released on collection, as in the limited overload.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Notification> call() {
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final int _cursorIndexOfPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "persist");
                    final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final List<Notification> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Boolean _tmpBadge;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfBadge)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfBadge);
                        }
                        if (_tmp == null) {
                            _tmpBadge = null;
                        } else {
                            // Non-zero reads as true here as well.
                            _tmpBadge = _tmp != 0;
                        }
                        final String _tmpWorkspaceUuid;
                        _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                        final Boolean _tmpPersist;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPersist)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPersist);
                        }
                        if (_tmp_1 == null) {
                            _tmpPersist = null;
                        } else {
                            _tmpPersist = _tmp_1 != 0;
                        }
                        final Boolean _tmpDisplayed;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDisplayed)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayed);
                        }
                        if (_tmp_2 == null) {
                            _tmpDisplayed = null;
                        } else {
                            _tmpDisplayed = _tmp_2 != 0;
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt = dateConverter.toDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfExpireAt);
                        }
                        final Date _tmpExpireAt = dateConverter.toDate(_tmp_4);
                        final Action _tmpAction;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfAction);

                        _tmpAction = actionConverter.stringToObject(_tmp_5);

                        _item = new Notification(_tmpId, _tmpTitle, _tmpDescription, _tmpBadge, _tmpWorkspaceUuid, _tmpPersist, _tmpDisplayed, _tmpCreatedAt, _tmpExpireAt, _tmpAction);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally keeps the cursor from leaking when a converter throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void clearBadge(int id) {
        // Fails fast when this blocking call is made inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so a failed
        // update still frees the statement for reuse.
        SupportSQLiteStatement _stmt = this.clearBadgeQuery.acquire();
        _stmt.bindLong(1, (long) id);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success is what makes endTransaction commit; if executeUpdateDelete throws,
            // this step is skipped and the change is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearBadgeQuery.release(_stmt);
        }
    }

    @Override
    public void insert(Notification notifiable) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because the insert is INSERT OR REPLACE, a Notification whose id already exists
            // overwrites that row instead of throwing.
            this.insertionAdapter.insert(notifiable);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(Notification notification) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the id-only DELETE; a notification whose id is not stored deletes nothing.
            this.deletionAdapter.handle(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(Notification notifiable, int persist, java.util.Date createdAt) {
        // The interface's default update body runs with this DAO as receiver, so writes it makes
        // through this DAO join this transaction and commit or roll back together.
        this.database.beginTransaction();
        try {
            NotificationDao.DefaultImpls.update(this, notifiable, persist, createdAt);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearBadgeByWorkspace(String workspaceUuid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearWorkspaceBadgeQuery.acquire();
        // null binds NULL, which updates no rows under workspaceUuid = ?.
        if (workspaceUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, workspaceUuid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearWorkspaceBadgeQuery.release(_stmt);
        }
    }

    @Override
    public void deleteExceptLatest(int count) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteExceptLatestQuery.acquire();
        // count is widened to long for the LIMIT in the subquery.
        _stmt.bindLong(1, (long) count);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteExceptLatestQuery.release(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(java.util.Date date) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteOlderThanQuery.acquire();
        // Converted with the converter used on insert so both sides are the same kind of
        // timestamp; a null date binds NULL and deletes nothing, since createdAt < NULL is never
        // true.
        final Long _tmp = dateConverter.toTimestamp(date);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, _tmp);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOlderThanQuery.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> getBadgeCountLive(String workspaceUuid) {
        // count(*) always yields one row, so each re-query emits a number, 0 when nothing in the
        // workspace is badged.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from Notification where workspaceUuid = ? and badge = 1", 1);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<Integer>() {
            // The statement is released on collection, as in getNotifications.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(NotificationDaoImpl.this.database, _statement, false, null);
                try {
                    Integer _result = null;
                    // The guards cover an empty cursor or a NULL first column; for count(*) the
                    // value is an integer.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Integer getBadgeCount(String workspaceUuid) {
        // Blocking counterpart of getBadgeCountLive: it runs once on the calling thread.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from Notification where workspaceUuid = ? and badge = 1", 1);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            Integer _result = null;
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = _cursor.getInt(0);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after one use, unlike the LiveData queries, which keep their
            // statement alive.
            _statement.release();
        }
    }

    @Override
    public List<Notification> getBadgeNotifications(String workspaceUuid) {
        // Only rows with badge exactly 1 are selected, so NULL and 0 are excluded; with no ORDER
        // BY, the row order is whatever SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Notification where workspaceUuid = ? and badge = 1", 1);
        if (workspaceUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workspaceUuid);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
            final int _cursorIndexOfPersist = CursorUtil.getColumnIndexOrThrow(_cursor, "persist");
            final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            // Rows are mapped exactly as in getNotifications.
            final List<Notification> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Notification _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final Boolean _tmpBadge;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfBadge)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfBadge);
                }
                if (_tmp == null) {
                    _tmpBadge = null;
                } else {
                    _tmpBadge = _tmp != 0;
                }
                final String _tmpWorkspaceUuid;
                _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                final Boolean _tmpPersist;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPersist)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPersist);
                }
                if (_tmp_1 == null) {
                    _tmpPersist = null;
                } else {
                    _tmpPersist = _tmp_1 != 0;
                }
                final Boolean _tmpDisplayed;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDisplayed)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayed);
                }
                if (_tmp_2 == null) {
                    _tmpDisplayed = null;
                } else {
                    _tmpDisplayed = _tmp_2 != 0;
                }
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt = dateConverter.toDate(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfExpireAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfExpireAt);
                }
                final Date _tmpExpireAt = dateConverter.toDate(_tmp_4);
                final Action _tmpAction;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfAction);
                // The Action is rebuilt as in the LiveData queries.
                _tmpAction = actionConverter.stringToObject(_tmp_5);
                _item = new Notification(_tmpId, _tmpTitle, _tmpDescription, _tmpBadge, _tmpWorkspaceUuid, _tmpPersist, _tmpDisplayed, _tmpCreatedAt, _tmpExpireAt, _tmpAction);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor and the one-shot statement are both freed even when mapping throws.
            _statement.release();
        }
    }
}
