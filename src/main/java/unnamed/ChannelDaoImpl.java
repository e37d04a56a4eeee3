/*
 * Stores channel records and their list memberships in two SQLite tables through Room, Channel
 * keyed by uuid and CacheChannel, whose rows group channel uuids under a name within a workspace.
 * Writes use two INSERT OR REPLACE adapters and nine shared update or delete statements built once
 * in the constructor. Each of those nine runs in its own transaction, with its compiled statement
 * acquired before and released after; four other methods wrap an interface default body in one
 * transaction. Reads either run once and return a value, or return LiveData that reruns the query
 * whenever Room's invalidation tracker reports a write to the watched tables. The same converter
 * instances turn dates, enums, settings, attachments and legal records into column values on write
 * and back on read, so both directions must agree on each column's stored form.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ChannelVisibilityType;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelAccessTypeConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelLegalCaseConverter;
import com.l4b.app.repository.db.converter.ChannelLegalDealConverter;
import com.l4b.app.repository.db.converter.ChannelMemberStateConverter;
import com.l4b.app.repository.db.converter.ChannelSettingConverter;
import com.l4b.app.repository.db.converter.ChannelStateConverter;
import com.l4b.app.repository.db.converter.ChannelTypeConverter;
import com.l4b.app.repository.db.converter.ChannelVisibilityTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheChannel;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelLegalCase;
import com.l4b.app.repository.models.ChannelLegalDeal;
import com.l4b.app.repository.models.ChannelSetting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each DAO method here handles one operation from start to end. It builds or acquires its
 * statement, binds arguments by 1-based position in the order the placeholders appear in the SQL,
 * runs it, and frees every cursor and statement in a finally block. Apart from the pooled
 * statements, the instance keeps no per-call state in fields. A SharedSQLiteStatement compiles a
 * fresh statement for a second caller while the first caller still holds the cached one.
 */
public final class ChannelDaoImpl implements ChannelDao {
    /**
     * Every query, statement and transaction in this class goes through this database. The
     * adapters and shared statements built in the constructor are bound to it.
     */
    private final RoomDatabase __db;

    /**
     * Writes CacheChannel rows with INSERT OR REPLACE; saveCacheChannel is the only method here
     * that uses it.
     */
    private final EntityInsertionAdapter<CacheChannel> __insertionAdapterOfCacheChannel;

    /**
     * Writes full Channel rows with INSERT OR REPLACE, converting each field through the
     * converters below; only saveChannel uses it in this class.
     */
    private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

    /**
     * The converters are single shared instances. The Channel adapter calls their to-column
     * direction on writes, and every row reader calls the reverse direction, so a change to one
     * direction must keep values already stored readable. This one handles createdAt, updatedAt,
     * lastContentUpdatedAt and fetchedAt, and also the date argument of
     * updateLastContentUpdatedAt.
     */
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    /**
     * Turns ChannelAccessType into the text stored in channelAccessType and back; a null result on
     * write stores SQL NULL.
     */
    private final ChannelAccessTypeConverter __channelAccessTypeConverter = new ChannelAccessTypeConverter();

    /**
     * Used in both directions for channelMemberState, and also by updateMemberState to produce the
     * bound text. The read queries compare this column with the literals 'approved' and
     * 'not_following', so channels are found only if this converter writes exactly those strings.
     */
    private final ChannelMemberStateConverter __channelMemberStateConverter = new ChannelMemberStateConverter();

    /**
     * Same role for channelState; the list and badge queries filter on channelState = 'approved',
     * which matches only if this converter writes exactly that text.
     */
    private final ChannelStateConverter __channelStateConverter = new ChannelStateConverter();

    /**
     * Converts Channel.channelType between the enum and the stored text for the adapter and for
     * every reader.
     */
    private final ChannelTypeConverter __channelTypeConverter = new ChannelTypeConverter();

    /**
     * Serializes ChannelSetting into one text column and parses it back on every read; whatever
     * text it produces is stored as is.
     */
    private final ChannelSettingConverter __channelSettingConverter = new ChannelSettingConverter();

    /**
     * Packs the attachment list into the single attachments text column with listToString and
     * unpacks it with stringToList.
     */
    private final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

    /**
     * Visibility type and follower role each map to one text column through these two converters,
     * with null results stored as NULL.
     */
    private final ChannelVisibilityTypeConverter __channelVisibilityTypeConverter = new ChannelVisibilityTypeConverter();

    private final ChannelFollowerRoleConverter __channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

    /**
     * The legal case and legal deal objects are each flattened into one text column on write and
     * rebuilt from it on every read.
     */
    private final ChannelLegalCaseConverter __channelLegalCaseConverter = new ChannelLegalCaseConverter();

