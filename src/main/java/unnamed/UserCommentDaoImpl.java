/*
 * Implements CommentStore on a Room database. Four insert-or-replace adapters and two shared
 * delete statements write Comment, User, Persona and Attachment rows, and each single save or
 * delete runs in its own transaction. The three composite saves wrap the CommentStoreDefaults
 * logic in one outer transaction. Reading goes through observeComments, which returns LiveData
 * that re-runs its query when any of five tables changes. For each result it gathers the distinct
 * user keys and calls loadUserViews, which calls loadPersonasForUsers and loadGroupsForUsers; each
 * loader fills lists the caller has already placed in an ArrayMap keyed by the lookup value.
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
import com.l4b.app.repository.models.Comment;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.CommentWithUser;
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
 * Holds one adapter or prepared statement per kind of write and reuses them across calls. Every
 * field is set once, at declaration or in the constructor, and is only read afterwards, so an
 * instance stays tied to the RoomDatabase it was built with.
 */
public final class UserCommentDaoImpl implements CommentStore {
  /**
   * Every query, shared statement and transaction in this class goes through this database, and
   * the adapters and delete statements are built against it.
   */
  public final RoomDatabase __db;

  /**
   * Writes Comment rows for saveComment; the SQL and the order of its eight placeholders are
   * defined in the constructor.
   */
  public final EntityInsertionAdapter<Comment> __insertionAdapterOfComment;

  /**
   * Writes User rows for saveUser, with thirteen placeholders.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Writes Persona rows for savePersona, with eleven placeholders.
   */
  public final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;

  /**
   * Writes Attachment rows for saveAttachment, with twelve placeholders.
   */
  public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  /**
   * Turns a Date into a Long timestamp with toTimestamp when binding and back with toDate when
   * reading. This one instance serves every createdAt and updatedAt column of all four tables, so
   * both directions always use the same converter.
   */
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * Packs an attachment list into a single text column with listToString for comments and
   * personas, and unpacks it with stringToList when comments, personas and groups are read.
   */
  public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

  /**
   * Maps a user's role to stored text and back; the User adapter writes with it and loadUserViews
   * reads with it.
   */
  public final UserRoleConverter __userRoleConverter = new UserRoleConverter();

  /**
   * This converter and the next four turn the attachment's category, type, state, metadata and
   * qualities into text. The Attachment adapter is their only user, because no query in this class
   * reads the Attachment table.
   */
  public final AttachmentCategoryConverter __attachmentCategoryConverter = new AttachmentCategoryConverter();

  public final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();

  public final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();

  public final AttachmentMetaDataConverter __attachmentMetaDataConverter = new AttachmentMetaDataConverter();

  public final AttachmentQualitiesConverter __attachmentQualitiesConverter = new AttachmentQualitiesConverter();

  /**
   * Together with the next converter, this turns the attachment's parent type and parent object
   * into text for the tenth and twelfth placeholders of the Attachment insert.
   */
  public final ParentObjectTypeConverter __parentObjectTypeConverter = new ParentObjectTypeConverter();

  public final ParentObjectConverter __parentObjectConverter = new ParentObjectConverter();

