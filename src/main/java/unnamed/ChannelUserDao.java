/*
 * Persists channel followers, users, personas and attachments to a Room database and reads a
 * single follower back. The constructor builds one insertion adapter per entity, whose bind
 * methods turn each getter into a numbered SQL parameter through the converter fields, plus three
 * reusable delete statements. The single-entity insert and delete methods each run their statement
 * inside a transaction of their own, while saveChannelFollower, saveUser and insertFollowers hand
 * the work to ChannelFollowerDao.DefaultImpls inside one transaction. getFollower reverses the
 * mapping with the same converter instances, so a converter's write form and read form have to
 * match for values to round-trip.
 */
package unnamed;

import android.database.Cursor;

import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelMemberStateConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;

import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelUserDao implements ChannelFollowerDao {
    /**
     * Turns Date values into the Long stored in each createdAt and updatedAt column in all four
     * bind methods, and turns them back into Date values in getFollower through toDate.
     */
    public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

    /**
     * Maps the follower state to and from the string kept in the ChannelFollower
     * channelFollowerState column; bind and getFollower both use this one instance.
     */
    public final ChannelMemberStateConverter channelMemberStateConverter = new ChannelMemberStateConverter();

    /**
     * Maps a follower role to and from the text of the ChannelFollower role column, used by both
     * the ChannelFollower bind method and getFollower.
     */
    public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

    /**
     * Converts the User role into the string bound to the fifth User insert parameter.
     */
    public final UserRoleConverter userRoleConverter = new UserRoleConverter();

    /**
     * Serializes the Persona attachments list into one string via listToString, so the whole list
     * lives in the single attachments column of a Persona row.
     */
    public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

    /**
     * This converter and the six declared after it are used by the Attachment bind method, each
     * turning one Attachment field into the string bound for its column; a null result is stored
     * as SQL NULL.
     */
    public final AttachmentCategoryConverter attachmentCategoryConverter = new AttachmentCategoryConverter();

    public final AttachmentTypeConverter attachmentTypeConverter = new AttachmentTypeConverter();

    public final AttachmentStateConverter attachmentStateConverter = new AttachmentStateConverter();

    public final AttachmentMetaDataConverter attachmentMetaDataConverter = new AttachmentMetaDataConverter();

    public final AttachmentQualitiesConverter attachmentQualitiesConverter = new AttachmentQualitiesConverter();

    public final ParentObjectTypeConverter parentObjectTypeConverter = new ParentObjectTypeConverter();

    /**
     * Converts the parent object itself, not only its type, into the text bound to the twelfth and
     * last Attachment parameter, next to parentObjectUuid in parameter 11.
     */
    public final ParentObjectConverter parentObjectConverter = new ParentObjectConverter();

    /**
     * The database that every adapter, shared statement and query in this DAO is created against;
     * it also supplies the transaction calls that wrap each write.
     */
    public final RoomDatabase database;

    /**
     * Writes ChannelFollower rows with INSERT OR REPLACE; saveFollower uses it directly.
     */
    public final EntityInsertionAdapter<ChannelFollower> channelFollowerInsertionAdapter;

    public final EntityInsertionAdapter<User> userInsertionAdapter;

    public final EntityInsertionAdapter<Persona> personaInsertionAdapter;

    public final EntityInsertionAdapter<Attachment> attachmentInsertionAdapter;

    /**
     * Deletes every follower row of one channel; acquired and released around a single execution
     * in deleteChannelFollowersByChannel.
     */
    public final SharedSQLiteStatement deleteChannelFollowerByChannelStatement;

    /**
     * Deletes the follower row with one uuid; used by delete.
     */
    public final SharedSQLiteStatement deleteChannelFollowerStatement;

    /**
     * Deletes the User row with one userUuid; used by deleteUser.
     */
    public final SharedSQLiteStatement deleteUserStatement;

    /**
     * Builds every adapter and shared statement against the given database up front; their SQL
     * comes from createQuery, and the insert and delete methods later only bind values and
     * execute.
     */
    public ChannelUserDao(final RoomDatabase database) {
        this.database = database;
        // ChannelFollower adapter: bind maps the nine getters to parameters 1 to 9, converting the
        // dates, the state and the role on the way.
        this.channelFollowerInsertionAdapter = new EntityInsertionAdapter<ChannelFollower>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets SQLite delete a row that clashes on a unique or primary
                // key and insert the new one, so saving the same follower twice leaves one updated
                // row; the nine placeholders are filled by bind in the listed column order.
                return "INSERT OR REPLACE INTO `ChannelFollower` (`uuid`,`createdAt`,`updatedAt`,`channelUuid`,`userUuid`,`channelFollowerState`,`channelFollowerStateReason`,`role`,`userName`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ChannelFollower value) {
                // Every nullable value follows the same pattern: null is bound as SQL NULL and
                // anything else with the typed bind call, so parameter index 1 here matches the
                // first listed column, uuid.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // Dates pass through the shared converter; whenever toTimestamp gives null, the
                // column receives NULL rather than a number.
                final Long _tmp =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1 =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (value.getChannelUuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChannelUuid());
                }
                if (value.getUserUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserUuid());
                }
                // The follower state is stored as the converter's string, and getFollower feeds
                // that same string back through channelMemberStateConverter to rebuild it.
                final String _tmp_2 =
                        getChannelMemberStateConverter(ChannelUserDao.this).convert(value.getChannelFollowerState());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                if (value.getChannelFollowerStateReason() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getChannelFollowerStateReason());
                }
                // The role is written as the converter's string; a null result is stored as NULL,
                // and getFollower rebuilds the role from that text.
                final String _tmp_3 =
                        getChannelFollowerRoleConverter(ChannelUserDao.this).convert(value.getRole());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_3);
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserName());
                }
            }
        };
        // Same scheme for User: thirteen placeholders bound in column order, replacing any row
        // that conflicts on a key.
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final User value) {
                if (value.getUserUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserUuid());
                }
                final Long _tmp =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1 =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCountry());
                }
                // The User role goes through UserRoleConverter, a separate instance from the
                // ChannelFollower role converter, so changing one role mapping does not affect the
                // other column.
                final String _tmp_2 =
                        getUserRoleConverter(ChannelUserDao.this).convert(value.getRole());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // Active is a nullable Boolean mapped to three states: null stays NULL, true
                // becomes 1 and false becomes 0, so a stored row keeps unknown apart from
                // inactive.
                final Integer _tmp_3;
                if (value.getActive() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getActive() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                if (value.getInvitedNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInvitedNumber());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                // Deleted has no null branch: its value is tested directly, so this column
                // receives 1 or 0 and never NULL.
                final int _tmp_4 = value.getDeleted() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                if (value.getDisplayName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDisplayName());
                }
                if (value.getZaarkUserNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getZaarkUserNumber());
                }
                if (value.getPersonaUuid() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPersonaUuid());
                }
                if (value.getWorkspaceUuid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWorkspaceUuid());
                }
            }
        };
        // Persona rows use eleven placeholders; the persona's attachments are not written to the
        // Attachment table here but flattened into the last column.
        this.personaInsertionAdapter = new EntityInsertionAdapter<Persona>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Persona value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                final Long _tmp =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1 =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhoneNumber());
                }
                if (value.getEmailAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmailAddress());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastName());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDisplayName());
                }
                // showContactDetails uses the same three-state Boolean encoding as User active:
                // null to NULL, true to 1, false to 0.
                final Integer _tmp_2;
                if (value.getShowContactDetails() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getShowContactDetails() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                if (value.getAccountUuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAccountUuid());
                }
                // For example, a persona with two attachments yields one string from listToString,
                // bound to parameter 11; a null result leaves the column NULL.
                final String _tmp_3 =
                        getAttachmentsConverter(ChannelUserDao.this).listToString(value.getAttachments());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
            }
        };
        // Attachment rows have twelve placeholders; seven of them go through a dedicated converter
        // before binding, and the two timestamps through the shared date converter.
        this.attachmentInsertionAdapter = new EntityInsertionAdapter<Attachment>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Attachment value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                final Long _tmp =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1 =
                        getDateTypeConverter(ChannelUserDao.this).toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                // The category is bound as the text produced by the category converter, or NULL
                // when that text is null.
                final String _tmp_2 =
                        getAttachmentCategoryConverter(ChannelUserDao.this).convert(value.getCategory());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                final String _tmp_3 =
                        getAttachmentTypeConverter(ChannelUserDao.this).convert(value.getAttachmentType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                final String _tmp_4 =
                        getAttachmentStateConverter(ChannelUserDao.this).convert(value.getAttachmentState());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                final String _tmp_5 =
                        getAttachmentMetaDataConverter(ChannelUserDao.this).convert(value.getAttachmentMetaData());
                if (_tmp_5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_5);
                }
                final String _tmp_6 =
                        getAttachmentQualitiesConverter(ChannelUserDao.this).convert(value.getQualities());
                if (_tmp_6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_6);
                }
                // The parent reference is spread over three columns: the converted type in 10, the
                // raw parentObjectUuid in 11 and the converted object in 12.
                final String _tmp_7 =
                        getParentObjectTypeConverter(ChannelUserDao.this).convert(value.getParentObjectType());
                if (_tmp_7 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_7);
                }
                if (value.getParentObjectUuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getParentObjectUuid());
                }
                final String _tmp_8 =
                        getParentObjectConverter(ChannelUserDao.this).convert(value.getParentObject());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
            }
        };
        // Each delete statement has one ? that the calling method binds just before executing, so
        // one prepared statement serves every channel or uuid passed in.
        this.deleteChannelFollowerByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from ChannelFollower where channelUuid = ?";
            }
        };
        this.deleteChannelFollowerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from ChannelFollower where uuid = ?";
            }
        };
        this.deleteUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from User where userUuid = ?";
            }
        };
    }

    /**
     * Static accessors through which the anonymous adapter classes built in the constructor reach
     * this instance's converters, by passing ChannelUserDao.this.
     */
    public static DateTypeConverter getDateTypeConverter(ChannelUserDao dao) {
        return dao.dateTypeConverter;
    }

    public static ChannelMemberStateConverter getChannelMemberStateConverter(ChannelUserDao dao) {
        return dao.channelMemberStateConverter;
    }

    public static ParentObjectTypeConverter getParentObjectTypeConverter(ChannelUserDao dao) {
        return dao.parentObjectTypeConverter;
    }

    public static ParentObjectConverter getParentObjectConverter(ChannelUserDao dao) {
        return dao.parentObjectConverter;
    }

    public static ChannelFollowerRoleConverter getChannelFollowerRoleConverter(ChannelUserDao dao) {
        return dao.channelFollowerRoleConverter;
    }

    public static UserRoleConverter getUserRoleConverter(ChannelUserDao dao) {
        return dao.userRoleConverter;
    }

    public static AttachmentsConverter getAttachmentsConverter(ChannelUserDao dao) {
        return dao.attachmentsConverter;
    }

    public static AttachmentCategoryConverter getAttachmentCategoryConverter(ChannelUserDao dao) {
        return dao.attachmentCategoryConverter;
    }

    public static AttachmentTypeConverter getAttachmentTypeConverter(ChannelUserDao dao) {
        return dao.attachmentTypeConverter;
    }

    public static AttachmentStateConverter getAttachmentStateConverter(ChannelUserDao dao) {
        return dao.attachmentStateConverter;
    }

    public static AttachmentMetaDataConverter getAttachmentMetaDataConverter(ChannelUserDao dao) {
        return dao.attachmentMetaDataConverter;
    }

    public static AttachmentQualitiesConverter getAttachmentQualitiesConverter(ChannelUserDao dao) {
        return dao.attachmentQualitiesConverter;
    }

    /**
     * Runs the insert in its own transaction: setTransactionSuccessful is reached only if insert
     * returns, and endTransaction in finally commits in that case and rolls back when insert
     * threw.
     */
    @Override
    public void insertAttachment(final Attachment at) {
        // Room's guard against running this blocking call inside a coroutine transaction is
        // checked before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.attachmentInsertionAdapter.insert(at);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Saves one follower on its own, replacing an existing row with a conflicting key; compare
     * saveChannelFollower, which delegates to DefaultImpls.
     */
    @Override
    public void saveFollower(final ChannelFollower chF) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.channelFollowerInsertionAdapter.insert(chF);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveChannelFollower(final ChannelFollower chFol, final String channelUUId) {
        // Unlike the insert methods, no assertNotSuspendingTransaction call comes first. All the
        // steps done by ChannelFollowerDao.DefaultImpls run inside this one transaction, so either all are
        // marked successful or none is.
        this.database.beginTransaction();
        try {
            ChannelFollowerDao.DefaultImpls.saveChannelFollower(this, chFol, channelUUId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces a persona row with the same transaction pattern; its attachments are
     * written into the Persona row's attachments column, not as Attachment rows.
     */
    @Override
    public void insertPersona(final Persona pers) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.personaInsertionAdapter.insert(pers);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one User row in a transaction of its own.
     */
    @Override
    public void insertUser(final User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.userInsertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Like saveChannelFollower, wraps the DefaultImpls call in one transaction and skips the
     * not-suspending assertion, so the delegated steps commit or roll back together.
     */
    @Override
    public void saveUser(final User user, final String channelUUId) {
        this.database.beginTransaction();
        try {
            ChannelFollowerDao.DefaultImpls.saveUser(this, user, channelUUId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Parameters are bound before the transaction opens; the statement is released in finally
     * after endTransaction, so it goes back for reuse even if the delete throws.
     */
    @Override
    public void deleteUser(final String userUuid) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteUserStatement.acquire();
        // A null userUuid is bound as NULL, and because userUuid = NULL is never true in SQL, the
        // delete then removes no rows.
        if (userUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userUuid);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so callers cannot tell whether a
            // row existed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteUserStatement.release(_stmt);
        }
    }

    @Override
    public void insertFollowers(final String channelUUId,
                                        final List<ChannelFollower> list, final boolean flag,
                                        final String userUUId) {
        // list, flag and userUUId are only passed through to ChannelFollowerDao.DefaultImpls; the
        // transaction wraps whatever that call does.
        this.database.beginTransaction();
        try {
            ChannelFollowerDao.DefaultImpls.insertFollowers(this, channelUUId, list, flag, userUUId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads at most one follower: column positions are resolved by name, only the first cursor row
     * is mapped, and null is returned when no row matches.
     */
    @Override
    public ChannelFollower getFollower(final String uuid) {
        final String _sql = "select * from ChannelFollower where uuid = ?";
        // Acquires a pooled query with one bind argument; release in finally hands it back, so the
        // query must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        final ChannelFollower _result;
        // Runs the query outside any explicit transaction; false asks DBUtil not to copy the
        // cursor, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
            // without any of these nine columns fails here before any row is read.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
            final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
            final int _cursorIndexOfChannelFollowerState = CursorUtil.getColumnIndexOrThrow(_cursor, "channelFollowerState");
            final int _cursorIndexOfChannelFollowerStateReason =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "channelFollowerStateReason");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            // moveToFirst is false on an empty result, which gives null; if several rows shared a
            // uuid, only the first would be returned.
            if (_cursor.moveToFirst()) {
                _result = new ChannelFollower();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final Long _tmp;
                // Timestamps are checked with isNull before getLong so that a NULL column reaches
                // toDate as null rather than as a number.
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(this.dateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _result.setUpdatedAt(this.dateTypeConverter.toDate(_tmp_1));
                final String _tmpChannelUuid;
                _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
                _result.setChannelUuid(_tmpChannelUuid);
                final String _tmpUserUuid;
                _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
                _result.setUserUuid(_tmpUserUuid);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfChannelFollowerState);
                // State and role text are turned back through the same converter instances that
                // bind used, restoring the values written by the insertion adapter.
                _result.setChannelFollowerState(this.channelMemberStateConverter.convert(_tmp_2));
                final String _tmpChannelFollowerStateReason;
                _tmpChannelFollowerStateReason = _cursor.getString(_cursorIndexOfChannelFollowerStateReason);
                _result.setChannelFollowerStateReason(_tmpChannelFollowerStateReason);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfRole);
                _result.setRole(this.channelFollowerRoleConverter.convert(_tmp_3));
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on the found and not-found
            // paths alike and when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes all followers of one channel in a single statement; for example, three follower rows
     * with channelUuid X all go in one executeUpdateDelete call.
     */
    @Override
    public void deleteChannelFollowersByChannel(final String channelUUId) {
        this.database.assertNotSuspendingTransaction();
        // acquire takes the shared prepared statement, and release in finally gives it back for
        // the next call.
        final SupportSQLiteStatement _stmt = this.deleteChannelFollowerByChannelStatement.acquire();
        if (channelUUId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, channelUUId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteChannelFollowerByChannelStatement.release(_stmt);
        }
    }

    /**
     * Removes one follower by its uuid with the same acquire, bind, transaction and release
     * sequence as deleteUser.
     */
    @Override
    public void delete(final String uuid) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteChannelFollowerStatement.acquire();
        if (uuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uuid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteChannelFollowerStatement.release(_stmt);
        }
    }
}
