/*
 * Stores workspace data in SQLite through Room and reads it back. A WorkspaceDetail, a
 * WorkspacePlan, Users, Personas and Attachments are each written with an INSERT OR REPLACE
 * statement inside a transaction. A workspace detail can be read back once with
 * findWorkspaceDetail or watched as LiveData. Reads of a WorkspaceDetailView fan out in stages:
 * the detail rows' userUuid values drive loadUsers, which collects persona and user keys and calls
 * loadPersonas and loadGroups. Each loader fills lists the caller has already placed in an
 * ArrayMap. The same converter instances serve both the bind code on the write path and the cursor
 * code on the read path.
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
import com.l4b.app.repository.db.converter.ColorPaletteConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.NextPaymentConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.PlanConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.db.converter.WorkspacePlanConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.NextPayment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Plan;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.WorkspacePlan;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.UserView;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import java.util.ArrayList;
import java.util.Date;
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
 * Implements WorkspaceSaver over a single RoomDatabase. The converters, insertion adapters and
 * delete statement are created once per instance and reused on every call, so one DAO object
 * should serve the whole database rather than being built per operation.
 */
public final class WorkspaceDetailsDaoImpl implements WorkspaceSaver {
    /**
     * Every query, adapter and transaction in this class runs on this database. The anonymous
     * adapters and callables below capture the same instance, so it must be the database that owns
     * the WorkspaceDetail, WorkspacePlan, User, Persona, Attachment, Group and JoinGroupUser
     * tables.
     */
    public final RoomDatabase database;

    /**
     * Used for every Date column (createdAt, updatedAt, dataLimitDate, cancelAt). toTimestamp
     * yields the Long that is bound, toDate rebuilds the Date when reading, and whenever
     * toTimestamp returns null the column is bound as NULL rather than a number.
     */
    public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

    /**
     * Turns a WorkspaceDetail's workspacePlan into one text column on insert and parses that text
     * back in findWorkspaceDetail and observeWorkspaceDetail. Write and read must go through this
     * same converter for the stored form to round-trip.
     */
    public final WorkspacePlanConverter workspacePlanConverter = new WorkspacePlanConverter();

    public final ColorPaletteConverter colorPaletteConverter = new ColorPaletteConverter();

    /**
     * Maps WorkspacePlan.plan to and from its text column. The result of convert, not the property
     * itself, decides whether NULL is bound.
     */
    public final PlanConverter planConverter = new PlanConverter();

    public final NextPaymentConverter nextPaymentConverter = new NextPaymentConverter();

    public final UserRoleConverter userRoleConverter = new UserRoleConverter();

    /**
     * Unlike the other converters, this one is called through listToString and stringToList. It
     * serializes a Persona's attachment list into one text column, and the read paths use it to
     * decode the attachments column of both Persona and Group rows.
     */
    public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

    /**
     * The attachment converters each map one field of an Attachment to a text column. Attachment
     * rows are only written in this class; no method here reads them back.
     */
    public final AttachmentCategoryConverter attachmentCategoryConverter = new AttachmentCategoryConverter();

    public final AttachmentTypeConverter attachmentTypeConverter = new AttachmentTypeConverter();

    public final AttachmentStateConverter attachmentStateConverter = new AttachmentStateConverter();

    public final AttachmentMetaDataConverter attachmentMetaDataConverter = new AttachmentMetaDataConverter();

    public final AttachmentQualitiesConverter attachmentQualitiesConverter = new AttachmentQualitiesConverter();

    public final ParentObjectTypeConverter parentObjectTypeConverter = new ParentObjectTypeConverter();

    public final ParentObjectConverter parentObjectConverter = new ParentObjectConverter();

    /**
     * Each insertion adapter pairs one INSERT OR REPLACE statement with a bind method. The bind
     * method's 1-based parameter indexes follow the column order written in that statement, so
     * adding or reordering a column means changing both places together.
     */
    public final EntityInsertionAdapter<WorkspaceDetail> workspaceDetailInsertionAdapter;

    public final EntityInsertionAdapter<WorkspacePlan> workspacePlanInsertionAdapter;

    public final EntityInsertionAdapter<User> userInsertionAdapter;

    public final EntityInsertionAdapter<Persona> personaInsertionAdapter;

    public final EntityInsertionAdapter<Attachment> attachmentInsertionAdapter;

    /**
     * Compiled delete used by deleteUser. It is handed out through acquire and must be returned
     * with release after each use, so the compiled statement can be given to the next caller.
     */
    public final SharedSQLiteStatement userDeleteStatement;

