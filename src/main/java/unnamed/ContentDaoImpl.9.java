package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.CommentsConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.PublisherTypeConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Room DAO for content rows and their related statuses, users, groups and tasks. Each instance
 * owns its own converter objects. The shared statements are reused across calls and must be
 * released after each use.
 */
public final class ContentDaoImpl implements ContentRepository {
  public final RoomDatabase database;

  public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public final ChannelInfoConverter channelInfoConverter = new ChannelInfoConverter();

  public final CommentsConverter commentsConverter = new CommentsConverter();

  public final PublisherTypeConverter publisherTypeConverter = new PublisherTypeConverter();

  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  public final UserRoleConverter userRoleConverter = new UserRoleConverter();

  public final TaskStateConverter taskStateConverter = new TaskStateConverter();

  public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  public final EntityInsertionAdapter<CacheContent> __insertionAdapterOfCacheContent;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final EntityInsertionAdapter<JoinContentAttachment> __insertionAdapterOfJoinContentAttachment;

  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public final EntityInsertionAdapter<JoinTaskAttachment> __insertionAdapterOfJoinTaskAttachment;

  public final EntityInsertionAdapter<JoinChannelAttachment> __insertionAdapterOfJoinChannelAttachment;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public final SharedSQLiteStatement __preparedStmtOfDeleteContentAttachments;

