package unnamed;

import android.database.Cursor;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.ContentStateConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.JsonArrayConverter;
import com.l4b.app.repository.db.converter.LocationConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import org.json.JSONException;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for content tables. It loads Persona and TaskView rows into caller-owned lists keyed
 * by uuid, looks up channel-attachment links, and deletes rows by channel or by task.
 */
public final class ContentDaoImpl implements ContentRepository {
  public final RoomDatabase database;

  public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public final ChannelInfoConverter channelInfoConverter = new ChannelInfoConverter();

  public final ContentStateConverter contentStateConverter = new ContentStateConverter();

  public final ContentTypeConverter contentTypeConverter = new ContentTypeConverter();

  public final ReactionsConverter reactionsConverter = new ReactionsConverter();

  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  public final LocationConverter locationConverter = new LocationConverter();

  public final TaskStateConverter taskStateConverter = new TaskStateConverter();

  public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  public final JsonArrayConverter jsonArrayConverter = new JsonArrayConverter();

  public final SharedSQLiteStatement deleteCacheContentByName;

  public final SharedSQLiteStatement deleteJoinTaskUsersByTask;

  /**
   * Fills each list in the map with the Persona rows whose uuid equals that list's key. The
   * caller's lists are appended to in place and never cleared.
   */
  public final void loadPersonas(final ArrayMap<String, ArrayList<Persona>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns at once; no query runs and nothing is added.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.c(_mapIndex), _map.e(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPersonas(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPersonas(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, numbered from 1 in key-set iteration order; 3 keys give
    // arguments 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL, which IN never matches, so the list under that key stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without a uuid column, rows cannot be matched to keys, so nothing is added.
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose uuid is not a key of the map are skipped.
          final ArrayList<Persona> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Persona _item_1;
            _item_1 = new Persona();
            // Each column is read only if the cursor has it; an absent column leaves that Persona
            // field unset.
            if (_cursorIndexOfUuid != -1) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _item_1.setUuid(_tmpUuid);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Date _tmpCreatedAt;
              final Long _tmp;
              // A NULL column passes null to the converter instead of the 0 that getLong would
              // give.
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = dateTypeConverter.toDate(_tmp);
              _item_1.setCreatedAt(_tmpCreatedAt);
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final Date _tmpUpdatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_1);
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
              // Stored as an integer: NULL stays null, 0 is false and any other value is true.
              if (_tmp_2 == null) {
                _tmpShowContactDetails = null;
              } else {
                _tmpShowContactDetails = _tmp_2 != 0;
              }
              _item_1.setShowContactDetails(_tmpShowContactDetails);
            }
            if (_cursorIndexOfAccountUuid != -1) {
              final String _tmpAccountUuid;
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
              _item_1.setAccountUuid(_tmpAccountUuid);
            }
            if (_cursorIndexOfAttachments != -1) {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
              _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_3));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even when a converter throws.
      _cursor.close();
    }
  }

  @Override
  public void deleteTaskUsers(final String taskUuid) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteJoinTaskUsersByTask.acquire();
    int _argIndex = 1;
    if (taskUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskUuid);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete returns; if it throws, endTransaction runs without
      // this mark.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteJoinTaskUsersByTask.release(_stmt);
    }
  }

  /**
   * Returns the first row matching both uuids, or null when none match. A null argument is bound
   * as SQL NULL, and `= NULL` is never true, so the result is then null.
   */
  @Override
  public JoinChannelAttachment getJoinChannelAttachment(final String channelUuid,
      final String attachmentUuid) {
    final String _sql = "select * from JoinChannelAttachment where channelUuid = ? and attachmentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    _argIndex = 2;
    if (attachmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attachmentUuid);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
      final int _cursorIndexOfAttachmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUuid");
      final JoinChannelAttachment _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // A NULL id is kept as a null Integer rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpChannelUuid;
        _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
        final String _tmpAttachmentUuid;
        _tmpAttachmentUuid = _cursor.getString(_cursorIndexOfAttachmentUuid);
        _result = new JoinChannelAttachment(_tmpId,_tmpChannelUuid,_tmpAttachmentUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is passed back, on every path including
      // exceptions.
      _cursor.close();
      _statement.b();
    }
  }

  /**
   * Fills each list in the map with the tasks whose taskUuid is that list's key, together with
   * their user views. Lists are only appended to. If a JSONException escapes part-way, lists
   * filled by earlier batches keep their entries.
   */
  public final void loadTasks(final ArrayMap<String, ArrayList<TaskView>> _map) throws JSONException {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<TaskView>> _tmpInnerMap = new ArrayMap<String, ArrayList<TaskView>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.c(_mapIndex), _map.e(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTasks(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TaskView>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTasks(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `taskUuid`,`title`,`description`,`dueDate`,`dueTime`,`taskState`,`createdAt`,`updatedAt`,`channelUuid`,`role`,`attachments`,`responsibleUserUuid`,`responsibleUserUuids`,`userUuid`,`location` FROM `Task` WHERE `taskUuid` IN (");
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
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskUuid");
      // Without a taskUuid column, rows cannot be matched to keys, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTaskUuid = CursorUtil.getColumnIndex(_cursor, "taskUuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "dueDate");
      final int _cursorIndexOfDueTime = CursorUtil.getColumnIndex(_cursor, "dueTime");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndex(_cursor, "taskState");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndex(_cursor, "channelUuid");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfResponsibleUserUuid = CursorUtil.getColumnIndex(_cursor, "responsibleUserUuid");
      final int _cursorIndexOfResponsibleUserUuids = CursorUtil.getColumnIndex(_cursor, "responsibleUserUuids");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndex(_cursor, "userUuid");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final ArrayMap<String, ArrayList<UserView>> _collectionUser = new ArrayMap<String, ArrayList<UserView>>();
      final ArrayMap<String, ArrayList<UserView>> _collectionTask = new ArrayMap<String, ArrayList<UserView>>();
      // First pass: register every non-null userUuid and taskUuid once, each with an empty list.
      // The lists then exist before any TaskView is built, and rows that share a key share one
      // list.
      while (_cursor.moveToNext()) {
        if (! _cursor.isNull(_cursorIndexOfUserUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
          ArrayList<UserView> _tmpUserCollection = _collectionUser.get(_tmpKey);
          if (_tmpUserCollection == null) {
            _tmpUserCollection = new ArrayList<UserView>();
            _collectionUser.put(_tmpKey, _tmpUserCollection);
          }
        }
        if (! _cursor.isNull(_cursorIndexOfTaskUuid)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTaskUuid);
          ArrayList<UserView> _tmpTaskCollection = _collectionTask.get(_tmpKey_1);
          if (_tmpTaskCollection == null) {
            _tmpTaskCollection = new ArrayList<UserView>();
            _collectionTask.put(_tmpKey_1, _tmpTaskCollection);
          }
        }
      }
      // Rewind to before the first row so the next moveToNext starts again at row 0. The first
      // pass only gathered keys; this second pass builds the TaskViews.
      _cursor.moveToPosition(-1);
      // Both maps are handed on only after the first pass, when they hold every key the cursor
      // contains.
      attachUserViews(_collectionUser);
      fillUserViews(_collectionTask);
      while (_cursor.moveToNext()) {
        // Rows with a null taskUuid, or one that is not a key of the map, add nothing. A key
        // matched by several rows gets one TaskView per row, appended in cursor order.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<TaskView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final Task _item_1;
            final boolean _cursorIndexOfTaskUuidIsNull = ((_cursorIndexOfTaskUuid == -1) || _cursor.isNull(_cursorIndexOfTaskUuid));
            final boolean _cursorIndexOfTitleIsNull = ((_cursorIndexOfTitle == -1) || _cursor.isNull(_cursorIndexOfTitle));
            final boolean _cursorIndexOfDescriptionIsNull = ((_cursorIndexOfDescription == -1) || _cursor.isNull(_cursorIndexOfDescription));
            final boolean _cursorIndexOfDueDateIsNull = ((_cursorIndexOfDueDate == -1) || _cursor.isNull(_cursorIndexOfDueDate));
            final boolean _cursorIndexOfDueTimeIsNull = ((_cursorIndexOfDueTime == -1) || _cursor.isNull(_cursorIndexOfDueTime));
            final boolean _cursorIndexOfTaskStateIsNull = ((_cursorIndexOfTaskState == -1) || _cursor.isNull(_cursorIndexOfTaskState));
            final boolean _cursorIndexOfCreatedAtIsNull = ((_cursorIndexOfCreatedAt == -1) || _cursor.isNull(_cursorIndexOfCreatedAt));
            final boolean _cursorIndexOfUpdatedAtIsNull = ((_cursorIndexOfUpdatedAt == -1) || _cursor.isNull(_cursorIndexOfUpdatedAt));
            final boolean _cursorIndexOfChannelUuidIsNull = ((_cursorIndexOfChannelUuid == -1) || _cursor.isNull(_cursorIndexOfChannelUuid));
            final boolean _cursorIndexOfRoleIsNull = ((_cursorIndexOfRole == -1) || _cursor.isNull(_cursorIndexOfRole));
            final boolean _cursorIndexOfAttachmentsIsNull = ((_cursorIndexOfAttachments == -1) || _cursor.isNull(_cursorIndexOfAttachments));
            final boolean _cursorIndexOfResponsibleUserUuidIsNull = ((_cursorIndexOfResponsibleUserUuid == -1) || _cursor.isNull(_cursorIndexOfResponsibleUserUuid));
            final boolean _cursorIndexOfResponsibleUserUuidsIsNull = ((_cursorIndexOfResponsibleUserUuids == -1) || _cursor.isNull(_cursorIndexOfResponsibleUserUuids));
            final boolean _cursorIndexOfUserUuidIsNull = ((_cursorIndexOfUserUuid == -1) || _cursor.isNull(_cursorIndexOfUserUuid));
            final boolean _cursorIndexOfLocationIsNull = ((_cursorIndexOfLocation == -1) || _cursor.isNull(_cursorIndexOfLocation));
            // A Task is built when at least one of its columns is present and non-null. A row with
            // all fifteen columns null or absent yields a TaskView whose task is null.
            final boolean _containsAnyNonNull = !_cursorIndexOfTaskUuidIsNull | !_cursorIndexOfTitleIsNull | !_cursorIndexOfDescriptionIsNull | !_cursorIndexOfDueDateIsNull | !_cursorIndexOfDueTimeIsNull | !_cursorIndexOfTaskStateIsNull | !_cursorIndexOfCreatedAtIsNull | !_cursorIndexOfUpdatedAtIsNull | !_cursorIndexOfChannelUuidIsNull | !_cursorIndexOfRoleIsNull | !_cursorIndexOfAttachmentsIsNull | !_cursorIndexOfResponsibleUserUuidIsNull | !_cursorIndexOfResponsibleUserUuidsIsNull | !_cursorIndexOfUserUuidIsNull | !_cursorIndexOfLocationIsNull ;
            if (_containsAnyNonNull) {
              final Task _tmpObject;
              _tmpObject = new Task();
              if (_cursorIndexOfTaskUuid != -1) {
                final String _tmpTaskUuid;
                _tmpTaskUuid = _cursor.getString(_cursorIndexOfTaskUuid);
                _tmpObject.setTaskUuid(_tmpTaskUuid);
              }
              if (_cursorIndexOfTitle != -1) {
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _tmpObject.setTitle(_tmpTitle);
              }
              if (_cursorIndexOfDescription != -1) {
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpObject.setDescription(_tmpDescription);
              }
              if (_cursorIndexOfDueDate != -1) {
                final Date _tmpDueDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfDueDate);
                }
                _tmpDueDate = dateTypeConverter.toDate(_tmp);
                _tmpObject.setDueDate(_tmpDueDate);
              }
              if (_cursorIndexOfDueTime != -1) {
                final Date _tmpDueTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDueTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfDueTime);
                }
                _tmpDueTime = dateTypeConverter.toDate(_tmp_1);
                _tmpObject.setDueTime(_tmpDueTime);
              }
              if (_cursorIndexOfTaskState != -1) {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTaskState);
                _tmpObject.setTaskState(taskStateConverter.convert(_tmp_2));
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = dateTypeConverter.toDate(_tmp_3);
                _tmpObject.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Date _tmpUpdatedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_4);
                _tmpObject.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfChannelUuid != -1) {
                final String _tmpChannelUuid;
                _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
                _tmpObject.setChannelUuid(_tmpChannelUuid);
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfRole);
                _tmpObject.setRole(channelFollowerRoleConverter.convert(_tmp_5));
              }
              if (_cursorIndexOfAttachments != -1) {
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                _tmpObject.setAttachments(attachmentsConverter.stringToList(_tmp_6));
              }
              if (_cursorIndexOfResponsibleUserUuid != -1) {
                final String _tmpResponsibleUserUuid;
                _tmpResponsibleUserUuid = _cursor.getString(_cursorIndexOfResponsibleUserUuid);
                _tmpObject.setResponsibleUserUuid(_tmpResponsibleUserUuid);
              }
              if (_cursorIndexOfResponsibleUserUuids != -1) {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfResponsibleUserUuids);
                _tmpObject.setResponsibleUserUuids(jsonArrayConverter.toDate(_tmp_7));
              }
              if (_cursorIndexOfUserUuid != -1) {
                final String _tmpUserUuid;
                _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
                _tmpObject.setUserUuid(_tmpUserUuid);
              }
              if (_cursorIndexOfLocation != -1) {
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                _tmpObject.setLocation(locationConverter.stringToLocation(_tmp_8));
              }
              _item_1 = _tmpObject;
            } else {
              _item_1 = null;
            }
            final ArrayList<UserView> _tmpUserCollection_1;
            if (! _cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpUserCollection_1 = _collectionUser.get(_cursor.getString(_cursorIndexOfUserUuid));
            } else {
              _tmpUserCollection_1 = null;
            }
            ArrayList<UserView> _tmpUserViews = _tmpUserCollection_1;
            // A null userUuid, or one not in the map, gets a fresh empty list, so TaskView never
            // receives null here. Such a list is not shared with any other row.
            if (_tmpUserViews == null) {
              _tmpUserViews = new ArrayList<UserView>();
            }
            final ArrayList<UserView> _tmpTaskCollection_1;
            if (! _cursor.isNull(_cursorIndexOfTaskUuid)) {
              _tmpTaskCollection_1 = _collectionTask.get(_cursor.getString(_cursorIndexOfTaskUuid));
            } else {
              _tmpTaskCollection_1 = null;
            }
            ArrayList<UserView> _tmpUser = _tmpTaskCollection_1;
            // Same rule for the per-task list: never null, and fresh and unshared when taskUuid is
            // null.
            if (_tmpUser == null) {
              _tmpUser = new ArrayList<UserView>();
            }
            _tmpRelation.add(new TaskView(_item_1,_tmpUserViews,_tmpUser));
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even when a converter throws part-way through either
      // pass.
      _cursor.close();
    }
  }

  /**
   * Same shape as deleteTaskUsers: bind the argument, run the delete in a transaction, and release
   * the statement in finally.
   */
  @Override
  public void deleteCacheContents(final String channelUuid) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCacheContentByName.acquire();
    int _argIndex = 1;
    if (channelUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelUuid);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCacheContentByName.release(_stmt);
    }
  }
}