    private final ChannelLegalDealConverter __channelLegalDealConverter = new ChannelLegalDealConverter();

    /**
     * Deletes the Channel row whose uuid matches; only clearWorkspaceChannels acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

    /**
     * Sets shouldFetch to 1 for one uuid; only clearCache acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkShouldFetch;

    /**
     * Stores a new lastContentUpdatedAt and adds one to badgeCount in the same row update; only
     * updateLastContentUpdatedAt acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastContent;

    /**
     * Overwrites channelMemberState for one uuid; only updateMemberState acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMemberState;

    /**
     * Lowers badgeCount by one without going below zero; only deleteChannelsOf acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetBadgeCount;

    /**
     * Sets badgeCount to zero on every Channel row; only clearChannels acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetAllBadgeCounts;

    /**
     * Sets badgeCount to zero for one uuid; only deleteWorkspaceChannels acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearBadgeCount;

    /**
     * Deletes CacheChannel rows for one workspace and name; only deleteChannelsByName acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCacheChannelByName;

    /**
     * Deletes every CacheChannel row that points at one channel uuid; only markChannelRead
     * acquires it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCacheChannel;

    /**
     * Only creates objects. Each adapter and SharedSQLiteStatement compiles its SQL from
     * createQuery the first time it is acquired, so an error in one of these SQL strings appears
     * at first use, not during construction.
     */
    public ChannelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCacheChannel = new EntityInsertionAdapter<CacheChannel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a primary key or
                // unique constraint and then inserts this one. Saving the same key twice therefore
                // leaves one row that holds the latest values. The five placeholders are filled by
                // bind in column-list order.
                return "INSERT OR REPLACE INTO `CacheChannel` (`id`,`name`,`channelUuid`,`channelType`,`workspaceUuid`) VALUES (?,?,?,?,?)";
            }

            // Every one of the five positions is set on every call. Reusing the shared statement
            // therefore can never carry a value over from a previously saved entity.
            @Override
            public void bind(SupportSQLiteStatement stmt, CacheChannel value) {
                // A null id is bound as SQL NULL; calling bindLong with it would unbox null and
                // throw NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // name, channelUuid, channelType and workspaceUuid are stored as plain text. The
                // read queries join and filter on these columns: channelUuid = uuid, name and
                // workspaceUuid.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getChannelUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChannelUuid());
                }
                if (value.getChannelType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChannelType());
                }
                if (value.getWorkspaceUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkspaceUuid());
                }
            }
        };
        // Same upsert behaviour as the CacheChannel adapter, applied to the twenty Channel
        // columns.
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions: uuid is 1, createdAt is 2, and so on
                // through fetchedAt at 20. Adding or reordering a column means changing this list,
                // every bind index below, and the constructor calls in the readers together.
                return "INSERT OR REPLACE INTO `Channel` (`uuid`,`createdAt`,`updatedAt`,`channelAccessType`,`channelMemberState`,`channelState`,`channelType`,`description`,`title`,`active`,`channelSetting`,`attachments`,`shouldFetch`,`visibilityType`,`role`,`legalCase`,`legalDeal`,`lastContentUpdatedAt`,`badgeCount`,`fetchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                // A null uuid is bound as NULL. Every update and delete statement in this class
                // finds rows with uuid = ?, which never matches NULL, so none of them can reach
                // such a row.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // Dates go through toTimestamp to a Long, and a null result stores NULL. Readers
                // send the stored value, or null, back through toDate.
                final Long _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                // Each enum-like field is turned into text by its converter, and the null check
                // happens after conversion, so any value the converter maps to null is stored as
                // NULL.
                final String _tmp_2 = __channelAccessTypeConverter.convert(value.getChannelAccessType());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                final String _tmp_3 = __channelMemberStateConverter.convert(value.getChannelMemberState());
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
                final String _tmp_4 = __channelStateConverter.convert(value.getChannelState());
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
                final String _tmp_5 = __channelTypeConverter.convert(value.getChannelType());
                if (_tmp_5 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_5);
                }
                // description and title are copied as they are, with null becoming NULL.
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                // The nullable Boolean keeps three states: true is stored as 1, false as 0 and
                // null as NULL. Several queries test active = 1, so rows holding 0 or NULL drop
                // out of those lists and out of the badge sums.
                final Integer _tmp_6 = value.getActive() == null ? null : value.getActive() ? 1 : 0;
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_6);
                }
                // The settings object is stored as the converter's text; on read, convert(String)
                // on the same converter rebuilds it.
                final String _tmp_7 = __channelSettingConverter.convert(value.getChannelSetting());
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_7);
                }
                // The attachment list becomes one text value; a null from listToString stores
                // NULL.
                final String _tmp_8 = __attachmentsConverter.listToString(value.getAttachments());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
                // shouldFetch has no null branch and is always stored as 1 or 0. Of the shared
                // statements, only MarkShouldFetch changes it afterwards, and only to 1.
                final int _tmp_9 = value.getShouldFetch() ? 1 : 0;
                stmt.bindLong(13, _tmp_9);
                // Visibility type and role follow the same convert-then-null-check pattern as the
                // other enum columns.
                final String _tmp_10 = __channelVisibilityTypeConverter.convert(value.getVisibilityType());
                if (_tmp_10 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_10);
                }
                final String _tmp_11 = __channelFollowerRoleConverter.convert(value.getRole());
                if (_tmp_11 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_11);
                }
                // Legal case and legal deal are written as text by the converters' ToString
                // methods; readers call the matching stringTo methods.
                final String _tmp_12 = __channelLegalCaseConverter.channelLegalCaseToString(value.getLegalCase());
                if (_tmp_12 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_12);
                }
                final String _tmp_13 = __channelLegalDealConverter.channelLegalDealToString(value.getLegalDeal());
                if (_tmp_13 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_13);
                }
                // lastContentUpdatedAt is the sort key of the ordered list queries. A NULL here
                // places the channel after every dated channel when they sort in descending order.
                final Long _tmp_14 = __dateTypeConverter.toTimestamp(value.getLastContentUpdatedAt());
                if (_tmp_14 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_14);
                }
                // badgeCount is bound with no null check. Every save writes the object's own count
                // over whatever value the update statements in this class had built up in the row.
                stmt.bindLong(19, value.getBadgeCount());
                // fetchedAt is the last date column and fills position 20.
                final Long _tmp_15 = __dateTypeConverter.toTimestamp(value.getFetchedAt());
                if (_tmp_15 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_15);
                }
            }
        };
        // Matches on uuid only. A null argument binds uuid = NULL, which matches no row, so
        // nothing is deleted.
        this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Channel where uuid = ?";
                return _query;
            }
        };
        // Running it twice leaves shouldFetch at 1. Only the shouldFetch column changes;
        // badgeCount and the other columns stay as they are.
        this.__preparedStmtOfMarkShouldFetch = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set shouldFetch = 1 where uuid=?";
                return _query;
            }
        };
        // Both assignments apply to the same row in one statement. Example: a row with badgeCount
        // 2 ends with the new timestamp and badgeCount 3. The first placeholder takes the
        // timestamp and the second the uuid, the order in which updateLastContentUpdatedAt binds
        // them.
        this.__preparedStmtOfUpdateLastContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set lastContentUpdatedAt = ?, badgeCount = badgeCount + 1 where uuid=?";
                return _query;
            }
        };
        // Created but never kept or used.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set lastContentUpdatedAt = ? where uuid=?";
                return _query;
            }
        };
        // The first placeholder takes the converted state text and the second the uuid.
        this.__preparedStmtOfUpdateMemberState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set channelMemberState = ? where uuid=?";
                return _query;
            }
        };
        // The CASE keeps the count from going below zero: 3 becomes 2, 1 becomes 0, and 0 stays 0.
        // A stored negative value is set to 0. A NULL badgeCount fails badgeCount > 0 and so also
        // becomes 0.
        this.__preparedStmtOfResetBadgeCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set badgeCount = case when badgeCount > 0 then (badgeCount-1) else 0 end where uuid=?";
                return _query;
            }
        };
        // There is no WHERE clause, so every Channel row in every workspace gets badgeCount 0. No
        // rows are deleted.
        this.__preparedStmtOfResetAllBadgeCounts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set badgeCount = 0";
                return _query;
            }
        };
        // Sets one channel's count to 0 whatever its current value. ResetBadgeCount, by contrast,
        // lowers it by only one.
        this.__preparedStmtOfClearBadgeCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update Channel set badgeCount = 0 where uuid = ?";
                return _query;
            }
        };
        // Both conditions must hold; the first placeholder is the workspace and the second the
        // name. A null for either binds = NULL, and then nothing is deleted.
        this.__preparedStmtOfDeleteCacheChannelByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CacheChannel where workspaceUuid = ? and name =?";
                return _query;
            }
        };
        // Matches on channelUuid alone, so the channel's rows are removed under every name and in
        // every workspace at once.
        this.__preparedStmtOfDeleteCacheChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CacheChannel where channelUuid =?";
                return _query;
            }
        };
    }

    /**
     * Runs the ResetAllBadgeCounts statement: every Channel row's badgeCount becomes 0, and no row
     * of either table is deleted.
     */
    @Override
    public void clearChannels() {
        // Room's guard, run before the statement is acquired. It throws if this blocking call is
        // made from a coroutine context inherited from a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends. It therefore returns to the pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllBadgeCounts.acquire();
        __db.beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction. Without it the shared statement would stay
            // marked as in use, and every later caller would compile a new statement instead of
            // reusing this one.
            __preparedStmtOfResetAllBadgeCounts.release(_stmt);
        }
    }

    /**
     * Upserts one CacheChannel row in its own transaction. If the caller already holds a
     * transaction, this one nests inside it, and the outer transaction decides whether the write
     * commits.
     */
    @Override
    public void saveCacheChannel(CacheChannel channel) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheChannel.insert(channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Upserts one Channel row in its own transaction. Because of OR REPLACE, the stored
     * badgeCount, shouldFetch and lastContentUpdatedAt all become the object's values.
     */
    @Override
    public void saveChannel(Channel channel) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannel.insert(channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the single Channel row whose uuid equals the argument, through the DeleteChannel
     * statement. Joined lists stop showing that channel because the CacheChannel join no longer
     * finds its Channel row.
     */
    @Override
    public void clearWorkspaceChannels(String uuid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
        // Positions start at 1, as in SQLite's bind API.
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        // Binding happens before the transaction begins; only the execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteChannel.release(_stmt);
        }
    }

    /**
     * Runs the interface's default saveChannelToCache, with this DAO as the receiver, inside one
     * transaction. Every write that body makes through this instance joins that transaction and
     * commits or rolls back with it.
     */
    @Override
    public void saveChannelToCache(final String workspaceUuid,
            final CacheNameChannel cacheName, final Channel channel) {
        __db.beginTransaction();
        try {
            // Passing ChannelDaoImpl.this makes the default body call back into the methods of
            // this class, whose own begin/end pairs nest inside this transaction.
            ChannelDao.DefaultImpls.saveChannelToCache(ChannelDaoImpl.this, workspaceUuid, cacheName, channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same pattern for a list: workspaceUuid, cacheName, channels and the clean flag are passed
     * through unchanged. The writes made for them commit together when the outer transaction ends.
     */
    @Override
    public void saveCachedChannels(final String workspaceUuid,
            final CacheNameChannel cacheName, final List<Channel> channels, final boolean clean) {
        __db.beginTransaction();
        try {
            ChannelDao.DefaultImpls.saveCachedChannels(ChannelDaoImpl.this, workspaceUuid, cacheName, channels, clean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one Channel row's member state as the text produced by the member-state converter; if
     * the converter returns null, NULL is stored. A NULL member state fails both the = 'approved'
     * and the <> 'not_following' filters used by the list queries.
     */
    @Override
    public void updateMemberState(String uuid, ChannelMemberState channelMemberState) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberState.acquire();
        int _argIndex = 1;
        final String _tmp = __channelMemberStateConverter.convert(channelMemberState);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        // The index moves to 2 for the uuid because the SQL names the new value first and the row
        // key second.
        _argIndex = 2;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMemberState.release(_stmt);
        }
    }

    /**
     * Updates one channel's lastContentUpdatedAt and adds one to its badgeCount in a single
     * statement, so each call adds exactly one. Example: three calls on a channel at 0 leave it at
     * 3. The channel rises to the top of the descending lists when its date is the newest.
     */
    @Override
    public void updateLastContentUpdatedAt(String uuid, Date date) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastContent.acquire();
        int _argIndex = 1;
        // The Date becomes the same Long form the adapter writes. A null date stores NULL, and the
        // count still goes up by one.
        final Long _tmp = __dateTypeConverter.toTimestamp(date);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLastContent.release(_stmt);
        }
    }

    @Override
    public void saveChannels(final List<Channel> channelList) {
        __db.beginTransaction();
        try {
            // Hands the whole list to the interface default saveChannels inside one transaction.
            // A failure part way through leaves no partial result.
            ChannelDao.DefaultImpls.saveChannels(ChannelDaoImpl.this, channelList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the sum of badgeCount over channels that are active, approved as members and
     * approved in state, and that appear in the workspace's CacheChannel rows under the given
     * name. The channelType argument is the one compared with cc.name and binds to the first
     * placeholder; workspaceId binds to the second.
     */
    @Override
    public int getBadgeCount(String workspaceId, String channelType) {
        // coalesce turns the NULL that SUM gives over zero rows into 0. Example: two matching
        // channels with counts 3 and 4 give 7, and no matching channel gives 0. Each joined row
        // adds its channel's count, so a channel linked by two matching CacheChannel rows is
        // counted twice.
        final String _sql = "select coalesce(sum(badgeCount),0) from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where c.active = 1 and c.channelMemberState = 'approved' and  c.channelState = 'approved' and cc.name =? and cc.workspaceUuid = ? ";
        // Room's pooled query object, sized for two placeholders; the finally block releases it
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelType);
        }
        _argIndex = 2;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        // The guard runs after binding but before the query, so a call from the wrong coroutine
        // context throws without touching the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The single aggregate row is read from column 0 as an int.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                return _tmp;
            } else {
                return 0;
            }
        } finally {
            // The cursor is closed first and the pooled query released second, on every path
            // including exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the interface's default mergeChannel inside one transaction. Every write that body
     * makes through this DAO commits together or not at all.
     */
    @Override
    public void mergeChannel(final Channel channel) {
        __db.beginTransaction();
        try {
            ChannelDao.DefaultImpls.mergeChannel(ChannelDaoImpl.this, channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Uses the ClearBadgeCount statement: it sets badgeCount to 0 on the one Channel row whose
     * uuid matches and deletes nothing.
     */
    @Override
    public void deleteWorkspaceChannels(String uuid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBadgeCount.acquire();
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearBadgeCount.release(_stmt);
        }
    }

    /**
     * Uses the ResetBadgeCount statement: it lowers one channel's badgeCount by one and stops at
     * 0. Example: a count of 2 needs two calls to reach 0, and a third call leaves it at 0.
     */
    @Override
    public void deleteChannelsOf(String uuid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetBadgeCount.acquire();
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetBadgeCount.release(_stmt);
        }
    }

    /**
     * Uses the MarkShouldFetch statement: it sets shouldFetch to 1 on one channel and leaves the
     * other columns and the CacheChannel table as they are.
     */
    @Override
    public void clearCache(String uuid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkShouldFetch.acquire();
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkShouldFetch.release(_stmt);
        }
    }

    /**
     * Uses the DeleteCacheChannel statement: it removes every CacheChannel row pointing at the
     * channel uuid. The Channel row and its badgeCount stay. The joined lists and badge sums leave
     * the channel out because the join finds no CacheChannel row for it.
     */
    @Override
    public void markChannelRead(String channelUuid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheChannel.acquire();
        int _argIndex = 1;
        if (channelUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelUuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCacheChannel.release(_stmt);
        }
    }

    /**
     * Returns LiveData over the single Channel row with this uuid and emits null when no such row
     * exists. Only the Channel table is watched, so a write to any Channel row reruns the query.
     */
    @Override
    public LiveData<Channel> observeChannel(String uuid) {
        final String _sql = "select * from Channel where uuid = ? limit 1";
        // The statement is acquired and bound once here and reused for every rerun of call(). It
        // is released only when the callable is finalized, because Room may run call() again after
        // each table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // createLiveData runs call() when the LiveData becomes active and again after each
        // invalidation of the listed tables. The false flag means each run is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<Channel>() {
            @Override
            public Channel call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter. A missing column throws IllegalArgumentException before any
                    // row is read.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    final Channel _result;
                    // limit 1 together with moveToFirst gives at most one Channel; an empty cursor
                    // yields null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        // isNull is checked first because getLong cannot tell a stored NULL from
                        // 0. A NULL stays null and goes to toDate as null.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        // getString returns null for a NULL column, and the converter receives
                        // that null.
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final ChannelType _tmp_5;
                        final String _tmpChannelType;
                        _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                        _tmp_5 = __channelTypeConverter.convert(_tmpChannelType);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        // active is read as an Integer so that NULL survives: NULL gives null, 0
                        // gives false, and any other number gives true.
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        // shouldFetch is read with getInt and no null check; any nonzero value
                        // means true.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        // badgeCount is read as a plain int.
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        // The twenty values go into the constructor in the same order as the
                        // adapter's column list.
                        _result = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the statement stays held for the
                    // next run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room when the callable is garbage collected, since
                // no later call() can need it then.
                _statement.release();
            }
        });
    }

    /**
     * LiveData form of the getBadgeCount query, watching both CacheChannel and Channel. A badge
     * change, a membership change or a new CacheChannel row all recompute the sum. Binding is the
     * same as in getBadgeCount: channelType goes to cc.name and workspaceId to cc.workspaceUuid.
     */
    @Override
    public LiveData<Integer> observeBadgeCount(String workspaceId, String channelType) {
        final String _sql = "select coalesce(sum(badgeCount),0) from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where c.active = 1 and c.channelMemberState = 'approved' and  c.channelState = 'approved' and cc.name =? and cc.workspaceUuid = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelType);
        }
        _argIndex = 2;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        // Listing both tables makes Room rerun the sum after a write to either of them; writes to
        // other tables do not trigger it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Column 0 is read as an Integer, so a NULL there would be emitted as null
                    // rather than 0. A cursor with no row also emits null, where getBadgeCount
                    // returns 0.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches the channels listed in one workspace under one CacheChannel name, newest
     * lastContentUpdatedAt first. Only active channels whose member state and channel state are
     * both 'approved' are kept. As in the badge queries, the channelType argument is matched
     * against cc.name.
     */
    @Override
    public LiveData<List<Channel>> observeChannelList(String workspaceId, String channelType) {
        // SELECT * over the join returns the columns of both tables. Apart from channelType,
        // CacheChannel's columns have different names from Channel's, so uuid, title and the other
        // fields read below come from Channel. In a descending sort SQLite places NULL
        // lastContentUpdatedAt values last.
        final String _sql = "select * from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where c.active = 1 and c.channelMemberState = 'approved' and  c.channelState = 'approved' and cc.name =? and cc.workspaceUuid = ? order by lastContentUpdatedAt desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelType);
        }
        _argIndex = 2;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel>  call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // getCount sizes the list in advance. The result is an empty list, never null,
                    // when nothing matches.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    // moveToNext starts from the position before the first row and visits each row
                    // once.
                    while(_cursor.moveToNext()) {
                        final Channel _item;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        // The same null-preserving date reads as in observeChannel, repeated for
                        // each row.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // active keeps its three states here too. The WHERE clause admits only
                        // rows with active = 1, so in this list it is always true.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        // One Channel per joined row, so a channel linked by two CacheChannel rows
                        // with this name and workspace appears twice.
                        _item = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run; the statement is kept for the next
                    // invalidation and released in finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches a join with no filter on Channel's own columns and no ordering, so inactive or
     * unapproved channels are included and rows come back in whatever order SQLite returns them.
     * Arguments bind in order: workspaceId to cc.workspaceUuid, workspaceUuid to cc.name =, and
     * typeQuery to cc.name like.
     */
    @Override
    public LiveData<List<Channel>> observeChannelsByType(String workspaceId, String workspaceUuid,
            String typeQuery) {
        // A row must pass both tests on cc.name: it must equal the second argument and match the
        // LIKE pattern in the third. The pattern is bound as given, so any % or _ wildcards must
        // already be in typeQuery; none is added here.
        final String _sql = "select * from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where cc.workspaceUuid = ? and cc.name =? and cc.name like ? collate NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        _argIndex = 2;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 3;
        if (typeQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, typeQuery);
        }
        // Reruns after writes to either table, like the other joined lists.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // The row mapping below is the same as in observeChannelList: one Channel per
                    // joined row, built from Channel's columns, with an empty list when nothing
                    // matches.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Channel _item;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // There is no active = 1 filter here, so active can come out true, false
                        // or null.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        _item = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed after each run; the bound statement waits for the next invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Same release at finalize as the other LiveData queries.
                _statement.release();
            }
        });
    }

    /**
     * Watches the channels of one workspace listed under one CacheChannel name, newest
     * lastContentUpdatedAt first. It keeps active channels whose state is 'approved' and whose
     * member state is anything other than 'not_following'. name binds to the first placeholder and
     * workspaceId to the second.
     */
    @Override
    public LiveData<List<Channel>> observeChannelsByName(String workspaceId, String name) {
        // The <> test also rejects NULL: a NULL channelMemberState compares as NULL, so the
        // channel is left out just like one marked 'not_following'. 'approved' and any other
        // non-null state pass.
        final String _sql = "select * from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where c.active = 1 and c.channelMemberState <> 'not_following' and  c.channelState = 'approved' and cc.name =? and cc.workspaceUuid = ?  order by lastContentUpdatedAt desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // Same per-row mapping as the other joined lists, with an empty list when
                    // nothing matches.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Channel _item;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // Always true in this list, because the WHERE clause requires active = 1.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        _item = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches every channel listed in one workspace under the CacheChannel name passed as
     * channelState. There is no filter on Channel's own state, activity or membership, and no
     * ordering. workspaceId binds first and channelState second, matching the SQL.
     */
    @Override
    public LiveData<List<Channel>> observeChannelsByState(String workspaceId, String channelState) {
        // Only CacheChannel columns are tested, so Channel's own channelState column plays no part
        // in which rows come back.
        final String _sql = "select * from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where cc.workspaceUuid = ? and cc.name =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        _argIndex = 2;
        if (channelState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelState);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // An empty list when the workspace has no rows under that name. A null
                    // argument binds = NULL and also yields an empty list.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Channel _item;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // true, false and null can all appear here, since nothing filters on
                        // active.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        _item = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, and the statement stays bound for
                    // reuse.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches the channels of one workspace under one CacheChannel name whose CacheChannel
     * channelType is one of the given strings. The SQL is built per call because the IN list needs
     * one placeholder for each element of types. workspaceId binds to cc.workspaceUuid and
     * workspaceUuid to cc.name.
     */
    @Override
    public LiveData<List<Channel>> observeChannelsByTypes(String workspaceId, String workspaceUuid,
            String[] types) {
        // StringUtil.newStringBuilder and appendPlaceholders are Room helpers; appendPlaceholders
        // writes n comma-separated question marks.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where cc.workspaceUuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and cc.name =");
        _stringBuilder.append("?");
        _stringBuilder.append(" and cc.channelType in(");
        // types must not be null, because reading its length throws NullPointerException before
        // any SQL exists. Example: types of length 3 gives "in(?,?,?)" and five placeholders in
        // all.
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Two fixed placeholders plus one per type. RoomSQLiteQuery.acquire needs the exact count
        // so that every position from 1 to _argCount can be bound.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        _argIndex = 2;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        // Types take positions 3 through 2 + n in array order. Example: {"a","b"} binds "a" at 3
        // and "b" at 4. A null element binds NULL, and no channelType is ever found equal to NULL
        // in an IN list.
        _argIndex = 3;
        for (String _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The statement bound above is reused on every rerun. Changing the types array later does
        // not affect the query, because its strings were already bound.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // Mapping is as in observeChannelList. The list is empty when no channelType
                    // matches or when types is empty, since SQLite's empty IN list matches
                    // nothing.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Channel _item_1;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // There is no filter on active here, so true, false and null are all
                        // possible.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        _item_1 = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run; the statement stays held for the next
                    // one.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query returns to Room only when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Combines the IN filter of observeChannelsByTypes with a LIKE test on cc.name. A row must
     * match the workspace, equal the name given in workspaceUuid, have one of the types, and also
     * match searchQuery.
     */
    @Override
    public LiveData<List<Channel>> observeFilteredChannels(String workspaceId, String workspaceUuid,
            String[] types, String searchQuery) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from CacheChannel cc join Channel c on cc.channelUuid = c.uuid where cc.workspaceUuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and cc.name =");
        _stringBuilder.append("?");
        _stringBuilder.append(" and cc.channelType in(");
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The LIKE clause comes after the IN list, so its placeholder is the last one.
        _stringBuilder.append(" and cc.name like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" collate NOCASE");
        final String _sql = _stringBuilder.toString();
        // Three fixed placeholders plus one per type. Example: two types give five placeholders,
        // bound as workspaceId at 1, workspaceUuid at 2, the types at 3 and 4, and searchQuery at
        // 5.
        final int _argCount = 3 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceId);
        }
        _argIndex = 2;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 3;
        for (String _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The index is recomputed from the size rather than taken from the loop counter; both give
        // 3 + n. With no types, the search query lands at position 3.
        _argIndex = 3 + _inputSize;
        // A null searchQuery binds NULL, and name LIKE NULL is never true, so the list comes back
        // empty. The pattern is used exactly as passed, with no wildcards added.
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"CacheChannel", "Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
                    final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
                    final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
                    final int _cursorIndexOfChannelType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
                    final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
                    final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
                    final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
                    final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
                    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
                    // Same row mapping as the other joined lists: one Channel per joined row, and
                    // an empty list when nothing matches.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Channel _item_1;
                        final ChannelType _tmpChannelType;
                        final String _tmpChannelType_1;
                        _tmpChannelType_1 = _cursor.getString(_cursorIndexOfChannelType);
                        _tmpChannelType = __channelTypeConverter.convert(_tmpChannelType_1);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                        final ChannelAccessType _tmp_2;
                        final String _tmpChannelAccessType;
                        _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                        _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                        final ChannelMemberState _tmp_3;
                        final String _tmpChannelMemberState;
                        _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                        _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                        final ChannelState _tmp_4;
                        final String _tmpChannelState;
                        _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                        _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                        final String _tmpChannelType1;
                        _tmpChannelType1 = _cursor.getString(_cursorIndexOfChannelType_1);
                        __channelTypeConverter.convert(_tmpChannelType1);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfActive)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                        }
                        final Boolean _tmpActive;
                        // With no active filter, this value may be true, false or null.
                        _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                        final ChannelSetting _tmpChannelSetting;
                        _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                        final List<Attachment> _tmpAttachments;
                        _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                        final boolean _tmpShouldFetch;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                        _tmpShouldFetch = _tmp_9 != 0;
                        final ChannelVisibilityType _tmpVisibilityType;
                        final String _tmpVisibilityType_1;
                        _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                        _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                        final ChannelFollowerRole _tmpRole;
                        final String _tmpRole_1;
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                        _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                        final ChannelLegalCase _tmpLegalCase;
                        final String _tmpLegalCase_1;
                        _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                        _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                        final ChannelLegalDeal _tmpLegalDeal;
                        final String _tmpLegalDeal_1;
                        _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                        _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                        }
                        final Date _tmpLastContentUpdatedAt;
                        _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                        final int _tmpBadgeCount;
                        _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                        }
                        final Date _tmpFetchedAt;
                        _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                        _item_1 = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Same release at finalize as the other LiveData queries; the statement is not
                // freed while the LiveData may still rerun it.
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of one Channel by uuid that returns null when no such row exists. Unlike
     * observeChannel, it reads once and registers no observer.
     */
    @Override
    public Channel getChannel(String uuid) {
        final String _sql = "select * from Channel where uuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // The guard runs after binding and before the query executes.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAccessType");
            final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelMemberState");
            final int _cursorIndexOfChannelState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelState");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSetting");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
            final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityType");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "legalCase");
            final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "legalDeal");
            final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContentUpdatedAt");
            final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
            final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
            final Channel _result;
            // moveToFirst returns false when there is no match, including for a null uuid, and the
            // method then returns null.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                final ChannelAccessType _tmp_2;
                final String _tmpChannelAccessType;
                _tmpChannelAccessType = _cursor.getString(_cursorIndexOfChannelAccessType);
                _tmp_2 = __channelAccessTypeConverter.convert(_tmpChannelAccessType);
                final ChannelMemberState _tmp_3;
                final String _tmpChannelMemberState;
                _tmpChannelMemberState = _cursor.getString(_cursorIndexOfChannelMemberState);
                _tmp_3 = __channelMemberStateConverter.convert(_tmpChannelMemberState);
                final ChannelState _tmp_4;
                final String _tmpChannelState;
                _tmpChannelState = _cursor.getString(_cursorIndexOfChannelState);
                _tmp_4 = __channelStateConverter.convert(_tmpChannelState);
                final ChannelType _tmp_5;
                final String _tmpChannelType;
                _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                _tmp_5 = __channelTypeConverter.convert(_tmpChannelType);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
                }
                final Boolean _tmpActive;
                _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
                final ChannelSetting _tmpChannelSetting;
                _tmpChannelSetting = __channelSettingConverter.convert(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
                final List<Attachment> _tmpAttachments;
                _tmpAttachments = __attachmentsConverter.stringToList(_tmp_8);
                final boolean _tmpShouldFetch;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
                _tmpShouldFetch = _tmp_9 != 0;
                final ChannelVisibilityType _tmpVisibilityType;
                final String _tmpVisibilityType_1;
                _tmpVisibilityType_1 = _cursor.getString(_cursorIndexOfVisibilityType);
                _tmpVisibilityType = __channelVisibilityTypeConverter.convert(_tmpVisibilityType_1);
                final ChannelFollowerRole _tmpRole;
                final String _tmpRole_1;
                _tmpRole_1 = _cursor.getString(_cursorIndexOfRole);
                _tmpRole = __channelFollowerRoleConverter.convert(_tmpRole_1);
                final ChannelLegalCase _tmpLegalCase;
                final String _tmpLegalCase_1;
                _tmpLegalCase_1 = _cursor.getString(_cursorIndexOfLegalCase);
                _tmpLegalCase = __channelLegalCaseConverter.stringToChannelLegalCase(_tmpLegalCase_1);
                final ChannelLegalDeal _tmpLegalDeal;
                final String _tmpLegalDeal_1;
                _tmpLegalDeal_1 = _cursor.getString(_cursorIndexOfLegalDeal);
                _tmpLegalDeal = __channelLegalDealConverter.stringToChannelLegalDeal(_tmpLegalDeal_1);
                final Long _tmp_10;
                if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
                }
                final Date _tmpLastContentUpdatedAt;
                _tmpLastContentUpdatedAt = __dateTypeConverter.toDate(_tmp_10);
                final int _tmpBadgeCount;
                _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
                final Long _tmp_11;
                if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getLong(_cursorIndexOfFetchedAt);
                }
                final Date _tmpFetchedAt;
                _tmpFetchedAt = __dateTypeConverter.toDate(_tmp_11);
                // Constructor arguments follow the adapter's column order.
                _result = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed here, because nothing reuses them
            // after this call, unlike in the LiveData variants.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the DeleteCacheChannelByName statement: it removes the CacheChannel rows for one
     * workspace under one name, which takes those channels out of that name's lists. The Channel
     * rows and their counts stay.
     */
    @Override
    public void deleteChannelsByName(String workspaceId, String nChannelName) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheChannelByName.acquire();
        int _argIndex = 1;
        if (workspaceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, workspaceId);
        }
        // nChannelName fills the second placeholder, which the SQL compares with name.
        _argIndex = 2;
        if (nChannelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nChannelName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCacheChannelByName.release(_stmt);
        }
    }
}
