package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.constant.CacheNameContent;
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
import com.l4b.app.repository.db.converter.JsonArrayConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelLegalCase;
import com.l4b.app.repository.models.ChannelLegalDeal;
import com.l4b.app.repository.models.ChannelSetting;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentStatus;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Each write runs in a transaction of its own or of the default body it wraps. Reads build
 * entities column by column through the converter fields.
 */
public final class ContentDaoImpl implements ContentRepository {
  /**
   * Converter instances belong to this DAO and are shared by every read and write in it.
   */
  public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public final ReactionsConverter reactionsConverter = new ReactionsConverter();

  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  public final JsonArrayConverter jsonArrayConverter = new JsonArrayConverter();

  public final ChannelAccessTypeConverter channelAccessTypeConverter = new ChannelAccessTypeConverter();

  public final ChannelMemberStateConverter channelMemberStateConverter = new ChannelMemberStateConverter();

  public final ChannelStateConverter channelStateConverter = new ChannelStateConverter();

  public final ChannelTypeConverter channelTypeConverter = new ChannelTypeConverter();

  public final ChannelSettingConverter channelSettingConverter = new ChannelSettingConverter();

  public final ChannelVisibilityTypeConverter channelVisibilityTypeConverter = new ChannelVisibilityTypeConverter();

  public final ChannelLegalCaseConverter channelLegalCaseConverter = new ChannelLegalCaseConverter();

  public final ChannelLegalDealConverter channelLegalDealConverter = new ChannelLegalDealConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;

  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public final EntityInsertionAdapter<JoinTaskUser> __insertionAdapterOfJoinTaskUser;

  public final EntityInsertionAdapter<JoinContentAttachment> __insertionAdapterOfJoinContentAttachment;

  public final EntityInsertionAdapter<JoinTaskAttachment> __insertionAdapterOfJoinTaskAttachment;

  public final SharedSQLiteStatement __preparedStmtOfUpdateReactionCount;

  public final SharedSQLiteStatement __preparedStmtOfSaveReactions;

