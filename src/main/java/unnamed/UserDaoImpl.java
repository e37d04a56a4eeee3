/*
 * Stores and reads users, personas, attachments, groups and group memberships in a Room-backed
 * SQLite database for the UserDao interface. Writes go through one insertion adapter per table,
 * each an INSERT OR REPLACE whose bind step maps model getters onto numbered placeholders,
 * converting dates, enums, booleans and lists through the converter fields; deletes reuse shared
 * prepared statements. UserView reads run a User query, collect keys in a first pass, load related
 * personas (by personaUuid) and groups (through JoinGroupUser by userUuid) in batches of at most
 * 999 keys, then join them onto each row in a second pass. The LiveData methods rerun that work
 * whenever the Persona, JoinGroupUser, Group or User tables change.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinGroupUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps the database handle, five insert adapters, two delete statements and ten converters for
 * its whole life. Write methods borrow an adapter or statement per call, while read methods build
 * a fresh RoomSQLiteQuery each time because their SQL text or bound arguments differ from call to
 * call.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Database every statement here runs against; it also supplies the transactions used by the
     * write methods and the invalidation tracker that reruns the LiveData queries.
     */
    public final RoomDatabase __db;

    /**
     * Writes User rows; its bind step fills 13 placeholders in the column order written in its
     * INSERT text, so a column added to one must be added to the other at the same position.
     */
    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Writes Persona rows through 11 placeholders; the attachments list is flattened into one text
     * column on the way in.
     */
    public final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;

    /**
     * Writes Attachment rows through 12 placeholders; no method in this class reads Attachment
     * rows back.
     */
    public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

    /**
     * Writes Group rows through 6 placeholders; the Group relation loader reads these rows back by
     * joining them with JoinGroupUser.
     */
    public final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

    /**
     * Writes the two link columns that tie a group to a user; the Group relation loader uses
     * exactly these rows to decide which groups each user gets.
     */
    public final EntityInsertionAdapter<JoinGroupUser> __insertionAdapterOfJoinGroupUser;

    /**
     * Shared compiled delete of User rows by userUuid. The same statement object is handed out
     * again after release, so every use must acquire it, bind, run and release it, as deleteUser
     * does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    /**
     * Shared compiled delete of JoinGroupUser rows by userUuid; markUserDeleted is its only
     * caller, so that method removes group memberships and leaves the User row in place.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteJoinGroupUserByUserUuid;

    /**
     * Turns Date values into a Long for binding (toTimestamp) and a Long back into a Date for
     * reading (toDate); one instance serves every adapter and every reader in this class.
     */
    public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    /**
     * Turns a role into a String for the role column when writing and a String back into a role
     * when reading.
     */
    public final UserRoleConverter __userRoleConverter = new UserRoleConverter();

    /**
     * Turns an attachments list into one String column (listToString) and back (stringToList);
     * both the Persona and Group columns named attachments go through it.
     */
    public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

    /**
     * This and the converters below each turn one Attachment field into a String for its own
     * column; only the Attachment adapter's bind step calls them.
     */
    public final AttachmentCategoryConverter __attachmentCategoryConverter = new AttachmentCategoryConverter();

    public final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();

    public final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();

    public final AttachmentMetaDataConverter __attachmentMetaDataConverter = new AttachmentMetaDataConverter();

    public final AttachmentQualitiesConverter __attachmentQualitiesConverter = new AttachmentQualitiesConverter();

    public final ParentObjectTypeConverter __parentObjectTypeConverter = new ParentObjectTypeConverter();

    public final ParentObjectConverter __parentObjectConverter = new ParentObjectConverter();

    /**
     * Builds every adapter and delete statement against the given database. No SQL runs here: each
     * object only holds its query text, which is compiled when the statement is first acquired.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            // REPLACE makes a row that clashes on a unique or primary key be deleted and the new
            // row inserted, so saving an existing user overwrites all 13 columns, including any
            // left null on the object.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each getter to its 1-based placeholder: strings go in as text, a null getter
            // becomes SQL NULL, dates go in as Long through the date converter and the role as
            // text through the role converter.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getUserUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserUuid());
                }
                // The date converter's result decides the column: a null Long writes NULL, any
                // other value is written as an integer; the same two-step pattern repeats for
                // updatedAt.
                Long _tmp;
                _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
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
                final String _tmp_2;
                // The converted role is checked for null rather than the role itself, so whatever
                // the converter returns for a given role decides between text and NULL.
                _tmp_2 = __userRoleConverter.convert(value.getRole());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // active is a nullable Boolean stored as 1, 0 or NULL; Boolean.TRUE binds 1 and
                // null binds NULL, and the active = 1 filters in the list queries below exclude
                // both 0 and NULL rows.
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
                // deleted has no null branch, unlike active, so this adapter always writes 1 or 0
                // into that column and never NULL.
                final int _tmp_4;
                _tmp_4 = value.getDeleted() ? 1 : 0;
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
        this.__insertionAdapterOfPersona = new EntityInsertionAdapter<Persona>(__db) {
            // Eleven columns; apart from the two dates, showContactDetails and attachments, every
            // value is plain text or NULL.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Uses the same null-to-NULL rule as the User adapter; showContactDetails follows the
            // nullable 1, 0 or NULL rule and attachments is written as the single string
            // listToString returns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Persona value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                Long _tmp;
                _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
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
                final String _tmp_3;
                _tmp_3 = __attachmentsConverter.listToString(value.getAttachments());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
            }
        };
        this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
            // Seven of the twelve columns go through their own converter (category, type, state,
            // meta data, qualities, parent object type and parent object); uuid, url and
            // parentObjectUuid are bound as plain text and the two dates as Long.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each converter result is checked for null on its own, so a field whose converter
            // yields null writes NULL in that column while the rest of the row is still written.
            @Override
            public void bind(SupportSQLiteStatement stmt, Attachment value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                Long _tmp;
                _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __attachmentCategoryConverter.convert(value.getCategory());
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
                final String _tmp_3;
                _tmp_3 = __attachmentTypeConverter.convert(value.getAttachmentType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __attachmentStateConverter.convert(value.getAttachmentState());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __attachmentMetaDataConverter.convert(value.getAttachmentMetaData());
                if (_tmp_5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = __attachmentQualitiesConverter.convert(value.getQualities());
                if (_tmp_6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = __parentObjectTypeConverter.convert(value.getParentObjectType());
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
                final String _tmp_8;
                _tmp_8 = __parentObjectConverter.convert(value.getParentObject());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
            }
        };
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
            // groupUuid, title and workspaceUuid go in as text, the dates as Long and attachments
            // through the same listToString used for Persona rows.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Group` (`groupUuid`,`createdAt`,`updatedAt`,`title`,`attachments`,`workspaceUuid`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Group value) {
                if (value.getGroupUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGroupUuid());
                }
                Long _tmp;
                _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                final String _tmp_2;
                _tmp_2 = __attachmentsConverter.listToString(value.getAttachments());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                if (value.getWorkspaceUuid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWorkspaceUuid());
                }
            }
        };
        this.__insertionAdapterOfJoinGroupUser = new EntityInsertionAdapter<JoinGroupUser>(__db) {
            // Only the two link columns, groupUuid then userUuid; the join in the Group relation
            // loader matches on exactly these columns.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `JoinGroupUser` (`groupUuid`,`userUuid`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JoinGroupUser value) {
                if (value.getGroupUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGroupUuid());
                }
                if (value.getUserUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserUuid());
                }
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            // Deletes every User row carrying this userUuid; binding null matches nothing, because
            // a comparison with NULL is never true in SQL.
            @Override
            public String createQuery() {
                final String _query = "delete from User where userUuid = ?";
                return _query;
            }
        };
        // created but not kept; no method runs this statement
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from User";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteJoinGroupUserByUserUuid = new SharedSQLiteStatement(__db) {
            // Removes all group memberships of one user, so afterwards the Group relation loader
            // returns no groups for that userUuid.
            @Override
            public String createQuery() {
                final String _query = "delete from JoinGroupUser where userUuid = ?";
                return _query;
            }
        };
        // created but not kept; no method runs this statement
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Persona where accountUuid = ?";
                return _query;
            }
        };
    }

    /**
     * Runs a single insert inside its own transaction: setTransactionSuccessful before
     * endTransaction is what commits it, and an exception from insert skips that call so
     * endTransaction rolls back. When an outer transaction is already open, as in saveUser, this
     * one nests inside it and commits with the outer one.
     */
    @Override
    public void insertUser(final User user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertUser; a persona whose key is already stored replaces the
     * stored row, attachments string included.
     */
    @Override
    public void savePersona(final Persona persona) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPersona.insert(persona);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertUser for one Attachment; the write does not change any
     * table the LiveData queries here watch.
     */
    @Override
    public void saveAttachment(final Attachment attachment) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttachment.insert(attachment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern for one Group; since Group is a watched table, open UserView
     * LiveData reruns after the commit and picks up a changed title or attachments.
     */
    @Override
    public void saveGroup(final Group group) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroup.insert(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern for one membership link; JoinGroupUser is watched, so open UserView
     * LiveData reruns after the commit and the user's group list gains the new group.
     */
    @Override
    public void saveJoinGroupUser(final JoinGroupUser joinGroupUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfJoinGroupUser.insert(joinGroupUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Acquires the shared statement and binds it before opening the transaction, then runs it; the
     * finally block ends the transaction and then releases the statement, so it goes back for
     * reuse even when the delete throws.
     */
    @Override
    public void deleteUser(final String userUuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        if (userUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userUuid);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, which is discarded; removing
            // zero rows is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(_stmt);
        }
    }

    /**
     * Runs only the JoinGroupUser delete: the user's group memberships are removed, while the User
     * row and its deleted column are left unchanged. The user therefore still appears in queries
     * that filter only on workspace and active, now with an empty group list.
     */
    @Override
    public void markUserDeleted(final String userUuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoinGroupUserByUserUuid.acquire();
        int _argIndex = 1;
        if (userUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userUuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteJoinGroupUserByUserUuid.release(_stmt);
        }
    }

    /**
     * Wraps the body in UserDao.UserDaoDefaults in one transaction, passing this object so the
     * body's own DAO calls run through the methods here. The begin and end pairs of those calls
     * nest inside this transaction, so their writes commit together when this method marks success
     * and reach LiveData observers together.
     */
    @Override
    public void saveUser(final String workspaceUuid, final User user) {
        __db.beginTransaction();
        try {
            UserDao.UserDaoDefaults.saveUser(UserDaoImpl.this, workspaceUuid, user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same single-transaction wrapping for the workspace-assignment body in
     * UserDao.UserDaoDefaults; whatever writes that body makes through this object share one
     * commit.
     */
    @Override
    public void saveUserToWorkspace(final String workspaceUuid, final User user) {
        __db.beginTransaction();
        try {
            UserDao.UserDaoDefaults.saveUserToWorkspace(UserDaoImpl.this, workspaceUuid, user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * One transaction around the whole list, so however many writes the body makes for n users,
     * they share one commit instead of each insert committing on its own.
     */
    @Override
    public void saveUsers(final String workspaceUuid, final List<User> users) {
        __db.beginTransaction();
        try {
            UserDao.UserDaoDefaults.saveUsers(UserDaoImpl.this, workspaceUuid, users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData of up to 50 active users of one workspace whose displayName contains query,
     * leaving out the given uuids, each with personas and groups attached. The SQL is assembled
     * here because the number of placeholders in the not-in list depends on the list size; the
     * statement is bound once and reused by every rerun.
     */
    @Override
    public LiveData<List<UserView>> observeUserViews(final String workspaceUuid, final String query,
            final List<String> notInWorkspaceUserUuids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from User where workspaceUuid = ");
        _stringBuilder.append("?");
        // The concatenation makes a contains-match: query "an" becomes the pattern %an%. Any % or
        // _ typed into query still acts as a wildcard because nothing escapes it, and a null query
        // makes the whole pattern NULL, so no row matches.
        _stringBuilder.append(" and active = 1 and displayName like '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' and userUuid not in (");
        // A null list throws a NullPointerException here. An empty list appends no placeholders,
        // leaving empty parentheses and binding nothing after the query.
        final int _inputSize = notInWorkspaceUserUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by displayName collate NOCASE limit 50");
        final String _sql = _stringBuilder.toString();
        // Two fixed arguments plus one per excluded uuid; with three uuids, placeholder 1 holds
        // the workspace, 2 the query and 3, 4, 5 the uuids, giving argCount 5.
        final int _argCount = 2 + _inputSize;
        // RoomSQLiteQuery.acquire hands out a pooled query object sized for argCount; it keeps its
        // bindings for the life of the LiveData and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        for (String _item : notInWorkspaceUserUuids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The array names every table the result reads, directly or through the two relation
        // loaders; a commit touching any of them reruns call(). false means call() is not wrapped
        // in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<List<UserView>>() {
            @Override
            public List<UserView> call() {
                // true permits Room to copy the rows into memory before returning the cursor; the
                // cursor here is walked twice, first to collect keys and then to build results.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // OrThrow raises an exception if select * stops returning one of these
                    // thirteen columns, for example after a column rename, instead of reading from
                    // a wrong index.
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    // Keys are gathered before any UserView is built so the loaders can fetch all
                    // personas and all groups with a few IN queries rather than one query per row.
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        // A row with a NULL personaUuid adds no key and later receives an empty
                        // persona list.
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        // Every row adds its userUuid as a group key, even a NULL one; rows
                        // sharing a key share one list.
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    // Rewinds to before the first row so the second loop starts at row 0. The
                    // loaders run between the two passes and fill the very lists already stored in
                    // the maps.
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    final List<UserView> _result = new ArrayList<UserView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserView _item_1;
                        final User _tmpUser;
                        // The User is null only when all 13 columns are NULL; if any one column
                        // holds a value, a User is built and the remaining fields are read as null
                        // or converted from NULL.
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            // The role text is passed to the converter even when the column is
                            // NULL; the role that a null string turns into is decided by the
                            // converter.
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            // A NULL active column stays null; any stored number other than 0
                            // reads as true, so a stored 2 also gives Boolean.TRUE.
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            // deleted is read as a primitive with no null check, and any non-zero
                            // value becomes true.
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        // A user whose personaUuid matched no Persona row receives the empty list
                        // created in the first pass; a user with a NULL personaUuid gets a new
                        // empty list, so setPersonas is never given null.
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        // user is assigned as a field while personas and groups go through
                        // setters; two rows with the same personaUuid receive the same ArrayList
                        // object, not separate copies.
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonasCollection_1);
                        _item_1.setUserGroups(_tmpUserGroupsCollection_1);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the bound statement to Room's pool when this callable is garbage collected.
            // call() itself must not release it, because every rerun of the LiveData binds nothing
            // new and reuses the same statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Up to 50 active users of a workspace, leaving out the given uuids, with no name filter; rows
     * and relations are assembled exactly as in observeUserViews.
     */
    @Override
    public LiveData<List<UserView>> observeActiveUsers(final String workspaceUuid,
            final List<String> userUuids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from User where workspaceUuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and active = 1 and userUuid not in (");
        final int _inputSize = userUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by displayName collate NOCASE limit 50");
        final String _sql = _stringBuilder.toString();
        // Only the workspace precedes the list here; two excluded uuids give argCount 3, bound at
        // 1 for the workspace and at 2 and 3 for the uuids.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 2;
        for (String _item : userUuids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Writes from this class commit to these tables, so the list refreshes after insertUser,
        // savePersona, saveGroup, saveJoinGroupUser, deleteUser or markUserDeleted commit.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<List<UserView>>() {
            @Override
            public List<UserView> call() {
                // call() runs on Room's query executor, not on the thread that observes the
                // LiveData, so the cursor work here does not block the main thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    // Both loaders must finish before the second pass begins; a list read before
                    // its loader ran would show as empty personas or groups.
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    final List<UserView> _result = new ArrayList<UserView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserView _item_1;
                        final User _tmpUser;
                        // A row coming from User with a stored userUuid has at least one non-null
                        // column, so in that case this branch always builds a User.
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        // Results follow cursor order, which the order by clause fixed as
                        // displayName compared without regard to ASCII case.
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonasCollection_1);
                        _item_1.setUserGroups(_tmpUserGroupsCollection_1);
                        _result.add(_item_1);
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
     * Builds the same SQL and bindings as observeUserViews, so both return the same rows for the
     * same arguments; a change to the filter in one does not carry over to the other.
     */
    @Override
    public LiveData<List<UserView>> searchUserViews(final String workspaceUuid, final String query,
            final List<String> notInWorkspaceUserUuids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from User where workspaceUuid = ");
        _stringBuilder.append("?");
        // SQLite's LIKE ignores ASCII case by default, so a query of "AN" also matches a
        // displayName such as "Anna".
        _stringBuilder.append(" and active = 1 and displayName like '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' and userUuid not in (");
        final int _inputSize = notInWorkspaceUserUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // limit is applied after sorting, so the result is the first 50 matching names in
        // alphabetical order, not an arbitrary 50 matches.
        _stringBuilder.append(") order by displayName collate NOCASE limit 50");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Uuid placeholders start at 3 because 1 and 2 hold workspace and query. A null item still
        // takes a slot and binds NULL, and a NULL inside NOT IN makes the test unknown for every
        // other uuid, so no row passes the filter.
        _argIndex = 3;
        for (String _item : notInWorkspaceUserUuids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // With false, the User query and the two loader queries are separate reads; a write that
        // commits between them invalidates the tables again and triggers another run afterwards.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<List<UserView>>() {
            @Override
            public List<UserView> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    // Capacity is the cursor's row count, at most 50 here because of the limit
                    // clause.
                    final List<UserView> _result = new ArrayList<UserView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserView _item_1;
                        final User _tmpUser;
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonasCollection_1);
                        _item_1.setUserGroups(_tmpUserGroupsCollection_1);
                        _result.add(_item_1);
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
     * Up to 50 active users of a workspace whose uuid is in the list; a listed uuid belonging to
     * an inactive user or to another workspace is left out.
     */
    @Override
    public LiveData<List<UserView>> observeUsersByIds(final String workspaceUuid,
            final List<String> userUuids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from User where workspaceUuid = ");
        _stringBuilder.append("?");
        // in here where the neighbouring queries use not in; a NULL item in the list matches no
        // row, since equality with NULL is never true.
        _stringBuilder.append(" and active = 1 and userUuid in (");
        final int _inputSize = userUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by displayName collate NOCASE limit 50");
        final String _sql = _stringBuilder.toString();
        // Uuids [a, b] give the text "userUuid in (?,?)" and argCount 3, with the workspace at 1,
        // a at 2 and b at 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 2;
        for (String _item : userUuids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Each emitted list is built fresh by call(); observers receive a new list object on every
        // rerun rather than an updated one.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<List<UserView>>() {
            @Override
            public List<UserView> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    // After the rewind the relation maps hold one entry per distinct personaUuid
                    // and per distinct userUuid among at most 50 rows, well below the 999-key
                    // batch size of the loaders.
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    final List<UserView> _result = new ArrayList<UserView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserView _item_1;
                        final User _tmpUser;
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonasCollection_1);
                        _item_1.setUserGroups(_tmpUserGroupsCollection_1);
                        _result.add(_item_1);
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
     * All users of a workspace whose invitedNumber is in the list, active or not and with no row
     * limit, sorted by displayName ignoring ASCII case, each with personas and groups.
     */
    @Override
    public LiveData<List<UserView>> observeUsersByInvitedNumbers(final String workspaceUuid,
            final List<String> invitedNumbers) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from User where workspaceUuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and invitedNumber in (");
        final int _inputSize = invitedNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Without a limit, a list of n numbers can return more than n rows when several users
        // share one invitedNumber.
        _stringBuilder.append(") order by displayName collate NOCASE");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        // Numbers [x, y, z] bind at 2, 3 and 4 after the workspace at 1; a null number binds NULL
        // and matches no row.
        _argIndex = 2;
        for (String _item : invitedNumbers) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The same four tables are watched even though the query filters on invitedNumber, so a
        // change to any user, persona, group or membership reruns this query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<List<UserView>>() {
            @Override
            public List<UserView> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    final List<UserView> _result = new ArrayList<UserView>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserView _item_1;
                        final User _tmpUser;
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonasCollection_1);
                        _item_1.setUserGroups(_tmpUserGroupsCollection_1);
                        _result.add(_item_1);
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
     * Blocking lookup of one user by invitedNumber within a workspace; when several rows match,
     * the first under displayName order wins, and with no NOCASE given that order uses the
     * column's own collation.
     */
    @Override
    public UserView findUserView(final String workspaceUuid, final String invitedNumber) {
        return queryUserView("select * from User where workspaceUuid = ? and invitedNumber = ? order by displayName limit 1", workspaceUuid, invitedNumber);
    }

    /** The user of the workspace with this uuid, or null. */
    @Override
    public UserView getUserView(final String workspaceUuid, final String userUuid) {
        // queryUserView's second parameter is named for invited numbers but simply binds the
        // second placeholder, which in this SQL is the userUuid.
        return queryUserView("select * from User where workspaceUuid = ? and userUuid = ? limit 1", workspaceUuid, userUuid);
    }

    /**
     * Runs a two-placeholder User query on the calling thread and returns the first row as a
     * UserView with personas and groups, or null when nothing matches. The SQL passed in must
     * select the User columns and contain exactly two placeholders, workspace first.
     */
    private UserView queryUserView(final String _sql, final String workspaceUuid, final String invitedNumber) {
        // Acquired here and released in finally, unlike the LiveData variants, because the
        // statement is used for exactly one query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        _argIndex = 2;
        if (invitedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invitedNumber);
        }
        // Room's check that this blocking read is not made inside a suspending transaction; it
        // runs after binding and before the query opens its cursor.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
            final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
            final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
            final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
            // The key pass walks every row even though only the first is returned; with limit 1 in
            // the callers' SQL that is at most one row.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                    ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                    if (_tmpPersonasCollection == null) {
                        _tmpPersonasCollection = new ArrayList<Persona>();
                        _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                    }
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                if (_tmpUserGroupsCollection == null) {
                    _tmpUserGroupsCollection = new ArrayList<Group>();
                    _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
            __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
            final UserView _result;
            // moveToFirst after the rewind reads only row 0; a false result means no match, and
            // the method returns null without building anything.
            if (_cursor.moveToFirst()) {
                final UserView _item;
                final User _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = new User();
                    _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                    _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                    _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmp_4;
                    if (_tmp_3 == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmp_3 != 0;
                    }
                    _tmpUser.setActive(_tmp_4);
                    _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                    _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    final boolean _tmp_5;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                    _tmp_5 = _tmp_6 != 0;
                    _tmpUser.setDeleted(_tmp_5);
                    _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                    _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                    _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                    _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                }
                ArrayList<Persona> _tmpPersonasCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                    _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                }
                if (_tmpPersonasCollection_1 == null) {
                    _tmpPersonasCollection_1 = new ArrayList<Persona>();
                }
                ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                if (_tmpUserGroupsCollection_1 == null) {
                    _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                }
                _item = new UserView();
                _item.user = _tmpUser;
                _item.setPersonas(_tmpPersonasCollection_1);
                _item.setUserGroups(_tmpUserGroupsCollection_1);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to the pool only after the cursor over it is closed.
            _statement.release();
        }
    }

    /**
     * Newest updatedAt among all User rows, across every workspace, converted back into a Date.
     */
    @Override
    public Date getLastSyncDate() {
        // max() without group by always yields one row; its value is NULL when the table is empty
        // or every updatedAt is NULL, and that NULL reaches the converter as a null Long.
        final String _sql = "select max(updatedAt) as lastUpdateAt from User";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false: no copy is needed, since the single-column, single-row result is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Date _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // Index 0 is the only selected column, lastUpdateAt, so no lookup by name is done.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = __dateTypeConverter.toDate(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of one Persona by uuid, or null when none matches; no relations are loaded,
     * and a null uuid finds nothing because uuid = NULL is never true.
     */
    @Override
    public Persona findPersona(final String uuid) {
        final String _sql = "select * from Persona where uuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
            final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final Persona _result;
            // Columns are read by index found through OrThrow, so a renamed Persona column fails
            // here rather than leaving a field silently unset.
            if (_cursor.moveToFirst()) {
                _result = new Persona();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _result.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
                _result.setEmailAddress(_cursor.getString(_cursorIndexOfEmailAddress));
                _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
                _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
                }
                final Boolean _tmp_3;
                if (_tmp_2 == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmp_2 != 0;
                }
                _result.setShowContactDetails(_tmp_3);
                _result.setAccountUuid(_cursor.getString(_cursorIndexOfAccountUuid));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
                // The stored string goes back through stringToList, the reverse of listToString
                // used by the Persona adapter when the row was written.
                _result.setAttachments(__attachmentsConverter.stringToList(_tmp_4));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Live single-user variant: emits a UserView, or null when no row matches, and emits again
     * whenever any watched table changes.
     */
    @Override
    public LiveData<UserView> observeUserView(final String workspaceUuid, final String userUuid) {
        // userUuid is the first placeholder even though workspaceUuid is the method's first
        // parameter, which is why binding below starts with userUuid.
        final String _sql = "select * from User where userUuid = ? and workspaceUuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userUuid);
        }
        _argIndex = 2;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        // A Callable of one UserView rather than a list, so each emission holds one item or null.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona",  "JoinGroupUser",  "Group",  "User"}, false, new Callable<UserView>() {
            @Override
            public UserView call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
                    final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
                    final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                            ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
                            if (_tmpPersonasCollection == null) {
                                _tmpPersonasCollection = new ArrayList<Persona>();
                                _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
                            }
                        }
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroupsCollection = new ArrayList<Group>();
                            _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_collectionPersonas);
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_collectionUserGroups);
                    final UserView _result;
                    // Only the first row is turned into a result; with limit 1 the key pass above
                    // has seen the same single row.
                    if (_cursor.moveToFirst()) {
                        final UserView _item;
                        final User _tmpUser;
                        if (_cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfInvitedNumber) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfZaarkUserNumber) && _cursor.isNull(_cursorIndexOfPersonaUuid) && _cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                            _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp_4;
                            if (_tmp_3 == null) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _tmp_3 != 0;
                            }
                            _tmpUser.setActive(_tmp_4);
                            _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            final boolean _tmp_5;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                            _tmp_5 = _tmp_6 != 0;
                            _tmpUser.setDeleted(_tmp_5);
                            _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                        }
                        ArrayList<Persona> _tmpPersonasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
                        }
                        if (_tmpPersonasCollection_1 == null) {
                            _tmpPersonasCollection_1 = new ArrayList<Persona>();
                        }
                        ArrayList<Group> _tmpUserGroupsCollection_1 = null;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid);
                        _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
                        if (_tmpUserGroupsCollection_1 == null) {
                            _tmpUserGroupsCollection_1 = new ArrayList<Group>();
                        }
                        _item = new UserView();
                        _item.user = _tmpUser;
                        _item.setPersonas(_tmpPersonasCollection_1);
                        _item.setUserGroups(_tmpUserGroupsCollection_1);
                        _result = _item;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the statement once this callable is collected; until then each rerun reuses
            // the bindings made above.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills each list in _map with the Persona rows whose uuid equals its key. Keys are users'
     * personaUuid values, and rows are appended to the lists already held in _map; nothing is
     * returned, so callers read results back through their own maps.
     */
    public final void __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(
            final ArrayMap<String, ArrayList<Persona>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means no query is sent at all and every list stays as it is.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // More than 999 keys are split into maps of 999 and the method calls itself on each, so
        // every IN list binds at most 999 parameters; 2,500 keys run as 999, 999 and 502. The
        // inner maps hold the same list objects as _map, so rows land in the caller's lists.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent and a fresh map started; the sent map is dropped, but its
                // lists stay reachable from _map.
                if (_tmpIndex == 999) {
                    __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; it is skipped when the key count is an exact multiple
            // of 999, since the loop already sent every key.
            if (_tmpIndex > 0) {
                __fetchRelationshipPersonaAscom_l4b_app_repository_models_Persona(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are listed by name rather than with *, so the reader below can find each one by
        // name.
        _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed arguments precede the keys, so argCount equals the key count and keys bind from
        // placeholder 1.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex, unlike OrThrow, returns -1 for an absent column; without the key
            // column no row can be matched to a list, so the method returns and leaves the lists
            // unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndex(_cursor, "emailAddress");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
            final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndex(_cursor, "showContactDetails");
            final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndex(_cursor, "accountUuid");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
            while (_cursor.moveToNext()) {
                // A row whose uuid is NULL or is not a key of _map adds nothing.
                final String _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
                if (_tmpKey != null) {
                    final ArrayList<Persona> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Persona _item_1;
                        _item_1 = new Persona();
                        // Each field is set only when its column exists, so an absent column
                        // leaves that field at whatever a new Persona holds.
                        if (_cursorIndexOfUuid != -1) {
                            _item_1.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        }
                        if (_cursorIndexOfCreatedAt != -1) {
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _item_1.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                        }
                        if (_cursorIndexOfUpdatedAt != -1) {
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _item_1.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                        }
                        if (_cursorIndexOfPhoneNumber != -1) {
                            _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
                        }
                        if (_cursorIndexOfEmailAddress != -1) {
                            _item_1.setEmailAddress(_cursor.getString(_cursorIndexOfEmailAddress));
                        }
                        if (_cursorIndexOfFirstName != -1) {
                            _item_1.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                        }
                        if (_cursorIndexOfLastName != -1) {
                            _item_1.setLastName(_cursor.getString(_cursorIndexOfLastName));
                        }
                        if (_cursorIndexOfDisplayName != -1) {
                            _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                        }
                        if (_cursorIndexOfShowContactDetails != -1) {
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
                            }
                            final Boolean _tmp_3;
                            if (_tmp_2 == null) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _tmp_2 != 0;
                            }
                            _item_1.setShowContactDetails(_tmp_3);
                        }
                        if (_cursorIndexOfAccountUuid != -1) {
                            _item_1.setAccountUuid(_cursor.getString(_cursorIndexOfAccountUuid));
                        }
                        if (_cursorIndexOfAttachments != -1) {
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
                            _item_1.setAttachments(__attachmentsConverter.stringToList(_tmp_4));
                        }
                        // Appended, not replaced: if two rows shared one uuid, the list would hold
                        // both Persona objects.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map, keyed by userUuid, with the Group rows linked to that user through
     * JoinGroupUser; it splits keys into batches of 999 and fills lists in place in the same way
     * as the Persona loader.
     */
    public final void __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(
            final ArrayMap<String, ArrayList<Group>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batches mirror the Persona loader; 1,000 users run as one batch of 999 followed by one
        // batch of 1.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipGroupAscom_l4b_app_repository_models_Group(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Each (group, user) pair yields one row, so a group linked to three listed users is read
        // three times and each user gets its own Group object. A link whose groupUuid has no Group
        // row is dropped by the inner join.
        _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // position of _junction.userUuid in the select list
            final int _multimapKeyIndex = 6;
            // Group columns are found by their AS aliases; the junction column carries no alias,
            // which is why it is reached by position instead.
            final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
            while (_cursor.moveToNext()) {
                // The IN clause only matches listed userUuid values, so the null check on the list
                // only skips keys absent from _map, such as a user listed only in another batch.
                final String _tmpKey = _cursor.getString(_multimapKeyIndex);
                final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Group _item_1;
                    _item_1 = new Group();
                    if (_cursorIndexOfGroupUuid != -1) {
                        _item_1.setGroupUuid(_cursor.getString(_cursorIndexOfGroupUuid));
                    }
                    if (_cursorIndexOfCreatedAt != -1) {
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item_1.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                    }
                    if (_cursorIndexOfUpdatedAt != -1) {
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item_1.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                    }
                    if (_cursorIndexOfTitle != -1) {
                        _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
                    }
                    if (_cursorIndexOfAttachments != -1) {
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
                        _item_1.setAttachments(__attachmentsConverter.stringToList(_tmp_2));
                    }
                    if (_cursorIndexOfWorkspaceUuid != -1) {
                        _item_1.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                    }
                    // Groups are appended in cursor order, and the query has no order by, so a
                    // user's groups come in whatever order the database returns them.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