  @Override
  public LiveData<List<ContentView>> observeChannelContents(String channelUuid) {
    final String _sql = "select * from CacheContent cc join Content c on cc.contentUuid = c.uuid where cc.name =?";
    // Room acquires a pooled query sized for one bound argument, the channel id placed at position
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelUuid is bound as SQL NULL. `cc.name = NULL` is never true in SQL, so the
    // result is an empty list, not the rows with a null name.
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    // The query re-runs whenever any of these tables changes, not only the two in the SQL. The
    // extra tables are the ones the relation lookups below read from. If a lookup starts reading
    // another table, that table must be added here, or the list goes stale when only that table
    // changes.
    return database.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        // Runs the query on this DAO's database with the bound statement. The cursor is read
        // twice, once for keys and once for values.
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.getDatabase(ContentDaoImpl.this), _statement, true, null);
        try {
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
          // Each map is keyed by a parent column value and holds one list per distinct key. Rows
          // with the same key get the same list instance, so changing one ContentView's list
          // changes it for every row that shares the key.
          final ArrayMap<String, ArrayList> _collectionContentStatuses = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionUserViews = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionGroups = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionTasks = new ArrayMap<String, ArrayList>();
          // The first pass only collects keys and creates their empty lists. A row with a null key
          // column adds nothing, so it never gets a lookup.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfContentStatus);
              ArrayList _item = _collectionContentStatuses.get(_tmpKey);
              if (_item == null) {
                _item = new ArrayList();
                _collectionContentStatuses.put(_tmpKey, _item);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
              ArrayList _item_1 = _collectionUserViews.get(_tmpKey_1);
              if (_item_1 == null) {
                _item_1 = new ArrayList();
                _collectionUserViews.put(_tmpKey_1, _item_1);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfChannelUuid);
              ArrayList _item_2 = _collectionGroups.get(_tmpKey_2);
              if (_item_2 == null) {
                _item_2 = new ArrayList();
                _collectionGroups.put(_tmpKey_2, _item_2);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskUuid);
              ArrayList _item_3 = _collectionTasks.get(_tmpKey_3);
              if (_item_3 == null) {
                _item_3 = new ArrayList();
                _collectionTasks.put(_tmpKey_3, _item_3);
              }
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
          // Without this, the second pass would see no rows, because the cursor is already past
          // the end.
          _cursor.moveToPosition(-1);
          // These calls must come after the key pass and before the mapping pass. The second loop
          // reads only what is left in these maps and does not query again.
          ContentDaoImpl.fetchForContentStatus(ContentDaoImpl.this, _collectionContentStatuses);
          ContentDaoImpl.fetchForUserUuid(ContentDaoImpl.this, _collectionUserViews);
          ContentDaoImpl.fetchForChannelUuid(ContentDaoImpl.this, _collectionGroups);
          ContentDaoImpl.fetchForTaskUuid(ContentDaoImpl.this, _collectionTasks);
          // Pre-sized to the row count, since exactly one ContentView is added per row.
          final List<ContentView> _result = new ArrayList<ContentView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Content _tmpContent;
            // The Content becomes null only when every mapped column is null. A single non-null
            // column, such as uuid alone, is enough to build an object with all other fields
            // unset.
            if ((_cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
              _tmpContent = null;
            } else {
              _tmpContent = new Content();
              _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
              _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
              // A NULL column is passed on as null rather than 0. A zero would read as a real
              // timestamp value, not as "no date".
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              // Dates are read from a nullable Long through the shared DateTypeConverter.
              // createdAt, updatedAt and incidentDate all use the same path.
              _tmpContent.setCreatedAt(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp));
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpContent.setUpdatedAt(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_1));
              _tmpContent.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
              _tmpContent.setChannelInfo(ContentDaoImpl.getChannelInfoConverter(ContentDaoImpl.this).convert(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
              _tmpContent.setContentState(ContentDaoImpl.getContentStateConverter(ContentDaoImpl.this).convert(_tmp_3));
              _tmpContent.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
              _tmpContent.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
              // Booleans are stored as integers. NULL stays null, 0 becomes false and any other
              // value becomes true; for example, 2 gives true. The same rule applies to owner,
              // following, abuseReported, expandable, html and shouldFetch.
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
              _tmpContent.setIncidentDate(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_6));
              // Coordinates stay null when the column is NULL. They are not defaulted to 0.0,
              // which is a real position.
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
              _tmpContent.setContentType(ContentDaoImpl.getContentTypeConverter(ContentDaoImpl.this).convert(_tmp_9));
              _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
              _tmpContent.setReactions(ContentDaoImpl.getReactionsConverter(ContentDaoImpl.this).convert(_tmp_10));
              // The counts keep NULL as null, so a missing count stays distinct from a count of 0.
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
              _tmpContent.setRecentComments(ContentDaoImpl.getCommentsConverter(ContentDaoImpl.this).stringToList(_tmp_19));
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
              _tmpContent.setPublisherType(ContentDaoImpl.getPublisherTypeConverter(ContentDaoImpl.this).convert(_tmp_26));
              final String _tmp_27;
              _tmp_27 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpContent.setAttachments(ContentDaoImpl.getAttachmentsConverter(ContentDaoImpl.this).stringToList(_tmp_27));
              final String _tmp_28;
              _tmp_28 = _cursor.getString(_cursorIndexOfLocation);
              _tmpContent.setLocation(ContentDaoImpl.getLocationConverter(ContentDaoImpl.this).stringToLocation(_tmp_28));
              final String _tmp_29;
              _tmp_29 = _cursor.getString(_cursorIndexOfContentSettings);
              _tmpContent.setContentSettings(ContentDaoImpl.getContentSettingConverter(ContentDaoImpl.this).convert(_tmp_29));
            }
            // A row with a null key, or a key the map lacks, gets a fresh empty list. ContentView
            // therefore never receives a null collection, though its Content may be null.
            final ArrayList _tmpStatuses;
            if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfContentStatus);
              _tmpStatuses = _collectionContentStatuses.get(_tmpKey_4);
            } else {
              _tmpStatuses = null;
            }
            final ArrayList _tmpStatusesCollection;
            if (_tmpStatuses == null) {
              _tmpStatusesCollection = new ArrayList();
            } else {
              _tmpStatusesCollection = _tmpStatuses;
            }
            final ArrayList _tmpViews;
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfUserUuid);
              _tmpViews = _collectionUserViews.get(_tmpKey_5);
            } else {
              _tmpViews = null;
            }
            final ArrayList _tmpViewsCollection;
            if (_tmpViews == null) {
              _tmpViewsCollection = new ArrayList();
            } else {
              _tmpViewsCollection = _tmpViews;
            }
            final ArrayList _tmpGroups;
            if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfChannelUuid);
              _tmpGroups = _collectionGroups.get(_tmpKey_6);
            } else {
              _tmpGroups = null;
            }
            final ArrayList _tmpGroupsCollection;
            if (_tmpGroups == null) {
              _tmpGroupsCollection = new ArrayList();
            } else {
              _tmpGroupsCollection = _tmpGroups;
            }
            final ArrayList _tmpTasks;
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfTaskUuid);
              _tmpTasks = _collectionTasks.get(_tmpKey_7);
            } else {
              _tmpTasks = null;
            }
            final ArrayList _tmpTasksCollection;
            if (_tmpTasks == null) {
              _tmpTasksCollection = new ArrayList();
            } else {
              _tmpTasksCollection = _tmpTasks;
            }
            // Built even when the Content is null, so callers must allow for a view with no
            // content but possibly non-empty related lists.
            final ContentView _item_4 = new ContentView(_tmpContent,_tmpStatusesCollection,_tmpViewsCollection,_tmpGroupsCollection,_tmpTasksCollection);
            _result.add(_item_4);
          }
          return _result;
        } finally {
          // Closed even when a converter throws JSONException partway through a row. In that case
          // the whole list is discarded and the exception propagates from call().
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query statement to Room's pool only when this callable is finalized.
        // The statement has to stay acquired for as long as the LiveData may re-run the query, so
        // it is not released after each call.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteTask(String taskUuid) {
    // Room throws here if the thread is inside a suspending transaction. That stops this blocking
    // write from running inside one.
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired per call and given back in the finally block below. Later
    // calls can reuse it even after this delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (taskUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskUuid);
    }
    // The delete runs in its own transaction. setTransactionSuccessful is reached only if
    // executeUpdateDelete returns, so a thrown error makes endTransaction roll back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement is not handed to
      // another caller while still in use.
      database.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteContentAttachments(String contentUuid) {
    database.assertNotSuspendingTransaction();
    // Same acquire, bind, transact and release pattern as deleteTask, using the content-attachment
    // delete statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentAttachments.acquire();
    int _argIndex = 1;
    if (contentUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentUuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends first, then the statement goes back to the pool, on both success and
      // failure.
      database.endTransaction();
      __preparedStmtOfDeleteContentAttachments.release(_stmt);
    }
  }
}