  /**
   * Reusable delete-by-content statement. acquire hands out the cached statement when it is free
   * and release gives it back, so each use in deleteContentComments must pair the two.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCommentsByContent;

  /**
   * Reusable delete-by-user statement, paired with acquire and release in the same way by
   * deleteUser.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Builds the adapters and shared statements but runs no SQL. Each createQuery text is only asked
   * for when its adapter or statement is first acquired.
   */
  public UserCommentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Maps a Comment to its eight placeholders. Because the insert is INSERT OR REPLACE, a row
    // that collides with an existing key constraint replaces the stored row instead of making the
    // save fail.
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Comment` (`uuid`,`createdAt`,`updatedAt`,`comment`,`attachments`,`owner`,`contentUuid`,`userUuid`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Comment value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // The null check is on the converter's result, not on the Date, so a null createdAt stores
        // NULL as long as toTimestamp returns null for it.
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
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
        // The whole attachment list becomes one string; a null result from listToString stores
        // NULL in the attachments column.
        final String _tmp_2 = __attachmentsConverter.listToString(value.getAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // owner is a nullable Boolean stored as 1, 0 or NULL: true binds 1, false binds 0 and null
        // binds NULL. This keeps an unknown value distinct from false when it is read back.
        final Integer _tmp_3;
        if (value.getOwner() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOwner() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getContentUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentUuid());
        }
        if (value.getUserUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserUuid());
        }
      }
    };
    // Maps a User to thirteen placeholders under the same replace-on-conflict rule as the Comment
    // adapter.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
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
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        // The role is stored as whatever text the role converter returns, and a null result stores
        // NULL.
        final String _tmp_2 = __userRoleConverter.convert(value.getRole());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final Integer _tmp_3;
        // active follows the same 1, 0 or NULL encoding as a comment's owner.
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
        // deleted is a primitive boolean, so it is always bound as 1 or 0 and this adapter never
        // stores NULL for it.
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
    // Maps a Persona to eleven placeholders; its attachments use the same list converter as a
    // comment's.
    this.__insertionAdapterOfPersona = new EntityInsertionAdapter<Persona>(__db) {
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
        // showContactDetails uses the 1, 0 or NULL encoding, so an unset preference survives a
        // save and reload as null.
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
        final String _tmp_3 = __attachmentsConverter.listToString(value.getAttachments());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    // Maps an Attachment to twelve placeholders. Most non-string fields pass through their own
    // converter, and a null result from any converter stores NULL.
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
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
        final String _tmp_2 = __attachmentCategoryConverter.convert(value.getCategory());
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
        final String _tmp_3 = __attachmentTypeConverter.convert(value.getAttachmentType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __attachmentStateConverter.convert(value.getAttachmentState());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __attachmentMetaDataConverter.convert(value.getAttachmentMetaData());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __attachmentQualitiesConverter.convert(value.getQualities());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __parentObjectTypeConverter.convert(value.getParentObjectType());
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
        final String _tmp_8 = __parentObjectConverter.convert(value.getParentObject());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
      }
    };
    // Deletes every comment of one content. If the argument is null it binds NULL, and since
    // contentUuid = NULL is never true in SQL, nothing is deleted.
    this.__preparedStmtOfDeleteCommentsByContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Comment where contentUuid = ?";
        return _query;
      }
    };
    // Deletes the User row with the given uuid. A null uuid likewise matches no row.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from User where userUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveAttachment(final Attachment attachment) {
    // Room check that rejects this blocking write when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveComment(final Comment comment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComment.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public void saveUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUserInWorkspace(final User user, final String workspaceUuid) {
    __db.beginTransaction();
    try {
      CommentStore.CommentStoreDefaults.saveUserInWorkspace(UserCommentDaoImpl.this, user, workspaceUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in the map with the groups its key user belongs to, found through the
   * JoinGroupUser junction table. Keys are user uuids and their lists must already exist, because
   * rows are only appended to existing lists and never add new keys.
   */
  public final void loadGroupsForUsers(final ArrayMap<String, ArrayList<Group>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs and every list stays as it was.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once and a new map is started, so no inner map goes over the
        // 999-key limit and each recursive call skips this branch.
        if (_tmpIndex == 999) {
          loadGroupsForUsers(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. It is skipped when the key count is an exact multiple of 999, because
      // the last full batch was already sent.
      if (_tmpIndex > 0) {
        loadGroupsForUsers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the group columns plus the junction's userUuid, so each row says which user it
    // belongs to. A group shared by three requested users comes back as three rows.
    _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, so three keys give IN (?,?,?). The keys are then bound in set
    // order starting at index 1, which matches the placeholders one for one.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL, and IN never matches NULL, so that key's list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction's userUuid is the seventh selected column.
      final int _cursorIndexOfUserUuid = 6;
      // Each index is -1 when its column is missing from the result. The matching Group field is
      // then left at its default instead of throwing.
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      while (_cursor.moveToNext()) {
        // The row's junction userUuid picks the target list, and rows for keys outside this map
        // are skipped. A user in two groups yields two rows and so two separate Group objects in
        // the same list.
        final ArrayList<Group> _tmpGroupsList = _map.get(_cursor.getString(_cursorIndexOfUserUuid));
        if (_tmpGroupsList != null) {
          final Group _item_1;
          _item_1 = new Group();
          if (_cursorIndexOfGroupUuid != -1) {
            final String _tmpGroupUuid;
            _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            _item_1.setGroupUuid(_tmpGroupUuid);
          }
          if (_cursorIndexOfCreatedAt != -1) {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // A NULL timestamp becomes a null Long and is still passed to toDate; whatever the
            // converter returns for null is set on the group.
            _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
            _item_1.setCreatedAt(_tmpCreatedAt);
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
          }
          if (_cursorIndexOfTitle != -1) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
          }
          if (_cursorIndexOfAttachments != -1) {
            final List<Attachment> _tmpAttachments;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            // The stored text is parsed back into a list with the same converter that wrote it.
            _tmpAttachments = __attachmentsConverter.stringToList(_tmp_2);
            _item_1.setAttachments(_tmpAttachments);
          }
          if (_cursorIndexOfWorkspaceUuid != -1) {
            final String _tmpWorkspaceUuid;
            _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
            _item_1.setWorkspaceUuid(_tmpWorkspaceUuid);
          }
          _tmpGroupsList.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so it is released even if a converter throws partway
      // through the rows.
      _cursor.close();
    }
  }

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
    // The single delete is wrapped in a transaction so that a failure rolls back through
    // endTransaction, the same way the save methods do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public void saveContentComment(final String contentUuid, final Comment comment,
      final String personaUuid) {
    __db.beginTransaction();
    try {
      CommentStore.CommentStoreDefaults.saveContentComment(UserCommentDaoImpl.this, contentUuid, comment, personaUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAllComments(final String contentUuid, final List<Comment> comments,
      final String personaUuid, final boolean replaceIfPresent) {
    __db.beginTransaction();
    try {
      CommentStore.CommentStoreDefaults.saveAllComments(UserCommentDaoImpl.this, contentUuid, comments, personaUuid, replaceIfPresent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list with the Persona rows whose uuid equals the key. In loadUserViews the keys are
   * users' personaUuid values, so each list collects the persona that user refers to.
   */
  public final void loadPersonasForUsers(final ArrayMap<String, ArrayList<Persona>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches large key sets exactly as loadGroupsForUsers does, and results reach the caller's
    // lists through the shared list objects.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPersonasForUsers(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPersonasForUsers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the Persona rows whose uuid is one of the bound keys, with one placeholder per key.
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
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
      // Finds the uuid column that rows are matched on. Without that column nothing can be keyed,
      // so the method returns, and finally still closes the cursor.
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      if (_cursorIndexOfAccountUuid == -1) {
        return;
      }
      // Looked up again to fill the persona's own uuid field; it resolves to the same index as the
      // key column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndex(_cursor, "emailAddress");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndex(_cursor, "showContactDetails");
      final int _cursorIndexOfAccountUuid_1 = CursorUtil.getColumnIndex(_cursor, "accountUuid");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      while (_cursor.moveToNext()) {
        // Rows with a NULL uuid cannot match a key and are skipped. Any other row's uuid picks its
        // list, and a key with no matching row keeps an empty list.
        if (!_cursor.isNull(_cursorIndexOfAccountUuid)) {
          final ArrayList<Persona> _tmpPersonaList = _map.get(_cursor.getString(_cursorIndexOfAccountUuid));
          if (_tmpPersonaList != null) {
            final Persona _item_1;
            _item_1 = new Persona();
            if (_cursorIndexOfUuid != -1) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _item_1.setUuid(_tmpUuid);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Date _tmpCreatedAt;
              _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
              _item_1.setCreatedAt(_tmpCreatedAt);
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
            }
            if (_cursorIndexOfPhoneNumber != -1) {
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              _item_1.setPhoneNumber(_tmpPhoneNumber);
            }
            if (_cursorIndexOfEmailAddress != -1) {
              final String _tmpEmailAddress;
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
              _item_1.setEmailAddress(_tmpEmailAddress);
            }
            if (_cursorIndexOfFirstName != -1) {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              _item_1.setFirstName(_tmpFirstName);
            }
            if (_cursorIndexOfLastName != -1) {
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              _item_1.setLastName(_tmpLastName);
            }
            if (_cursorIndexOfDisplayName != -1) {
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              _item_1.setDisplayName(_tmpDisplayName);
            }
            if (_cursorIndexOfShowContactDetails != -1) {
              final Boolean _tmpShowContactDetails;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              }
              // Turns the stored 1, 0 or NULL back into true, false or null. Any nonzero integer,
              // such as 2, also reads as true.
              _tmpShowContactDetails = _tmp_2 == null ? null : _tmp_2 != 0;
              _item_1.setShowContactDetails(_tmpShowContactDetails);
            }
            if (_cursorIndexOfAccountUuid_1 != -1) {
              final String _tmpAccountUuid;
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid_1);
              _item_1.setAccountUuid(_tmpAccountUuid);
            }
            if (_cursorIndexOfAttachments != -1) {
              final List<Attachment> _tmpAttachments;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
              // The persona's attachments are parsed back from the single text column they were
              // written to.
              _tmpAttachments = __attachmentsConverter.stringToList(_tmp_3);
              _item_1.setAttachments(_tmpAttachments);
            }
            _tmpPersonaList.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when the early return or a thrown exception ends the method.
      _cursor.close();
    }
  }

  @Override
  public void deleteContentComments(final String contentUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentsByContent.acquire();
    int _argIndex = 1;
    if (contentUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentsByContent.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommentWithUser>> observeComments(final String contentUuid) {
    // Sorting by updatedAt DESC puts the newest first. SQLite orders NULL lowest, so comments
    // without an updatedAt come last.
    final String _sql = "select * from Comment where contentUuid = ? order by updatedAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contentUuid binds NULL, which no row equals, so the LiveData emits an empty list.
    if (contentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentUuid);
    }
    // The table list covers every table the callable reads, directly or through the loaders. A
    // write to any of them makes Room re-run the callable while the LiveData is active, and true
    // marks the callable as one that runs in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Persona","JoinGroupUser","Group","User","Comment"}, true, new Callable<List<CommentWithUser>>() {
      @Override
      public List<CommentWithUser> call() {
        // Runs the comment query and the user, persona and group lookups in one transaction, so
        // all of them see the same database state. The transaction is only marked successful after
        // every row has been mapped.
        __db.beginTransaction();
        try {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // These lookups throw if a column is missing, since select * on Comment is expected to
          // return all eight columns. This differs from the loaders, which tolerate missing
          // columns.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
          final int _cursorIndexOfUserUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
          // First pass: one empty list per distinct non-null userUuid. For example, five comments
          // by two users give two keys, so loadUserViews fetches those users with one query
          // instead of one query per comment.
          final ArrayMap<String, ArrayList<UserView>> _collectionUser = new ArrayMap<String, ArrayList<UserView>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfUserUuid_1)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid_1);
              ArrayList<UserView> _tmpUserCollection = _collectionUser.get(_tmpKey);
              if (_tmpUserCollection == null) {
                _tmpUserCollection = new ArrayList<UserView>();
                _collectionUser.put(_tmpKey, _tmpUserCollection);
              }
            }
          }
          // Rewinds to before the first row so that the second pass's first moveToNext lands on
          // row 0. Without it the cursor would already be past the end and the result would be
          // empty.
          _cursor.moveToPosition(-1);
          loadUserViews(_collectionUser);
          // Sized to the row count, because every row, including an all-NULL one, adds exactly one
          // CommentWithUser.
          final List<CommentWithUser> _result = new ArrayList<CommentWithUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Comment _item;
            // If every column of the row is NULL the comment is null, but the row still produces a
            // CommentWithUser.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfContentUuid) && _cursor.isNull(_cursorIndexOfUserUuid_1)) {
              _item = null;
            } else {
              _item = new Comment();
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _item.setUuid(_tmpUuid);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Date _tmpCreatedAt;
              _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
              _item.setCreatedAt(_tmpCreatedAt);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              _item.setComment(_tmpComment);
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentsConverter.stringToList(_tmp_2);
              _item.setAttachments(_tmpAttachments);
              final Boolean _tmpOwner;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfOwner);
              }
              // owner is decoded with the same 1, 0 or NULL rule used for other nullable booleans.
              _tmpOwner = _tmp_3 == null ? null : _tmp_3 != 0;
              _item.setOwner(_tmpOwner);
              final String _tmpContentUuid;
              _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
              _item.setContentUuid(_tmpContentUuid);
              final String _tmpUserUuid;
              _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid_1);
              _item.setUserUuid(_tmpUserUuid);
            }
            ArrayList<UserView> _tmpUserCollection_1;
            // Comments by the same user receive the same list instance from the map. A user with
            // no stored row still has the empty list created in the first pass, and a NULL
            // userUuid gets a fresh empty list, so the pair never holds a null list.
            if (!_cursor.isNull(_cursorIndexOfUserUuid_1)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid_1);
              _tmpUserCollection_1 = _collectionUser.get(_tmpKey_1);
            } else {
              _tmpUserCollection_1 = null;
            }
            if (_tmpUserCollection_1 == null) {
              final ArrayList<UserView> _tmpUserCollection = new ArrayList<UserView>();
              _tmpUserCollection_1 = _tmpUserCollection;
            }
            final CommentWithUser _item_1;
            _item_1 = new CommentWithUser(_item, _tmpUserCollection_1);
            _result.add(_item_1);
          }
          // Reached only after every row has been mapped; any exception before this point makes
          // endTransaction roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
        }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list with a UserView for the User whose userUuid is the key, along with that user's
   * personas and groups. It queries User, gathers persona and user keys in a first pass, loads
   * both through the other two loaders, and then builds the views in a second pass over the same
   * cursor.
   */
  public final void loadUserViews(final ArrayMap<String, ArrayList<UserView>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999-key batching as the other loaders. Views built in the recursive calls reach the
    // caller through the shared list objects.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<UserView>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadUserViews(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadUserViews(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the User rows whose userUuid is one of the bound keys, with one placeholder per key.
    _stringBuilder.append("SELECT `userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid` FROM `User` WHERE `userUuid` IN (");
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
    // Unlike the other loaders, this one passes true for maybeCopy when running its query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndex(_cursor, "userUuid");
      // Without the userUuid column no row can be matched to a key, so the method returns and
      // finally closes the cursor.
      if (_cursorIndexOfUserUuid == -1) {
        return;
      }
      // Looked up again to fill the User's own userUuid field and to key the groups map.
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
      // Keyed by personaUuid. Users who share a persona get one list between them, so their views
      // end up holding the same list object.
      final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
      // Keyed by userUuid. Each returned row adds its key, so every user found gets a list for
      // loadGroupsForUsers to fill.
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
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid_1);
        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
        if (_tmpUserGroupsCollection == null) {
          _tmpUserGroupsCollection = new ArrayList<Group>();
          _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
        }
      }
      // Rewinds so the second pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // Both loaders fill these lists in place, and the second pass hands those same list objects
      // to the views.
      loadPersonasForUsers(_collectionPersonas);
      loadGroupsForUsers(_collectionUserGroups);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
          final ArrayList<UserView> _tmpCollection = _map.get(_cursor.getString(_cursorIndexOfUserUuid));
          if (_tmpCollection != null) {
            final User _item_1;
            // The view's user is null only if every User column is either absent from the result
            // or NULL in this row.
            final boolean _isPrimaryNull = (_cursorIndexOfUserUuid_1 == -1 || _cursor.isNull(_cursorIndexOfUserUuid_1)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive)) && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName)) && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber)) && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid)) && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid));
            if (_isPrimaryNull) {
              _item_1 = null;
            } else {
              _item_1 = new User();
              if (_cursorIndexOfUserUuid_1 != -1) {
                final String _tmpUserUuid;
                _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid_1);
                _item_1.setUserUuid(_tmpUserUuid);
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                _item_1.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                _item_1.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfCountry != -1) {
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _item_1.setCountry(_tmpCountry);
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                // Reads the stored role text back through the same converter the User adapter used
                // to write it.
                _item_1.setRole(__userRoleConverter.convert(_tmp_2));
              }
              if (_cursorIndexOfActive != -1) {
                final Boolean _tmpActive;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                }
                // Decodes active with the 1, 0 or NULL rule, so an unknown state stays null rather
                // than becoming false.
                _tmpActive = _tmp_3 == null ? null : _tmp_3 != 0;
                _item_1.setActive(_tmpActive);
              }
              if (_cursorIndexOfInvitedNumber != -1) {
                final String _tmpInvitedNumber;
                _tmpInvitedNumber = _cursor.getString(_cursorIndexOfInvitedNumber);
                _item_1.setInvitedNumber(_tmpInvitedNumber);
              }
              if (_cursorIndexOfEmail != -1) {
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _item_1.setEmail(_tmpEmail);
              }
              if (_cursorIndexOfDeleted != -1) {
                final boolean _tmpDeleted;
                final int _tmp_4;
                // deleted is read with no NULL check, which matches the write side, where it is
                // always stored as 1 or 0.
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_4 != 0;
                _item_1.setDeleted(_tmpDeleted);
              }
              if (_cursorIndexOfDisplayName != -1) {
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                _item_1.setDisplayName(_tmpDisplayName);
              }
              if (_cursorIndexOfZaarkUserNumber != -1) {
                final String _tmpZaarkUserNumber;
                _tmpZaarkUserNumber = _cursor.getString(_cursorIndexOfZaarkUserNumber);
                _item_1.setZaarkUserNumber(_tmpZaarkUserNumber);
              }
              if (_cursorIndexOfPersonaUuid != -1) {
                final String _tmpPersonaUuid;
                _tmpPersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
                _item_1.setPersonaUuid(_tmpPersonaUuid);
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                final String _tmpWorkspaceUuid;
                _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                _item_1.setWorkspaceUuid(_tmpWorkspaceUuid);
              }
            }
            ArrayList<Persona> _tmpPersonasCollection_1;
            // A user with a NULL personaUuid has no key in the persona map and gets a fresh empty
            // list.
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_2);
            } else {
              _tmpPersonasCollection_1 = null;
            }
            if (_tmpPersonasCollection_1 == null) {
              final ArrayList<Persona> _tmpPersonasCollection = new ArrayList<Persona>();
              _tmpPersonasCollection_1 = _tmpPersonasCollection;
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfUserUuid_1);
            // Looked up by the same userUuid used as the key in the first pass; the fresh list
            // covers a key that is somehow absent.
            ArrayList<Group> _tmpUserGroupsCollection_1 = _collectionUserGroups.get(_tmpKey_3);
            if (_tmpUserGroupsCollection_1 == null) {
              _tmpUserGroupsCollection_1 = new ArrayList<Group>();
            }
            // The user goes into the public user field while personas and groups are set through
            // setters. The view is then appended to the caller's list for this userUuid, which
            // observeComments pairs with each of that user's comments.
            final UserView _item = new UserView();
            _item.user = _item_1;
            _item.setPersonas(_tmpPersonasCollection_1);
            _item.setUserGroups(_tmpUserGroupsCollection_1);
            _tmpCollection.add(_item);
          }
        }
      }
    } finally {
      // The cursor is closed in finally after both passes and the loader calls, whether or not an
      // exception was thrown.
      _cursor.close();
    }
  }
}