  public final SharedSQLiteStatement __preparedStmtOfSetDeletedFlag;

  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Binds the flag as 1 or 0 at index 1 and the uuid at index 2. This order must match the
   * placeholders of the shared statement.
   */
  @Override
  public void setFlag(String uuid, boolean deleted) {
    // Throws when called from a coroutine context inherited from a suspending transaction, where a
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeletedFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleted ? 1 : 0);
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
      // Runs in finally after endTransaction, so the shared statement returns to its pool even
      // when the update throws.
      __preparedStmtOfSetDeletedFlag.release(_stmt);
    }
  }

  /**
   * The reactions are stored as the string from reactionsConverter at index 1, with the uuid at
   * index 2. A null conversion result is bound as NULL.
   */
  @Override
  public void saveReactions(String uuid, Reactions reactions) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveReactions.acquire();
    int _argIndex = 1;
    final String _tmp = reactionsConverter.convert(reactions);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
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
      __preparedStmtOfSaveReactions.release(_stmt);
    }
  }

  /**
   * Stores count as given, with no range check. Index 1 is the count and index 2 the uuid.
   */
  @Override
  public void updateReactionCount(String uuid, int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReactionCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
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
      __preparedStmtOfUpdateReactionCount.release(_stmt);
    }
  }

  /**
   * Returns the first matching row only, or null when none matches. A null argument binds SQL
   * NULL, and an = comparison with NULL never matches, so any null argument returns null.
   */
  @Override
  public CacheContent getCacheContentByChannel(String name, String channelUuid, String contentUuid) {
    final String _sql = "select * from CacheContent where name = ? and  + channelUuid = ? and contentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    _argIndex = 3;
    if (contentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the batch loaders, a missing column here throws instead of yielding null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
      final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
      final CacheContent _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // id is a nullable Integer, so a NULL column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpContentUuid;
        _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
        final String _tmpChannelUuid;
        _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
        _result = new CacheContent(_tmpId,_tmpName,_tmpContentUuid,_tmpChannelUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the shared pool even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the ContentStatus rows whose reference equals that list's key.
   * Lists are only appended to, never cleared. Keys without rows keep their lists unchanged, and
   * an empty map returns before any query runs.
   */
  public final void __fetchRelationshipContentStatus(
      ArrayMap<String, ArrayList<ContentStatus>> _map) throws JSONException {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 bind arguments.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ContentStatus>> _tmpInnerMap = new ArrayMap<String, ArrayList<ContentStatus>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // With 2500 keys this loop makes recursive calls of 999, 999 and 502 keys. Each inner map
      // holds at most 999 keys, so the recursion goes only one level deep.
      while (_mapIndex < _limit) {
        // The inner map holds the caller's own lists, not copies, so rows added in the recursive
        // call end up in the values of _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipContentStatus(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ContentStatus>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, which is 502 keys in the 2500 example. Without it those keys
      // would get no rows.
      if (_tmpIndex > 0) {
        __fetchRelationshipContentStatus(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`name`,`colour`,`accessible`,`accessibleContentStatuses`,`iconUrl`,`reference` FROM `ContentStatus` WHERE `reference` IN (");
    final int _inputSize = __mapKeySet.size();
    // With 3 keys this adds "?,?,?", so the query ends in IN (?,?,?). The loop below must then
    // bind exactly 3 values.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the IN list is the query's only parameter.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reference");
      // If the result has no reference column, no row can be matched to a key. The method then
      // returns and leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndex(_cursor, "colour");
      final int _cursorIndexOfAccessible = CursorUtil.getColumnIndex(_cursor, "accessible");
      final int _cursorIndexOfAccessibleContentStatuses = CursorUtil.getColumnIndex(_cursor, "accessibleContentStatuses");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(_cursor, "iconUrl");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndex(_cursor, "reference");
      while(_cursor.moveToNext()) {
        // Rows whose key is NULL, or whose key is not in this batch, are skipped. A key that
        // matches several rows gets all of them appended in cursor order.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ContentStatus> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpUuid;
            // A column missing from the result gives null here rather than an exception. The
            // single-row lookups behave differently because they use getColumnIndexOrThrow.
            if (_cursorIndexOfUuid == -1) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Date _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt == -1) {
              _tmpCreatedAt = null;
            } else {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = dateTypeConverter.toDate(_tmp);
            }
            final Date _tmpUpdatedAt;
            if (_cursorIndexOfUpdatedAt == -1) {
              _tmpUpdatedAt = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_1);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColour;
            if (_cursorIndexOfColour == -1) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final Boolean _tmpAccessible;
            final Integer _tmp_2;
            if (_cursorIndexOfAccessible == -1) {
              _tmp_2 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfAccessible)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfAccessible);
              }
            }
            // Keeps three states: NULL stays null, 0 becomes false and any other integer becomes
            // true.
            _tmpAccessible = _tmp_2 == null ? null : _tmp_2 != 0;
            final List<String> _tmpAccessibleContentStatuses;
            if (_cursorIndexOfAccessibleContentStatuses == -1) {
              _tmpAccessibleContentStatuses = null;
            } else {
              final String _tmp_3 = _cursor.getString(_cursorIndexOfAccessibleContentStatuses);
              _tmpAccessibleContentStatuses = jsonArrayConverter.toDate(_tmp_3);
            }
            final String _tmpIconUrl;
            if (_cursorIndexOfIconUrl == -1) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpReference;
            if (_cursorIndexOfReference == -1) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final ContentStatus _item_1 = new ContentStatus(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpColour,_tmpAccessible,_tmpAccessibleContentStatuses,_tmpIconUrl,_tmpReference);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same single-row rules as getCacheContentByChannel: the first match or null, and a null
   * argument never matches.
   */
  @Override
  public JoinTaskAttachment getJoinTaskAttachment(String taskUuid, String attachmentUuid) {
    final String _sql = "select * from JoinTaskAttachment where taskUuid = ? and attachmentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskUuid);
    }
    _argIndex = 2;
    if (attachmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attachmentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskUuid");
      final int _cursorIndexOfAttachmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUuid");
      final JoinTaskAttachment _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTaskUuid;
        _tmpTaskUuid = _cursor.getString(_cursorIndexOfTaskUuid);
        final String _tmpAttachmentUuid;
        _tmpAttachmentUuid = _cursor.getString(_cursorIndexOfAttachmentUuid);
        _result = new JoinTaskAttachment(_tmpId,_tmpTaskUuid,_tmpAttachmentUuid);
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
   * Each single insert runs in its own transaction, so it commits on its own or not at all.
   * Conflict handling comes from the insertion adapter.
   */
  @Override
  public void insertJoinContentAttachment(final JoinContentAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinContentAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJoinTaskAttachment(final JoinTaskAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinTaskAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJoinTaskUser(final JoinTaskUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinTaskUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body inside one transaction, so all its writes commit together or
   * roll back together. Inner calls that open their own transactions nest inside this one, and an
   * inner failure rolls back the whole. Unlike the single-statement methods, it makes no
   * suspending-transaction check.
   */
  @Override
  public void deleteTaskAttachments(final String taskUuid) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.deleteTaskAttachments(this, taskUuid);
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
  public void saveTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default body runs in one transaction, so the task and its workspace writes commit or fail
   * together.
   */
  @Override
  public void saveTaskInWorkspace(final Task task, final String workspaceUuid) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveTaskInWorkspace(this, task, workspaceUuid);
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

  /**
   * The default body runs in one transaction, so the user and its workspace writes commit or fail
   * together.
   */
  @Override
  public void saveUserInWorkspace(final User user, final String workspaceUuid) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveUserInWorkspace(this, user, workspaceUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the Channel rows whose uuid equals that list's key. Lists are
   * only appended to. An empty map returns before any query runs.
   */
  public final void __fetchRelationshipChannel(
      final ArrayMap<String, ArrayList<Channel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 bind arguments.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Channel>> _tmpInnerMap = new ArrayMap<String, ArrayList<Channel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Same batching as for ContentStatus: 2500 keys give calls of 999, 999 and 502, and the
      // inner maps share the caller's lists.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipChannel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Channel>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipChannel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`channelAccessType`,`channelMemberState`,`channelState`,`channelType`,`description`,`title`,`active`,`channelSetting`,`attachments`,`shouldFetch`,`visibilityType`,`role`,`legalCase`,`legalDeal`,`lastContentUpdatedAt`,`badgeCount`,`fetchedAt` FROM `Channel` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without a uuid column no row can be matched to a key, so every list stays unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // uuid is both the lookup key and a Channel field, so its index is looked up twice. Both
      // values refer to the same column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfChannelAccessType = CursorUtil.getColumnIndex(_cursor, "channelAccessType");
      final int _cursorIndexOfChannelMemberState = CursorUtil.getColumnIndex(_cursor, "channelMemberState");
      final int _cursorIndexOfChannelState = CursorUtil.getColumnIndex(_cursor, "channelState");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndex(_cursor, "channelType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfChannelSetting = CursorUtil.getColumnIndex(_cursor, "channelSetting");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndex(_cursor, "shouldFetch");
      final int _cursorIndexOfVisibilityType = CursorUtil.getColumnIndex(_cursor, "visibilityType");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
      final int _cursorIndexOfLegalCase = CursorUtil.getColumnIndex(_cursor, "legalCase");
      final int _cursorIndexOfLegalDeal = CursorUtil.getColumnIndex(_cursor, "legalDeal");
      final int _cursorIndexOfLastContentUpdatedAt = CursorUtil.getColumnIndex(_cursor, "lastContentUpdatedAt");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndex(_cursor, "badgeCount");
      final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndex(_cursor, "fetchedAt");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Channel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Channel _item_1;
            final String _tmpUuid;
            if (_cursorIndexOfUuid == -1) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Date _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt == -1) {
              _tmpCreatedAt = null;
            } else {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = dateTypeConverter.toDate(_tmp);
            }
            final Date _tmpUpdatedAt;
            if (_cursorIndexOfUpdatedAt == -1) {
              _tmpUpdatedAt = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_1);
            }
            final ChannelAccessType _tmpChannelAccessType;
            if (_cursorIndexOfChannelAccessType == -1) {
              _tmpChannelAccessType = null;
            } else {
              final String _tmp_2 = _cursor.getString(_cursorIndexOfChannelAccessType);
              _tmpChannelAccessType = channelAccessTypeConverter.convert(_tmp_2);
            }
            final ChannelMemberState _tmpChannelMemberState;
            if (_cursorIndexOfChannelMemberState == -1) {
              _tmpChannelMemberState = null;
            } else {
              final String _tmp_3 = _cursor.getString(_cursorIndexOfChannelMemberState);
              _tmpChannelMemberState = channelMemberStateConverter.convert(_tmp_3);
            }
            final ChannelState _tmpChannelState;
            if (_cursorIndexOfChannelState == -1) {
              _tmpChannelState = null;
            } else {
              final String _tmp_4 = _cursor.getString(_cursorIndexOfChannelState);
              _tmpChannelState = channelStateConverter.convert(_tmp_4);
            }
            final ChannelType _tmpChannelType;
            if (_cursorIndexOfChannelType == -1) {
              _tmpChannelType = null;
            } else {
              final String _tmp_5 = _cursor.getString(_cursorIndexOfChannelType);
              _tmpChannelType = channelTypeConverter.convert(_tmp_5);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpActive;
            final Integer _tmp_6;
            if (_cursorIndexOfActive == -1) {
              _tmp_6 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfActive);
              }
            }
            // Same three-state mapping as accessible: NULL stays null, 0 is false and anything
            // else is true.
            _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
            final ChannelSetting _tmpChannelSetting;
            if (_cursorIndexOfChannelSetting == -1) {
              _tmpChannelSetting = null;
            } else {
              final String _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
              _tmpChannelSetting = channelSettingConverter.convert(_tmp_7);
            }
            final List<Attachment> _tmpAttachments;
            if (_cursorIndexOfAttachments == -1) {
              _tmpAttachments = null;
            } else {
              final String _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = attachmentsConverter.stringToList(_tmp_8);
            }
            final boolean _tmpShouldFetch;
            // shouldFetch is a primitive, so a missing column reads as 0 and gives false, never
            // null.
            final int _tmp_9;
            if (_cursorIndexOfShouldFetch == -1) {
              _tmp_9 = 0;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfShouldFetch);
            }
            _tmpShouldFetch = _tmp_9 != 0;
            final ChannelVisibilityType _tmpVisibilityType;
            if (_cursorIndexOfVisibilityType == -1) {
              _tmpVisibilityType = null;
            } else {
              final String _tmp_10 = _cursor.getString(_cursorIndexOfVisibilityType);
              _tmpVisibilityType = channelVisibilityTypeConverter.convert(_tmp_10);
            }
            final ChannelFollowerRole _tmpRole;
            if (_cursorIndexOfRole == -1) {
              _tmpRole = null;
            } else {
              final String _tmp_11 = _cursor.getString(_cursorIndexOfRole);
              _tmpRole = channelFollowerRoleConverter.convert(_tmp_11);
            }
            final ChannelLegalCase _tmpLegalCase;
            if (_cursorIndexOfLegalCase == -1) {
              _tmpLegalCase = null;
            } else {
              final String _tmp_12 = _cursor.getString(_cursorIndexOfLegalCase);
              _tmpLegalCase = channelLegalCaseConverter.stringToChannelLegalCase(_tmp_12);
            }
            final ChannelLegalDeal _tmpLegalDeal;
            if (_cursorIndexOfLegalDeal == -1) {
              _tmpLegalDeal = null;
            } else {
              final String _tmp_13 = _cursor.getString(_cursorIndexOfLegalDeal);
              _tmpLegalDeal = channelLegalDealConverter.stringToChannelLegalDeal(_tmp_13);
            }
            final Date _tmpLastContentUpdatedAt;
            if (_cursorIndexOfLastContentUpdatedAt == -1) {
              _tmpLastContentUpdatedAt = null;
            } else {
              final Long _tmp_14;
              if (_cursor.isNull(_cursorIndexOfLastContentUpdatedAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getLong(_cursorIndexOfLastContentUpdatedAt);
              }
              _tmpLastContentUpdatedAt = dateTypeConverter.toDate(_tmp_14);
            }
            final int _tmpBadgeCount;
            final int _tmp_15;
            // badgeCount is a primitive int and falls back to 0 when the column is absent.
            if (_cursorIndexOfBadgeCount == -1) {
              _tmp_15 = 0;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfBadgeCount);
            }
            _tmpBadgeCount = _tmp_15;
            final Date _tmpFetchedAt;
            if (_cursorIndexOfFetchedAt == -1) {
              _tmpFetchedAt = null;
            } else {
              final Long _tmp_16;
              if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getLong(_cursorIndexOfFetchedAt);
              }
              _tmpFetchedAt = dateTypeConverter.toDate(_tmp_16);
            }
            _item_1 = new Channel(_tmpUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmpChannelAccessType,_tmpChannelMemberState,_tmpChannelState,_tmpChannelType,_tmpDescription,_tmpTitle,_tmpActive,_tmpChannelSetting,_tmpAttachments,_tmpShouldFetch,_tmpVisibilityType,_tmpRole,_tmpLegalCase,_tmpLegalDeal,_tmpLastContentUpdatedAt,_tmpBadgeCount,_tmpFetchedAt);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Only the uuid is bound, at index 1. The shared statement is released even if the delete
   * throws.
   */
  @Override
  public void deleteUser(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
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
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * All writes made by the default body share this transaction and are rolled back together if any
   * of them throws.
   */
  @Override
  public void saveCacheNameContents(final String cacheName, final CacheNameContent content,
      final List<Content> contents, final String workspace) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveCacheNameContents(this, cacheName, content, contents, workspace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction rule as saveCacheNameContents. The deleteAll flag is only passed
   * through to the default body.
   */
  @Override
  public void saveCacheNameContentsWithFlag(final String cacheName, final CacheNameContent content,
      final List<Content> contents, final boolean deleteAll, final String workspace) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveCacheNameContentsWithFlag(this, cacheName, content, contents, deleteAll, workspace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default body runs in one transaction, so the attachment writes for uuid commit or fail as
   * one.
   */
  @Override
  public void saveContentAttachment(final String uuid, final Attachment attachment) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveContentAttachment(this, uuid, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default body runs in one transaction, so the reaction change for uuid commits or fails as
   * one.
   */
  @Override
  public void saveReaction(final String uuid, final Reaction reaction) {
    __db.beginTransaction();
    try {
      ContentDao.DefaultImpls.saveReaction(this, uuid, reaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