    /**
     * Only builds the statement objects. Room compiles a shared statement when it is first
     * acquired, so constructing the DAO does not query the database.
     */
    public WorkspaceDetailsDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.workspaceDetailInsertionAdapter = new EntityInsertionAdapter<WorkspaceDetail>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a detail whose key collides with an existing row
                // replaces that row instead of failing. Saving the same detail twice therefore
                // leaves one row holding the latest values.
                return "INSERT OR REPLACE INTO `WorkspaceDetail` (`workspaceUuid`,`workspaceToken`,`colorPalette`,`userUuid`,`workspacePlan`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             WorkspaceDetail entity) {
                // Each plain nullable column follows one pattern: a null property binds SQL NULL,
                // and any other value binds at the index matching the column list. Here index 1 is
                // workspaceUuid and index 5 is workspacePlan.
                if (entity.getWorkspaceUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getWorkspaceUuid());
                }
                if (entity.getWorkspaceToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWorkspaceToken());
                }
                // colorPalette and workspacePlan are objects stored as text. They pass through
                // their converters first, and a null result from the converter stores NULL.
                final String _tmp = colorPaletteConverter.convert(entity.getColorPalette());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getUserUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserUuid());
                }
                final String _tmp_1 = workspacePlanConverter.convert(entity.getWorkspacePlan());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        this.workspacePlanInsertionAdapter = new EntityInsertionAdapter<WorkspacePlan>(__db) {
            @Override
            public String createQuery() {
                // Ten columns bound in order 1 to 10. userLimit, storageBytesUsed,
                // totalStorageBytesUsed and userCount are bound as integers with bindLong. The two
                // dates are stored as converted Longs, and plan and nextPayment as converted text.
                return "INSERT OR REPLACE INTO `WorkspacePlan` (`uuid`,`workspaceUuid`,`userLimit`,`dataLimitDate`,`plan`,`storageBytesUsed`,`totalStorageBytesUsed`,`userCount`,`nextPayment`,`cancelAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             WorkspacePlan entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getWorkspaceUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWorkspaceUuid());
                }
                // userLimit is boxed, so a null limit stays NULL in the table instead of becoming
                // 0. observeWorkspacePlan checks isNull before reading it, so it comes back as
                // null again.
                if (entity.getUserLimit() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getUserLimit());
                }
                // dataLimitDate (index 4) and cancelAt (index 10) share dateTypeConverter. A null
                // from toTimestamp stores NULL, which the read path turns back into a null Date.
                final Long _tmp = dateTypeConverter.toTimestamp(entity.getDataLimitDate());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                final String _tmp_1 = planConverter.convert(entity.getPlan());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (entity.getStorageBytesUsed() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getStorageBytesUsed());
                }
                if (entity.getTotalStorageBytesUsed() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTotalStorageBytesUsed());
                }
                if (entity.getUserCount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getUserCount());
                }
                // nextPayment is stored as converter text at index 9 and rebuilt with
                // nextPaymentConverter when observeWorkspacePlan reads the row.
                final String _tmp_2 = nextPaymentConverter.convert(entity.getNextPayment());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                final Long _tmp_3 = dateTypeConverter.toTimestamp(entity.getCancelAt());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_3);
                }
            }
        };
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Thirteen columns, ending with personaUuid at 12 and workspaceUuid at 13.
                // loadUsers reads these columns back by name, not by position.
                return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                if (entity.getUserUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserUuid());
                }
                // createdAt and updatedAt are converted separately. Either can be NULL without
                // affecting the other.
                final Long _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCountry());
                }
                // The role is stored as the text produced by userRoleConverter and is rebuilt with
                // the same converter in loadUsers.
                final String _tmp_2 = userRoleConverter.convert(entity.getRole());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                // active is a nullable Boolean stored as an integer. true binds 1, false binds 0
                // and null binds NULL, giving three distinct stored states that loadUsers maps
                // back the same way.
                final Integer _tmp_3;
                if (entity.getActive() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getActive() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                if (entity.getInvitedNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getInvitedNumber());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEmail());
                }
                // deleted is bound without a null check, so its column always receives 0 or 1 and
                // never NULL. loadUsers likewise reads it with getInt and no null check.
                final int _tmp_4 = entity.getDeleted() ? 1 : 0;
                statement.bindLong(9, _tmp_4);
                if (entity.getDisplayName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplayName());
                }
                if (entity.getZaarkUserNumber() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getZaarkUserNumber());
                }
                if (entity.getPersonaUuid() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPersonaUuid());
                }
                if (entity.getWorkspaceUuid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getWorkspaceUuid());
                }
            }
        };
        this.personaInsertionAdapter = new EntityInsertionAdapter<Persona>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns, with attachments last. That column holds the persona's whole
                // attachment list serialized by attachmentsConverter, not references to Attachment
                // rows.
                return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             Persona entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                // The timestamps follow the same convert-then-null-check pattern as in the User
                // adapter.
                final Long _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoneNumber());
                }
                if (entity.getEmailAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmailAddress());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDisplayName());
                }
                // showContactDetails uses the same three-state encoding as User.active: 1, 0 or
                // NULL. loadPersonas decodes any non-zero integer as true.
                final Integer _tmp_2;
                if (entity.getShowContactDetails() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getShowContactDetails() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                if (entity.getAccountUuid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAccountUuid());
                }
                // The attachment list becomes a single text value in this row. Saving a persona
                // therefore writes nothing to the Attachment table.
                final String _tmp_3 = attachmentsConverter.listToString(entity.getAttachments());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
            }
        };
        this.attachmentInsertionAdapter = new EntityInsertionAdapter<Attachment>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns. Eight of them (the two dates and six structured fields) are
                // produced by converters before binding.
                return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             Attachment entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                final Long _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                // For each converted field, the converter's result alone chooses between bindNull
                // and bindString. A converter that returns null for some value stores NULL for it.
                final String _tmp_2 = attachmentCategoryConverter.convert(entity.getCategory());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUrl());
                }
                final String _tmp_3 = attachmentTypeConverter.convert(entity.getAttachmentType());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = attachmentStateConverter.convert(entity.getAttachmentState());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                final String _tmp_5 = attachmentMetaDataConverter.convert(entity.getAttachmentMetaData());
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_5);
                }
                final String _tmp_6 = attachmentQualitiesConverter.convert(entity.getQualities());
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_6);
                }
                final String _tmp_7 = parentObjectTypeConverter.convert(entity.getParentObjectType());
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_7);
                }
                // parentObjectUuid is the only parent reference stored as a raw string. The
                // parent's type and the parent itself are stored through their own converters at
                // indexes 10 and 12.
                if (entity.getParentObjectUuid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getParentObjectUuid());
                }
                final String _tmp_8 = parentObjectConverter.convert(entity.getParentObject());
                if (_tmp_8 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_8);
                }
            }
        };
        this.userDeleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One parameter, the user's uuid. An equality test against a bound NULL is never
                // true in SQL, so binding null deletes nothing.
                final String _query = "delete from User where userUuid = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one attachment in its own transaction. setTransactionSuccessful is
     * reached only if insert returns normally; on an exception, endTransaction in the finally
     * block rolls the write back and the exception propagates.
     */
    @Override
    public void saveAttachment(final Attachment attachment) {
        // Room's guard that fails fast when called while a suspending transaction is active. It
        // runs before the transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            attachmentInsertionAdapter.insert(attachment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as saveAttachment, for one Persona row. The persona's attachments
     * are stored only inside its own attachments column.
     */
    @Override
    public void savePersona(final Persona persona) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            personaInsertionAdapter.insert(persona);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one User row. Because of INSERT OR REPLACE, a user saved again under the same key
     * overwrites every column, including setting absent optional values back to NULL.
     */
    @Override
    public void saveUser(final User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userInsertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the WorkspaceSaver helper with this DAO inside one transaction. Every write the helper
     * makes through this DAO either commits together once setTransactionSuccessful is reached, or
     * is rolled back if the helper throws.
     */
    @Override
    public void saveUserInWorkspace(final User user, final String workspaceUuid) {
        database.beginTransaction();
        try {
            WorkspaceSaver.WorkspaceSaveHelper.saveUserWithWorkspace(this, user, workspaceUuid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one WorkspacePlan row. observeWorkspacePlan watches the WorkspacePlan table, so its
     * observers are notified after this commits.
     */
    @Override
    public void saveWorkspacePlan(final WorkspacePlan workspacePlan) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            workspacePlanInsertionAdapter.insert(workspacePlan);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one WorkspaceDetail row. Both the observed and the one-shot detail reads query this
     * table by workspaceUuid.
     */
    @Override
    public void saveWorkspaceDetail(final WorkspaceDetail workspaceDetail) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            workspaceDetailInsertionAdapter.insert(workspaceDetail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills each list in _map, keyed by userUuid, with the groups linked to that user through the
     * JoinGroupUser table. Keys with no link keep their list as it was, and result rows whose user
     * key is not in _map are dropped. The caller must create the lists beforehand; this method
     * never adds keys.
     */
    public final void loadGroups(final ArrayMap<String, ArrayList<Group>> _map) {
        final Set<String> keySet = _map.keySet();
        // An empty map would produce IN (), so the method returns before any query is built.
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite accepts at most 999 bind arguments, so larger maps are loaded in chunks
        if (_map.size() > 999) {
            // Worked example: 2500 keys are sent as three recursive calls of 999, 999 and 502
            // keys. Each inner map holds the caller's own list objects, so rows loaded in a chunk
            // land directly in _map.
            ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadGroups(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk. Without this step, the final 502 keys of the example
            // would never be queried.
            if (_tmpIndex > 0) {
                loadGroups(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The junction's userUuid is selected after the six Group columns so each row can be
        // routed back to the user it belongs to. A group linked to two requested users appears in
        // two rows and is built twice, once for each user's list.
        _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
        final int _inputSize = keySet.size();
        // Writes one placeholder per key, comma-separated. For example, three keys give IN
        // (?,?,?), matching _argCount.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in keySet order, the same count that appendPlaceholders used. A null key
        // binds NULL, which IN never matches, so that key's list stays empty.
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.`userUuid`
            final int _cursorIndexOfUserUuid = 6;
            // These indexes are looked up by name and may be -1. In that case the matching setter
            // is skipped and the Group keeps whatever default its constructor gave that field.
            final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
                // get returns null for a user key that was not requested. Such rows are skipped
                // rather than creating new lists.
                final ArrayList<Group> _tmpGroup = _map.get(_tmpKey);
                if (_tmpGroup != null) {
                    final Group _item_1;
                    _item_1 = new Group();
                    if (_cursorIndexOfGroupUuid != -1) {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfGroupUuid);
                        _item_1.setGroupUuid(_tmp);
                    }
                    if (_cursorIndexOfCreatedAt != -1) {
                        final Long _tmp_1;
                        // A NULL timestamp is checked first so toDate receives null rather than
                        // the 0 that getLong would otherwise return for it.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmp_2;
                        _tmp_2 = dateTypeConverter.toDate(_tmp_1);
                        _item_1.setCreatedAt(_tmp_2);
                    }
                    if (_cursorIndexOfUpdatedAt != -1) {
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmp_4;
                        _tmp_4 = dateTypeConverter.toDate(_tmp_3);
                        _item_1.setUpdatedAt(_tmp_4);
                    }
                    if (_cursorIndexOfTitle != -1) {
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfTitle);
                        _item_1.setTitle(_tmp_5);
                    }
                    if (_cursorIndexOfAttachments != -1) {
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                        // Group attachments are decoded from text with the same converter used for
                        // Persona attachments.
                        _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_6));
                    }
                    if (_cursorIndexOfWorkspaceUuid != -1) {
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                        _item_1.setWorkspaceUuid(_tmp_8);
                    }
                    _tmpGroup.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed in finally even if a converter throws. The query object itself
            // is not released here.
            _cursor.close();
        }
    }

    /**
     * Binds the uuid into the shared statement before opening the transaction. The statement is
     * released in finally after the transaction ends, so it is returned even if the delete throws.
     * Deleting a uuid with no row changes nothing and does not throw.
     */
    @Override
    public void deleteUser(final String userUuid) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = userDeleteStatement.acquire();
        if (userUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userUuid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            userDeleteStatement.release(_stmt);
        }
    }

    /**
     * Wraps the helper's plan save for this workspace in a single transaction on this database, so
     * the helper's writes commit together or not at all.
     */
    @Override
    public void saveWorkspacePlanInWorkspace(final String workspaceUuid,
                                             final WorkspacePlan workspacePlan) {
        database.beginTransaction();
        try {
            WorkspaceSaver.WorkspaceSaveHelper.saveWorkspacePlanWithWorkspace(this, workspaceUuid, workspacePlan);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps the helper that saves a detail together with its related data in one transaction. A
     * failure in any of the helper's writes rolls all of them back.
     */
    @Override
    public void saveWorkspaceDetailInWorkspace(final String workspaceUuid,
                                               final WorkspaceDetail workspaceDetail) {
        database.beginTransaction();
        try {
            WorkspaceSaver.WorkspaceSaveHelper.saveWorkspaceDetailWithChildren(this, workspaceUuid, workspaceDetail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns LiveData that re-runs the callable whenever any of the five listed tables changes.
     * The result depends on WorkspaceDetail rows, the users they reference, those users' personas,
     * their JoinGroupUser links and the groups themselves.
     */
    @Override
    public LiveData<WorkspaceDetailView> observeWorkspaceDetail(final String workspaceUuid) {
        // A null workspaceUuid binds NULL, which matches no row, so the LiveData then yields null.
        final String _sql = "select * from WorkspaceDetail where workspaceUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        // The false argument means the callable is not run inside a transaction. The bound
        // _statement is held by the callable for the LiveData's whole life and released only in
        // finalize, so each refresh reuses the same bound query.
        return database.getInvalidationTracker().createLiveData(new String[]{"Persona","JoinGroupUser","Group","User","WorkspaceDetail"}, false, new Callable<WorkspaceDetailView>() {
            @Override
            public WorkspaceDetailView call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);

                final WorkspaceDetailView _result;
                try {
                    // getColumnIndexOrThrow turns a missing detail column into an exception. The
                    // relation loaders, by contrast, skip fields whose index is -1.
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final int _cursorIndexOfWorkspaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceToken");
                    final int _cursorIndexOfColorPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPalette");
                    final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
                    final int _cursorIndexOfWorkspacePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacePlan");
                    // First pass: each distinct non-null userUuid becomes a key holding an empty
                    // list, so loadUsers can fetch all of them with one IN query, or in chunks
                    // beyond 999 keys.
                    final ArrayMap<String, ArrayList<UserView>> _collectionUsers = new ArrayMap<String, ArrayList<UserView>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
                            ArrayList<UserView> _tmpRelation = _collectionUsers.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<UserView>();
                                _collectionUsers.put(_tmpKey, _tmpRelation);
                            }
                        }
                    }
                    // Moves to before the first row so the cursor can be read again once loadUsers
                    // has filled the lists.
                    _cursor.moveToPosition(-1);
                    loadUsers(_collectionUsers);
                    final WorkspaceDetailView _tmpResult;
                    // Only the first row becomes the result; further rows only contributed user
                    // keys. With no row at all, the value is null, so observers must handle null.
                    if (_cursor.moveToFirst()) {
                        final WorkspaceDetail _tmpWorkspaceDetail;
                        // The embedded detail is null only when all five columns are NULL. Any
                        // non-null column produces a WorkspaceDetail, with the other fields left
                        // null.
                        if (_cursor.isNull(_cursorIndexOfWorkspaceUuid) && _cursor.isNull(_cursorIndexOfWorkspaceToken) && _cursor.isNull(_cursorIndexOfColorPalette) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfWorkspacePlan)) {
                            _tmpWorkspaceDetail = null;
                        } else {
                            _tmpWorkspaceDetail = new WorkspaceDetail();
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                            _tmpWorkspaceDetail.setWorkspaceUuid(_tmp);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfWorkspaceToken);
                            _tmpWorkspaceDetail.setWorkspaceToken(_tmp_1);
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfColorPalette);
                            _tmpWorkspaceDetail.setColorPalette(colorPaletteConverter.convert(_tmp_2));
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfUserUuid);
                            _tmpWorkspaceDetail.setUserUuid(_tmp_4);
                            final String _tmp_5;
                            _tmp_5 = _cursor.getString(_cursorIndexOfWorkspacePlan);
                            _tmpWorkspaceDetail.setWorkspacePlan(workspacePlanConverter.convert(_tmp_5));
                        }
                        final ArrayList<UserView> _tmpUsersCollection;
                        // When userUuid is NULL no list was registered, so a fresh empty list is
                        // used. Otherwise the list registered in the first pass is used, and it is
                        // empty when no User row matched. Either way, setUsers never receives
                        // null.
                        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                            _tmpUsersCollection = _collectionUsers.get(_tmpKey_1);
                        } else {
                            _tmpUsersCollection = null;
                        }
                        final ArrayList<UserView> _tmpUsers;
                        if (_tmpUsersCollection == null) {
                            _tmpUsers = new ArrayList<UserView>();
                        } else {
                            _tmpUsers = _tmpUsersCollection;
                        }
                        _tmpResult = new WorkspaceDetailView();
                        _tmpResult.workspaceDetail = _tmpWorkspaceDetail;
                        _tmpResult.setUsers(_tmpUsers);
                    } else {
                        _tmpResult = null;
                    }
                    _result = _tmpResult;
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Releases the pooled query only when the callable itself is garbage-collected,
            // because every refresh of the LiveData binds and runs this same statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the lists in _map, keyed by persona uuid, with the Persona rows carrying that uuid.
     * loadUsers calls it with the personaUuid values of the users it loaded. Chunking and
     * empty-map handling work as in loadGroups.
     */
    public final void loadPersonas(final ArrayMap<String, ArrayList<Persona>> _map) {
        final Set<String> keySet = _map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite accepts at most 999 bind arguments, so larger maps are loaded in chunks
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadPersonas(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadPersonas(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the eleven Persona columns that the Persona adapter writes, filtered to the
        // requested uuids.
        _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
            // Without a uuid column no row could be matched to a key, so the method returns and
            // leaves every list empty. The finally block still closes the cursor.
            if (_cursorIndexOfUuid == -1) {
                return;
            }
            // A second lookup of the same column name, so it always equals _cursorIndexOfUuid. It
            // is the value used for setUuid.
            final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndex(_cursor, "uuid");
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
                // Rows with a NULL uuid cannot match a requested key and are skipped.
                if (!_cursor.isNull(_cursorIndexOfUuid)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
                    final ArrayList<Persona> _tmpPersonasCollection = _map.get(_tmpKey);
                    if (_tmpPersonasCollection != null) {
                        final Persona _item_1;
                        _item_1 = new Persona();
                        if (_cursorIndexOfUuid_1 != -1) {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfUuid_1);
                            _item_1.setUuid(_tmp);
                        }
                        if (_cursorIndexOfCreatedAt != -1) {
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            final Date _tmp_2;
                            _tmp_2 = dateTypeConverter.toDate(_tmp_1);
                            _item_1.setCreatedAt(_tmp_2);
                        }
                        if (_cursorIndexOfUpdatedAt != -1) {
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            final Date _tmp_4;
                            _tmp_4 = dateTypeConverter.toDate(_tmp_3);
                            _item_1.setUpdatedAt(_tmp_4);
                        }
                        if (_cursorIndexOfPhoneNumber != -1) {
                            final String _tmp_5;
                            _tmp_5 = _cursor.getString(_cursorIndexOfPhoneNumber);
                            _item_1.setPhoneNumber(_tmp_5);
                        }
                        if (_cursorIndexOfEmailAddress != -1) {
                            final String _tmp_6;
                            _tmp_6 = _cursor.getString(_cursorIndexOfEmailAddress);
                            _item_1.setEmailAddress(_tmp_6);
                        }
                        if (_cursorIndexOfFirstName != -1) {
                            final String _tmp_7;
                            _tmp_7 = _cursor.getString(_cursorIndexOfFirstName);
                            _item_1.setFirstName(_tmp_7);
                        }
                        if (_cursorIndexOfLastName != -1) {
                            final String _tmp_8;
                            _tmp_8 = _cursor.getString(_cursorIndexOfLastName);
                            _item_1.setLastName(_tmp_8);
                        }
                        if (_cursorIndexOfDisplayName != -1) {
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
                            _item_1.setDisplayName(_tmp_9);
                        }
                        // Decodes the three-state flag written by the Persona adapter: NULL stays
                        // null, 0 becomes false, and any other integer, such as 1, becomes true.
                        if (_cursorIndexOfShowContactDetails != -1) {
                            final Integer _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfShowContactDetails);
                            }
                            final Boolean _tmp_11;
                            if (_tmp_10 == null) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _tmp_10 != 0;
                            }
                            _item_1.setShowContactDetails(_tmp_11);
                        }
                        if (_cursorIndexOfAccountUuid != -1) {
                            final String _tmp_12;
                            _tmp_12 = _cursor.getString(_cursorIndexOfAccountUuid);
                            _item_1.setAccountUuid(_tmp_12);
                        }
                        if (_cursorIndexOfAttachments != -1) {
                            final String _tmp_13;
                            _tmp_13 = _cursor.getString(_cursorIndexOfAttachments);
                            _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_13));
                        }
                        // A uuid requested once but present in two Persona rows would add two
                        // personas to the same list. Every user pointing at that uuid is later
                        // given this list.
                        _tmpPersonasCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Observes only the WorkspacePlan table, so changes to other tables never trigger a re-query.
     * Each run maps the first plan row with the given workspaceUuid, or yields null when there is
     * none.
     */
    @Override
    public LiveData<WorkspacePlan> observeWorkspacePlan(final String workspaceUuid) {
        final String _sql = "select * from WorkspacePlan where workspaceUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"WorkspacePlan"}, false, new Callable<WorkspacePlan>() {
            @Override
            public WorkspacePlan call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // A missing column throws here instead of leaving a field unset. Every one of
                    // the ten columns must exist in the query result.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
                    final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
                    final int _cursorIndexOfDataLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLimitDate");
                    final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
                    final int _cursorIndexOfStorageBytesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storageBytesUsed");
                    final int _cursorIndexOfTotalStorageBytesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStorageBytesUsed");
                    final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
                    final int _cursorIndexOfNextPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPayment");
                    final int _cursorIndexOfCancelAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAt");
                    final WorkspacePlan _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpWorkspaceUuid;
                        _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                        final Integer _tmpUserLimit;
                        // Each boxed number goes through isNull first, because getInt would read
                        // NULL as 0 and turn an unset userLimit into a limit of 0.
                        if (_cursor.isNull(_cursorIndexOfUserLimit)) {
                            _tmpUserLimit = null;
                        } else {
                            _tmpUserLimit = _cursor.getInt(_cursorIndexOfUserLimit);
                        }
                        final Long _tmpDataLimitDate;
                        if (_cursor.isNull(_cursorIndexOfDataLimitDate)) {
                            _tmpDataLimitDate = null;
                        } else {
                            _tmpDataLimitDate = _cursor.getLong(_cursorIndexOfDataLimitDate);
                        }
                        final Date _tmpDataLimitDate_1;
                        // The stored Long is turned back into a Date. A NULL column gives toDate a
                        // null input.
                        _tmpDataLimitDate_1 = dateTypeConverter.toDate(_tmpDataLimitDate);
                        final Plan _tmpPlan;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPlan);
                        _tmpPlan = planConverter.convert(_tmp);
                        final Long _tmpStorageBytesUsed;
                        if (_cursor.isNull(_cursorIndexOfStorageBytesUsed)) {
                            _tmpStorageBytesUsed = null;
                        } else {
                            _tmpStorageBytesUsed = _cursor.getLong(_cursorIndexOfStorageBytesUsed);
                        }
                        final Long _tmpTotalStorageBytesUsed;
                        if (_cursor.isNull(_cursorIndexOfTotalStorageBytesUsed)) {
                            _tmpTotalStorageBytesUsed = null;
                        } else {
                            _tmpTotalStorageBytesUsed = _cursor.getLong(_cursorIndexOfTotalStorageBytesUsed);
                        }
                        final Integer _tmpUserCount;
                        if (_cursor.isNull(_cursorIndexOfUserCount)) {
                            _tmpUserCount = null;
                        } else {
                            _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                        }
                        final NextPayment _tmpNextPayment;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfNextPayment);
                        _tmpNextPayment = nextPaymentConverter.convert(_tmp_1);
                        final Long _tmpCancelAt;
                        if (_cursor.isNull(_cursorIndexOfCancelAt)) {
                            _tmpCancelAt = null;
                        } else {
                            _tmpCancelAt = _cursor.getLong(_cursorIndexOfCancelAt);
                        }
                        final Date _tmpCancelAt_1;
                        _tmpCancelAt_1 = dateTypeConverter.toDate(_tmpCancelAt);
                        // The ten values are passed positionally, so their order must match the
                        // parameters of WorkspacePlan's constructor.
                        _result = new WorkspacePlan(_tmpUuid,_tmpWorkspaceUuid,_tmpUserLimit,_tmpDataLimitDate_1,_tmpPlan,_tmpStorageBytesUsed,_tmpTotalStorageBytesUsed,_tmpUserCount,_tmpNextPayment,_tmpCancelAt_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same lifetime rule as in observeWorkspaceDetail: the bound query lives as long as
            // the callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the lists in _map, keyed by userUuid, with UserView objects. Each view combines a User
     * row, the personas whose uuid equals the user's personaUuid, and the groups the user is
     * linked to. The cursor is read twice: once to gather persona and group keys, then again to
     * build the views after loadPersonas and loadGroups have filled those keys.
     */
    public final void loadUsers(final ArrayMap<String, ArrayList<UserView>> _map) {
        final Set<String> keySet = _map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite accepts at most 999 bind arguments, so larger maps are loaded in chunks
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<UserView>> _tmpInnerMap = new ArrayMap<>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadUsers(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadUsers(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects every User column that the User adapter writes. Each field below is still
        // guarded by its own -1 check.
        _stringBuilder.append("SELECT `userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid` FROM `User` WHERE `userUuid` IN (");
        final int _inputSize = keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndex(_cursor, "userUuid");
            // A missing userUuid column leaves every list empty, since no row could be routed to a
            // key.
            if (_cursorIndexOfUserUuid == -1) {
                return;
            }
            final int _cursorIndexOfUserUuid_1 = CursorUtil.getColumnIndex(_cursor, "userUuid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndex(_cursor, "invitedNumber");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
            final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndex(_cursor, "zaarkUserNumber");
            final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndex(_cursor, "personaUuid");
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
            // Both relation maps are local to this call and keyed independently: personas by
            // personaUuid and groups by userUuid.
            final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
            final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
            while (_cursor.moveToNext()) {
                // A user without a personaUuid registers no persona key and later gets an empty
                // personas list.
                if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                    ArrayList<Persona> _tmpRelation = _collectionPersonas.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<Persona>();
                        _collectionPersonas.put(_tmpKey, _tmpRelation);
                    }
                }
                // A group key is registered for every returned row. The IN filter only returns
                // non-null userUuid values, so each row adds one real key, and duplicates reuse
                // the same list.
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid_1);
                ArrayList<Group> _tmpRelation_1 = _collectionUserGroups.get(_tmpKey_1);
                if (_tmpRelation_1 == null) {
                    _tmpRelation_1 = new ArrayList<Group>();
                    _collectionUserGroups.put(_tmpKey_1, _tmpRelation_1);
                }
            }
            // Rewinds the cursor for the second pass. The relation loads in between run their own
            // queries and do not move this cursor.
            _cursor.moveToPosition(-1);
            // Personas and groups must be loaded before the second pass, because the views are
            // given the very list objects stored in these two maps.
            loadPersonas(_collectionPersonas);
            loadGroups(_collectionUserGroups);
            while (_cursor.moveToNext()) {
                // A row becomes a view only if its userUuid is a requested key. If two User rows
                // shared a userUuid, that key's list would receive two views.
                if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfUserUuid);
                    final ArrayList<UserView> _tmpUserViewsCollection = _map.get(_tmpKey_2);
                    if (_tmpUserViewsCollection != null) {
                        final UserView _item_1;
                        final User _tmpUser;
                        // The User is left null only when every column is missing or NULL.
                        // Returned rows always have a non-null userUuid because of the IN filter,
                        // and a missing userUuid column already returned above, so this check
                        // finds at least one value.
                        if ((_cursorIndexOfUserUuid_1 == -1 || _cursor.isNull(_cursorIndexOfUserUuid_1))
                                && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt))
                                && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt))
                                && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry))
                                && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole))
                                && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive))
                                && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber))
                                && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail))
                                && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted))
                                && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName))
                                && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber))
                                && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid))
                                && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid))) {
                            _tmpUser = null;
                        } else {
                            _tmpUser = new User();
                            if (_cursorIndexOfUserUuid_1 != -1) {
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfUserUuid_1);
                                _tmpUser.setUserUuid(_tmp);
                            }
                            if (_cursorIndexOfCreatedAt != -1) {
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                final Date _tmp_2;
                                _tmp_2 = dateTypeConverter.toDate(_tmp_1);
                                _tmpUser.setCreatedAt(_tmp_2);
                            }
                            if (_cursorIndexOfUpdatedAt != -1) {
                                final Long _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                final Date _tmp_4;
                                _tmp_4 = dateTypeConverter.toDate(_tmp_3);
                                _tmpUser.setUpdatedAt(_tmp_4);
                            }
                            if (_cursorIndexOfCountry != -1) {
                                final String _tmp_5;
                                _tmp_5 = _cursor.getString(_cursorIndexOfCountry);
                                _tmpUser.setCountry(_tmp_5);
                            }
                            if (_cursorIndexOfRole != -1) {
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfRole);
                                _tmpUser.setRole(userRoleConverter.convert(_tmp_6));
                            }
                            // Decodes the three-state active flag written by the User adapter:
                            // NULL stays null, 0 becomes false and any other integer becomes true.
                            if (_cursorIndexOfActive != -1) {
                                final Integer _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfActive)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfActive);
                                }
                                final Boolean _tmp_9;
                                if (_tmp_8 == null) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _tmp_8 != 0;
                                }
                                _tmpUser.setActive(_tmp_9);
                            }
                            if (_cursorIndexOfInvitedNumber != -1) {
                                final String _tmp_10;
                                _tmp_10 = _cursor.getString(_cursorIndexOfInvitedNumber);
                                _tmpUser.setInvitedNumber(_tmp_10);
                            }
                            if (_cursorIndexOfEmail != -1) {
                                final String _tmp_11;
                                _tmp_11 = _cursor.getString(_cursorIndexOfEmail);
                                _tmpUser.setEmail(_tmp_11);
                            }
                            // deleted is read without a null check. A NULL would read as 0, giving
                            // false, which is consistent with the adapter always writing 0 or 1.
                            if (_cursorIndexOfDeleted != -1) {
                                final int _tmp_12;
                                _tmp_12 = _cursor.getInt(_cursorIndexOfDeleted);
                                _tmpUser.setDeleted(_tmp_12 != 0);
                            }
                            if (_cursorIndexOfDisplayName != -1) {
                                final String _tmp_13;
                                _tmp_13 = _cursor.getString(_cursorIndexOfDisplayName);
                                _tmpUser.setDisplayName(_tmp_13);
                            }
                            if (_cursorIndexOfZaarkUserNumber != -1) {
                                final String _tmp_14;
                                _tmp_14 = _cursor.getString(_cursorIndexOfZaarkUserNumber);
                                _tmpUser.setZaarkUserNumber(_tmp_14);
                            }
                            if (_cursorIndexOfPersonaUuid != -1) {
                                final String _tmp_15;
                                _tmp_15 = _cursor.getString(_cursorIndexOfPersonaUuid);
                                _tmpUser.setPersonaUuid(_tmp_15);
                            }
                            if (_cursorIndexOfWorkspaceUuid != -1) {
                                final String _tmp_16;
                                _tmp_16 = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                                _tmpUser.setWorkspaceUuid(_tmp_16);
                            }
                        }
                        final ArrayList<Persona> _tmpPersonasCollection;
                        // Users sharing a personaUuid are all given the list loaded for that key.
                        // A NULL personaUuid gets a fresh empty list.
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
                            _tmpPersonasCollection = _collectionPersonas.get(_tmpKey_3);
                        } else {
                            _tmpPersonasCollection = null;
                        }
                        final ArrayList<Persona> _tmpPersonas;
                        if (_tmpPersonasCollection == null) {
                            _tmpPersonas = new ArrayList<Persona>();
                        } else {
                            _tmpPersonas = _tmpPersonasCollection;
                        }
                        final ArrayList<Group> _tmpUserGroupsCollection;
                        // Looks up the list registered for this row's userUuid during the first
                        // pass, now filled by loadGroups.
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid_1);
                        _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_4);
                        final ArrayList<Group> _tmpUserGroups;
                        if (_tmpUserGroupsCollection == null) {
                            _tmpUserGroups = new ArrayList<Group>();
                        } else {
                            _tmpUserGroups = _tmpUserGroupsCollection;
                        }
                        // The view's user field is assigned directly, while personas and groups go
                        // through setters.
                        _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpPersonas);
                        _item_1.setUserGroups(_tmpUserGroups);
                        _tmpUserViewsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor even if building a view throws. The lists already filled in _map
            // keep whatever views were added before the failure.
            _cursor.close();
        }
    }

    /**
     * Synchronous counterpart of observeWorkspaceDetail. It runs the same query and the same
     * two-pass assembly once on the calling thread, and returns null when no row has this
     * workspaceUuid.
     */
    @Override
    public WorkspaceDetailView findWorkspaceDetail(String workspaceUuid) {
        final String _sql = "select * from WorkspaceDetail where workspaceUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workspaceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workspaceUuid);
        }
        // Checked after binding but before the query runs, so a call from inside a suspending
        // transaction fails without touching the cursor.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
            final int _cursorIndexOfWorkspaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceToken");
            final int _cursorIndexOfColorPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "colorPalette");
            final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
            final int _cursorIndexOfWorkspacePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacePlan");
            final ArrayMap<String, ArrayList<UserView>> _collectionUsers = new ArrayMap<String, ArrayList<UserView>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
                    ArrayList<UserView> _tmpRelation = _collectionUsers.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<UserView>();
                        _collectionUsers.put(_tmpKey, _tmpRelation);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            // Must run before the first row is mapped, since the view takes the list that
            // loadUsers fills for the row's userUuid.
            loadUsers(_collectionUsers);
            final WorkspaceDetailView _result;
            if (_cursor.moveToFirst()) {
                final WorkspaceDetail _tmpWorkspaceDetail;
                // As in the observed version, the detail is null only when all five columns are
                // NULL, yet a WorkspaceDetailView is still returned for that row.
                if (_cursor.isNull(_cursorIndexOfWorkspaceUuid) && _cursor.isNull(_cursorIndexOfWorkspaceToken) && _cursor.isNull(_cursorIndexOfColorPalette) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfWorkspacePlan)) {
                    _tmpWorkspaceDetail = null;
                } else {
                    _tmpWorkspaceDetail = new WorkspaceDetail();
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                    _tmpWorkspaceDetail.setWorkspaceUuid(_tmp);
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfWorkspaceToken);
                    _tmpWorkspaceDetail.setWorkspaceToken(_tmp_1);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfColorPalette);
                    _tmpWorkspaceDetail.setColorPalette(colorPaletteConverter.convert(_tmp_2));
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfUserUuid);
                    _tmpWorkspaceDetail.setUserUuid(_tmp_4);
                    final String _tmp_5;
                    _tmp_5 = _cursor.getString(_cursorIndexOfWorkspacePlan);
                    _tmpWorkspaceDetail.setWorkspacePlan(workspacePlanConverter.convert(_tmp_5));
                }
                final ArrayList<UserView> _tmpUsersCollection;
                if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                    _tmpUsersCollection = _collectionUsers.get(_tmpKey_1);
                } else {
                    _tmpUsersCollection = null;
                }
                final ArrayList<UserView> _tmpUsers;
                if (_tmpUsersCollection == null) {
                    _tmpUsers = new ArrayList<UserView>();
                } else {
                    _tmpUsers = _tmpUsersCollection;
                }
                _result = new WorkspaceDetailView();
                _result.workspaceDetail = _tmpWorkspaceDetail;
                _result.setUsers(_tmpUsers);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Unlike the LiveData version, the pooled query is released as soon as this single
            // read finishes, and the cursor is closed first, in the same finally block.
            _cursor.close();
            _statement.release();
        }
    }
}
