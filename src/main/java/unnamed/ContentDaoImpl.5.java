package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Room DAO for content, cache entries, tasks and their attachments. Reads attach relation lists by
 * running a second query per related table.
 */
public final class ContentDaoImpl implements ContentRepository {
  /**
   * Each converter is a single instance shared by every read this DAO makes.
   */
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public final ChannelInfoConverter __channelInfoConverter = new ChannelInfoConverter();

  public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

  public final UserRoleConverter __userRoleConverter = new UserRoleConverter();

  public final TaskStateConverter __taskStateConverter = new TaskStateConverter();

  public final ChannelFollowerRoleConverter __channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<JoinTaskAttachment> __insertionAdapterOfJoinTaskAttachment;

  public final EntityInsertionAdapter<JoinContentAttachment> __insertionAdapterOfJoinContentAttachment;

  public final EntityInsertionAdapter<JoinChannelAttachment> __insertionAdapterOfJoinChannelAttachment;

  public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  public final EntityInsertionAdapter<CacheContent> __insertionAdapterOfCacheContent;

  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final SharedSQLiteStatement __preparedStmtOfSetActiveFlag;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCacheContentByChannelAndName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTasksByChannel;

  @Override
  public void saveChannelAttachment(final String id,
      final Attachment attachment) {
    // The interface default may perform several writes. Running it in one transaction means they
    // all commit or none do.
    __db.beginTransaction();
    try {
      // If the default implementation throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the work back.
      ContentDao.DefaultImpls.saveChannelAttachment(this, id, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setActiveFlag(final String id, final boolean active) {
    // This is a blocking call. Room rejects it when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must be released after each call so the next
    // caller can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveFlag.acquire();
    // SQLite has no boolean type, so active is stored as 1 or 0.
    _stmt.bindLong(1, (long) (active ? 1 : 0));
    // A null id binds NULL. In a comparison that matches no row, so nothing is updated.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    // Writing inside a transaction lets observers such as observeCacheContents be refreshed after
    // it ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the statement is returned even when the update throws.
      __preparedStmtOfSetActiveFlag.release(_stmt);
    }
  }

  @Override
  public int deleteTasksByChannel(final String channelUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTasksByChannel.acquire();
    if (channelUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelUuid);
    }
    __db.beginTransaction();
    final int _result;
    try {
      // The count of deleted rows is returned; 0 means nothing matched the channel.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTasksByChannel.release(_stmt);
    }
    return _result;
  }

  @Override
  public int deleteCacheContentByChannelAndName(final String channelUuid, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheContentByChannelAndName.acquire();
    if (channelUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelUuid);
    }
    // Both values are needed to match a row. If either is null, the NULL binding matches no row.
    if (name == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, name);
    }
    __db.beginTransaction();
    final int _result;
    try {
      // Returns how many cache rows were removed.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCacheContentByChannelAndName.release(_stmt);
    }
    return _result;
  }

  public final void __fetchRelationshipGroups(final ArrayMap<String, ArrayList<Group>> _map) {
    // An empty key set returns at once without querying.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The batch map holds the caller's own list objects, so rows added during a batch fetch
        // land directly in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipGroups(_tmpInnerMap);
          // A fresh map is started for each batch. The previous one is not reused after it has
          // been passed to the recursive call.
          _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the last, partial batch. With a limit of 999, 2,500 keys go out as 999, 999 and
      // 502.
      if (_tmpIndex > 0) {
        __fetchRelationshipGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key. Three keys give "IN (?,?,?)" and an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL. `IN` never matches NULL, so that key yields no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Index 6 is the junction's userUuid, the seventh selected column, counting from 0 after the
      // six Group columns. Each row is grouped by this key.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        // A row whose key is not in the map is skipped.
        if (_tmpRelation != null) {
          final Group _item_1 = new Group();
          // getColumnIndex returns -1 for an absent column. In that case the setter is skipped and
          // the Group keeps its default.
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
            // The stored string goes to the converter even when it is NULL.
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            _item_1.setAttachments(__attachmentsConverter.stringToList(_tmp_2));
          }
          if (_cursorIndexOfWorkspaceUuid != -1) {
            _item_1.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void saveJoinContentAttachment(final String id, final Attachment attachment) {
    __db.beginTransaction();
    try {
      // Like saveChannelAttachment, this wraps the interface default so its writes commit
      // together.
      ContentDao.DefaultImpls.saveJoinContentAttachment(this, id, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContentView>> observeCacheContents(final String uuid, final String name) {
    // name binds the first placeholder and uuid the second, the reverse of the parameter order.
    final String _sql = "select * from CacheContent cc join Content c on cc.contentUuid = c.uuid where cc.name =? and cc.channelUuid = ? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The LiveData re-runs the query when any listed table changes. This includes tables read only
    // by the relation fetches, such as Group and Task.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        // Passing true allows the result to be copied into memory before the cursor is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        final List<ContentView> _result;
        try {
          // Unlike getColumnIndex in the relation fetch, a missing column here throws instead of
          // returning -1.
          final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfChannelUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
          final int _cursorIndexOfChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelInfo");
          final int _cursorIndexOfContentState = CursorUtil.getColumnIndexOrThrow(_cursor, "contentState");
          final int _cursorIndexOfContentStateReason = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStateReason");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStatus");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIncidentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "incidentDate");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfSubContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "subContentType");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfVehicleRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleRegistration");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAbuseReports = CursorUtil.getColumnIndexOrThrow(_cursor, "abuseReports");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
          final int _cursorIndexOfAbuseReported = CursorUtil.getColumnIndexOrThrow(_cursor, "abuseReported");
          final int _cursorIndexOfRecentComments = CursorUtil.getColumnIndexOrThrow(_cursor, "recentComments");
          final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfExpandable = CursorUtil.getColumnIndexOrThrow(_cursor, "expandable");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfShouldFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFetch");
          final int _cursorIndexOfTaskUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskUuid");
          final int _cursorIndexOfPublisherType = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherType");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
          // Each map holds one list per distinct key, and every row with that key receives the
          // same list instance.
          final ArrayMap _collectionStatusList = new ArrayMap<>();
          final ArrayMap _collectionAuthor = new ArrayMap<>();
          final ArrayMap _collectionGroups = new ArrayMap<>();
          final ArrayMap _collectionTasks = new ArrayMap<>();
          // The first pass only collects distinct relation keys, so each related table is queried
          // once for the whole result instead of once per row.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfContentStatus);
              if ((ArrayList) _collectionStatusList.get(_tmpKey) == null) {
                _collectionStatusList.put(_tmpKey, new ArrayList<>());
              }
            }
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
              if ((ArrayList) _collectionAuthor.get(_tmpKey_1) == null) {
                _collectionAuthor.put(_tmpKey_1, new ArrayList<>());
              }
            }
            if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfChannelUuid);
              if ((ArrayList) _collectionGroups.get(_tmpKey_2) == null) {
                _collectionGroups.put(_tmpKey_2, new ArrayList<>());
              }
            }
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskUuid);
              if ((ArrayList) _collectionTasks.get(_tmpKey_3) == null) {
                _collectionTasks.put(_tmpKey_3, new ArrayList<>());
              }
            }
          }
          // Rewinds to before the first row so the second loop starts at row 0; without it the
          // loop would see no rows after the first pass.
          _cursor.moveToPosition(-1);
          // All four relation maps must be filled before the second pass, which reads those same
          // lists by key.
          __fetchRelationshipContentStatus(_collectionStatusList);
          __fetchRelationshipAuthor(_collectionAuthor);
          __fetchRelationshipGroups(_collectionGroups);
          __fetchRelationshipTasks(_collectionTasks);
          // Capacity is the row count, because every row adds exactly one ContentView, even when
          // its Content is null.
          _result = new ArrayList<ContentView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Content _tmpContent;
            // Content is built only if at least one of its columns is non-null; a row where every
            // Content column is NULL gets a null Content, while its four relation lists are still
            // attached.
            if (! (_cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
              _tmpContent = new Content();
              _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
              _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpContent.setCreatedAt(__dateTypeConverter.toDate(_tmp));
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpContent.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
              _tmpContent.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
              _tmpContent.setChannelInfo(__channelInfoConverter.convert(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
              _tmpContent.setContentState(__contentStateConverter.convert(_tmp_3));
              _tmpContent.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
              _tmpContent.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
              // A nullable integer becomes a Boolean. NULL stays null, 0 is false, and any other
              // value is true.
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              final Boolean _tmp_5;
              if (_tmp_4 == null) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _tmp_4 != 0;
              }
              _tmpContent.setDeleted(_tmp_5);
              _tmpContent.setDescription(_cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfIncidentDate);
              }
              _tmpContent.setIncidentDate(__dateTypeConverter.toDate(_tmp_6));
              final Double _tmp_7;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpContent.setLat(_tmp_7);
              final Double _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getDouble(_cursorIndexOfLng);
              }
              _tmpContent.setLng(_tmp_8);
              _tmpContent.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
              _tmpContent.setSubContentType(_cursor.getString(_cursorIndexOfSubContentType));
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfContentType);
              _tmpContent.setContentType(__contentTypeConverter.convert(_tmp_9));
              _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
              _tmpContent.setReactions(__reactionsConverter.convert(_tmp_10));
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfComments);
              }
              _tmpContent.setComments(_tmp_11);
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfAbuseReports)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfAbuseReports);
              }
              _tmpContent.setAbuseReports(_tmp_12);
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfOwner);
              }
              final Boolean _tmp_14;
              if (_tmp_13 == null) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _tmp_13 != 0;
              }
              _tmpContent.setOwner(_tmp_14);
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfFollowing)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfFollowing);
              }
              final Boolean _tmp_16;
              if (_tmp_15 == null) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _tmp_15 != 0;
              }
              _tmpContent.setFollowing(_tmp_16);
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfAbuseReported)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfAbuseReported);
              }
              final Boolean _tmp_18;
              if (_tmp_17 == null) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _tmp_17 != 0;
              }
              _tmpContent.setAbuseReported(_tmp_18);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfRecentComments);
              _tmpContent.setRecentComments(__commentsConverter.stringToList(_tmp_19));
              _tmpContent.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
              _tmpContent.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
              _tmpContent.setLink(_cursor.getString(_cursorIndexOfLink));
              final Integer _tmp_20;
              if (_cursor.isNull(_cursorIndexOfExpandable)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getInt(_cursorIndexOfExpandable);
              }
              final Boolean _tmp_21;
              if (_tmp_20 == null) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _tmp_20 != 0;
              }
              _tmpContent.setExpandable(_tmp_21);
              final Integer _tmp_22;
              if (_cursor.isNull(_cursorIndexOfHtml)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getInt(_cursorIndexOfHtml);
              }
              final Boolean _tmp_23;
              if (_tmp_22 == null) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _tmp_22 != 0;
              }
              _tmpContent.setHtml(_tmp_23);
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfShouldFetch)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfShouldFetch);
              }
              final Boolean _tmp_25;
              if (_tmp_24 == null) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _tmp_24 != 0;
              }
              _tmpContent.setShouldFetch(_tmp_25);
              _tmpContent.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
              final String _tmp_26;
              _tmp_26 = _cursor.getString(_cursorIndexOfPublisherType);
              _tmpContent.setPublisherType(__publisherTypeConverter.convert(_tmp_26));
              final String _tmp_27;
              _tmp_27 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpContent.setAttachments(__attachmentsConverter.stringToList(_tmp_27));
              final String _tmp_28;
              _tmp_28 = _cursor.getString(_cursorIndexOfLocation);
              _tmpContent.setLocation(__locationConverter.stringToLocation(_tmp_28));
              final String _tmp_29;
              _tmp_29 = _cursor.getString(_cursorIndexOfContentSettings);
              _tmpContent.setContentSettings(__contentSettingConverter.convert(_tmp_29));
            } else {
              _tmpContent = null;
            }
            // The status list is looked up by the contentStatus value gathered in the first pass.
            ArrayList _tmpStatusList;
            if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpStatusList = (ArrayList) _collectionStatusList.get(_cursor.getString(_cursorIndexOfContentStatus));
            } else {
              _tmpStatusList = null;
            }
            // A row with a NULL key, or a key that matched nothing, gets an empty list, so
            // ContentView never receives a null list.
            if (_tmpStatusList == null) {
              _tmpStatusList = new ArrayList<>();
            }
            ArrayList _tmpAuthor;
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpAuthor = (ArrayList) _collectionAuthor.get(_cursor.getString(_cursorIndexOfUserUuid));
            } else {
              _tmpAuthor = null;
            }
            if (_tmpAuthor == null) {
              _tmpAuthor = new ArrayList<>();
            }
            ArrayList _tmpGroups;
            if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
              _tmpGroups = (ArrayList) _collectionGroups.get(_cursor.getString(_cursorIndexOfChannelUuid));
            } else {
              _tmpGroups = null;
            }
            if (_tmpGroups == null) {
              _tmpGroups = new ArrayList<>();
            }
            ArrayList _tmpTasks;
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              _tmpTasks = (ArrayList) _collectionTasks.get(_cursor.getString(_cursorIndexOfTaskUuid));
            } else {
              _tmpTasks = null;
            }
            if (_tmpTasks == null) {
              _tmpTasks = new ArrayList<>();
            }
            // Each result pairs the row's Content, possibly null, with the four lists gathered for
            // its keys.
            _result.add(new ContentView(_tmpContent,_tmpStatusList,_tmpAuthor,_tmpGroups,_tmpTasks));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is finalized. The statement is reused by
        // every re-run until then.
        _statement.release();
      }
    });
  }
}
