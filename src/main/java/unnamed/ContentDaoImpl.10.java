package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.CommentsConverter;
import com.l4b.app.repository.db.converter.ContentSettingConverter;
import com.l4b.app.repository.db.converter.ContentStateConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.LocationConverter;
import com.l4b.app.repository.db.converter.PublisherTypeConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import androidx.room.EntityInsertionAdapter;

/**
 * Reads Content rows and maps each column onto the Content model, using one converter instance per
 * DAO for the stored text and number formats. The observing query also attaches status, persona,
 * group and task rows to each result.
 */
public final class ContentDaoImpl implements ContentRepository {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  public final EntityInsertionAdapter<CacheContent> __insertionAdapterOfCacheContent;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final EntityInsertionAdapter<JoinChannelAttachment> __insertionAdapterOfJoinChannelAttachment;

  public final EntityInsertionAdapter<JoinContentAttachment> __insertionAdapterOfJoinContentAttachment;

  public final EntityInsertionAdapter<JoinTaskAttachment> __insertionAdapterOfJoinTaskAttachment;

  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public final ChannelInfoConverter channelInfoConverter = new ChannelInfoConverter();

  public final ContentStateConverter contentStateConverter = new ContentStateConverter();

  public final ContentTypeConverter contentTypeConverter = new ContentTypeConverter();

  public final ReactionsConverter reactionsConverter = new ReactionsConverter();

  public final CommentsConverter commentsConverter = new CommentsConverter();

  public final PublisherTypeConverter publisherTypeConverter = new PublisherTypeConverter();

  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  public final LocationConverter locationConverter = new LocationConverter();

  public final ContentSettingConverter contentSettingConverter = new ContentSettingConverter();

  public final UserRoleConverter userRoleConverter = new UserRoleConverter();

  public final TaskStateConverter taskStateConverter = new TaskStateConverter();

  public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  @Override
  public LiveData<List<ContentView>> observeTaskContents(final String name) {
    // Only Content rows in the 'approved' state that are linked from CacheContent under the given
    // name are returned, newest createdAt first. A null name binds NULL, and "cc.name = NULL"
    // matches no row in SQL, so the result is an empty list.
    final String _sql = "select * from CacheContent cc join Content c on c.contentState = 'approved' and cc.contentUuid = c.uuid where cc.name =? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indices start at 1, matching the single "?" placeholder.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The LiveData reruns the callable whenever any listed table is written. The list includes the
    // relation tables as well as CacheContent and Content, so a change to a status, user, group or
    // task row also refreshes the feed. Removing a table here stops its changes from reaching
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        // The query runs inside the callable, so each refresh opens a fresh cursor. The finally
        // block closes it even when a converter or fetch throws, and no partial list is returned
        // then.
        final Cursor _cursor = DBUtil.query(ContentDaoImpl.accessDatabase(ContentDaoImpl.this), _statement, true, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the joined result. Renaming a
          // Content or CacheContent column breaks this query at run time, not at build time.
          final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // Looks up the same column name as _cursorIndexOfChannelUuid, so both indices point at
          // the same column. The second setChannelUuid call below stores the same value again.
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
          // One map per relation, keyed by the column value that links a row to it. The first pass
          // only registers keys with empty lists. The fetch calls after the rewind receive these
          // maps, and the second pass reads the lists back.
          final ArrayMap<String, ArrayList> _collectionContentStatus = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionPersona = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionGroup = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList<Task>> _collectionTask = new ArrayMap<String, ArrayList<Task>>();
          // Collect the relation keys first so each relation is fetched in one batch.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            // A NULL key is skipped, so rows without a status add no map entry and no lookup for
            // it.
            if (_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfContentStatus);
            }
            if (_tmpKey != null) {
              ArrayList _tmpCollection = _collectionContentStatus.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList();
                _collectionContentStatus.put(_tmpKey, _tmpCollection);
              }
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
            }
            if (_tmpKey_1 != null) {
              ArrayList _tmpCollection_1 = _collectionPersona.get(_tmpKey_1);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList();
                _collectionPersona.put(_tmpKey_1, _tmpCollection_1);
              }
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfChannelUuid)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfChannelUuid);
            }
            if (_tmpKey_2 != null) {
              ArrayList _tmpCollection_2 = _collectionGroup.get(_tmpKey_2);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList();
                _collectionGroup.put(_tmpKey_2, _tmpCollection_2);
              }
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfTaskUuid)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskUuid);
            }
            if (_tmpKey_3 != null) {
              ArrayList<Task> _tmpCollection_3 = _collectionTask.get(_tmpKey_3);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<Task>();
                _collectionTask.put(_tmpKey_3, _tmpCollection_3);
              }
            }
          }
          // Rewinds to before the first row so the second pass sees every row again. Without this
          // the second loop would start past the last row and return an empty list.
          _cursor.moveToPosition(-1);
          ContentDaoImpl.accessFetchContentStatuses(ContentDaoImpl.this, _collectionContentStatus);
          ContentDaoImpl.accessFetchPersonas(ContentDaoImpl.this, _collectionPersona);
          ContentDaoImpl.accessFetchGroups(ContentDaoImpl.this, _collectionGroup);
          ContentDaoImpl.accessFetchTasks(ContentDaoImpl.this, _collectionTask);
          // Sized to the row count, since the second pass adds exactly one ContentView per row,
          // including rows whose Content is null.
          final List<ContentView> _result = new ArrayList<ContentView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Content _item;
            final boolean _tmpIsNull;
            // A row whose Content columns are all NULL gives a null Content, not an exception. The
            // ContentView is still built for that row, with whatever relation lists its keys
            // select.
            _tmpIsNull = _cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings);
            if (_tmpIsNull) {
              _item = null;
            } else {
              _item = new Content();
              _item.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
              _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              // A NULL timestamp is passed to the converter as null rather than 0, so a missing
              // date is kept distinct from the epoch.
              _item.setCreatedAt(ContentDaoImpl.accessDateTypeConverter(ContentDaoImpl.this).toDate(_tmp));
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _item.setUpdatedAt(ContentDaoImpl.accessDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_1));
              _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _item.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
              _item.setChannelInfo(ContentDaoImpl.accessChannelInfoConverter(ContentDaoImpl.this).convert(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
              _item.setContentState(ContentDaoImpl.accessContentStateConverter(ContentDaoImpl.this).convert(_tmp_3));
              _item.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
              // contentStatus is stored as a plain string and is also the key used to attach the
              // matching status rows.
              _item.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              // Booleans are stored as integers: NULL stays null, 0 is false, and any other value
              // is true. For example, 2 gives true.
              _item.setDeleted(_tmp_4 == null ? null : _tmp_4 != 0);
              _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
              }
              _item.setIncidentDate(ContentDaoImpl.accessDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_5));
              final Double _tmp_6;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getDouble(_cursorIndexOfLat);
              }
              // Coordinates are read only when non-NULL, so a missing latitude stays null rather
              // than becoming 0.0.
              _item.setLat(_tmp_6);
              final Double _tmp_7;
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getDouble(_cursorIndexOfLng);
              }
              _item.setLng(_tmp_7);
              _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
              _item.setSubContentType(_cursor.getString(_cursorIndexOfSubContentType));
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfContentType);
              _item.setContentType(ContentDaoImpl.accessContentTypeConverter(ContentDaoImpl.this).convert(_tmp_8));
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _item.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(ContentDaoImpl.accessReactionsConverter(ContentDaoImpl.this).convert(_tmp_9));
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfComments);
              }
              _item.setComments(_tmp_10);
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfAbuseReports)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfAbuseReports);
              }
              _item.setAbuseReports(_tmp_11);
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfOwner);
              }
              _item.setOwner(_tmp_12 == null ? null : _tmp_12 != 0);
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfFollowing)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfFollowing);
              }
              _item.setFollowing(_tmp_13 == null ? null : _tmp_13 != 0);
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfAbuseReported)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfAbuseReported);
              }
              _item.setAbuseReported(_tmp_14 == null ? null : _tmp_14 != 0);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfRecentComments);
              _item.setRecentComments(ContentDaoImpl.accessCommentsConverter(ContentDaoImpl.this).stringToList(_tmp_15));
              // userUuid is copied onto Content and also used as the key for the persona relation.
              _item.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
              _item.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
              _item.setLink(_cursor.getString(_cursorIndexOfLink));
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfExpandable)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfExpandable);
              }
              _item.setExpandable(_tmp_16 == null ? null : _tmp_16 != 0);
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfHtml)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfHtml);
              }
              _item.setHtml(_tmp_17 == null ? null : _tmp_17 != 0);
              final Integer _tmp_18;
              if (_cursor.isNull(_cursorIndexOfShouldFetch)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getInt(_cursorIndexOfShouldFetch);
              }
              _item.setShouldFetch(_tmp_18 == null ? null : _tmp_18 != 0);
              // taskUuid is copied onto Content and also used as the key for the task relation.
              _item.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPublisherType);
              _item.setPublisherType(ContentDaoImpl.accessPublisherTypeConverter(ContentDaoImpl.this).convert(_tmp_19));
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
              _item.setAttachments(ContentDaoImpl.accessAttachmentsConverter(ContentDaoImpl.this).stringToList(_tmp_20));
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
              _item.setLocation(ContentDaoImpl.accessLocationConverter(ContentDaoImpl.this).stringToLocation(_tmp_21));
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfContentSettings);
              _item.setContentSettings(ContentDaoImpl.accessContentSettingConverter(ContentDaoImpl.this).convert(_tmp_22));
            }
            // A missing or NULL key falls back to a new empty list, so ContentView never receives
            // a null relation list. Each such row gets its own list instance.
            ArrayList _tmpContentStatusesCollection = null;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfContentStatus);
            }
            // Rows that share a key get the same list instance from the map, so a change to one
            // row's list is seen by the others.
            if (_tmpKey_4 != null) {
              _tmpContentStatusesCollection = _collectionContentStatus.get(_tmpKey_4);
            }
            if (_tmpContentStatusesCollection == null) {
              _tmpContentStatusesCollection = new ArrayList();
            }
            ArrayList _tmpUserViewCollection = null;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfUserUuid);
            }
            if (_tmpKey_5 != null) {
              _tmpUserViewCollection = _collectionPersona.get(_tmpKey_5);
            }
            if (_tmpUserViewCollection == null) {
              _tmpUserViewCollection = new ArrayList();
            }
            ArrayList _tmpGroupCollection = null;
            final String _tmpKey_6;
            if (_cursor.isNull(_cursorIndexOfChannelUuid)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = _cursor.getString(_cursorIndexOfChannelUuid);
            }
            if (_tmpKey_6 != null) {
              _tmpGroupCollection = _collectionGroup.get(_tmpKey_6);
            }
            if (_tmpGroupCollection == null) {
              _tmpGroupCollection = new ArrayList();
            }
            ArrayList<Task> _tmpTaskCollection = null;
            final String _tmpKey_7;
            if (_cursor.isNull(_cursorIndexOfTaskUuid)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = _cursor.getString(_cursorIndexOfTaskUuid);
            }
            if (_tmpKey_7 != null) {
              _tmpTaskCollection = _collectionTask.get(_tmpKey_7);
            }
            if (_tmpTaskCollection == null) {
              _tmpTaskCollection = new ArrayList<Task>();
            }
            final ContentView _item_1;
            _item_1 = new ContentView(_item, _tmpContentStatusesCollection, _tmpUserViewCollection, _tmpGroupCollection, _tmpTaskCollection);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each call. The
      // LiveData may run the query again on every table change, so the bound statement has to stay
      // usable for the callable's whole life.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Reactions getReactions(final String uuid) {
    // Reads only the reactions column of at most one row. A null uuid binds NULL, which matches no
    // row, so the result is null.
    final String _sql = "select reactions from Content where uuid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Room rejects this blocking call when it is made inside a suspending transaction, so callers
    // must not use it there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Reactions _result;
      // No matching row gives null. A row whose reactions column is NULL still reaches the
      // converter with a null string.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = reactionsConverter.convert(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close and release run in finally, so the pooled statement is returned even if the
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Content getContent(final String uuid) {
    // Returns the row mapped field by field, or null when no row matches. A null uuid binds NULL
    // and so always gives null.
    final String _sql = "select * from Content where uuid = ? limit 1";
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
      // Column indices are resolved by name once per call. A column missing from Content makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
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
      final Content _result;
      // Only the first row is read. The uuid filter and limit 1 mean there is at most one row
      // anyway.
      if(_cursor.moveToFirst()) {
        _result = new Content();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(dateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
        _result.setChannelInfo(channelInfoConverter.convert(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
        _result.setContentState(contentStateConverter.convert(_tmp_3));
        _result.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
        _result.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // NULL stays null, 0 is false, and any other stored integer is true.
        _result.setDeleted(_tmp_4 == null ? null : _tmp_4 != 0);
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
        }
        _result.setIncidentDate(dateTypeConverter.toDate(_tmp_5));
        final Double _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getDouble(_cursorIndexOfLat);
        }
        _result.setLat(_tmp_6);
        final Double _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getDouble(_cursorIndexOfLng);
        }
        _result.setLng(_tmp_7);
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _result.setSubContentType(_cursor.getString(_cursorIndexOfSubContentType));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(contentTypeConverter.convert(_tmp_8));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfReactions);
        _result.setReactions(reactionsConverter.convert(_tmp_9));
        final Integer _tmp_10;
        // Counts are kept as nullable Integer, so a NULL column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfComments);
        }
        _result.setComments(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAbuseReports)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfAbuseReports);
        }
        _result.setAbuseReports(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfOwner);
        }
        _result.setOwner(_tmp_12 == null ? null : _tmp_12 != 0);
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfFollowing)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfFollowing);
        }
        _result.setFollowing(_tmp_13 == null ? null : _tmp_13 != 0);
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAbuseReported)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAbuseReported);
        }
        _result.setAbuseReported(_tmp_14 == null ? null : _tmp_14 != 0);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfRecentComments);
        _result.setRecentComments(commentsConverter.stringToList(_tmp_15));
        _result.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
        _result.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
        _result.setLink(_cursor.getString(_cursorIndexOfLink));
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExpandable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExpandable);
        }
        _result.setExpandable(_tmp_16 == null ? null : _tmp_16 != 0);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfHtml);
        }
        _result.setHtml(_tmp_17 == null ? null : _tmp_17 != 0);
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfShouldFetch)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfShouldFetch);
        }
        _result.setShouldFetch(_tmp_18 == null ? null : _tmp_18 != 0);
        _result.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfPublisherType);
        _result.setPublisherType(publisherTypeConverter.convert(_tmp_19));
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
        _result.setAttachments(attachmentsConverter.stringToList(_tmp_20));
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(locationConverter.stringToLocation(_tmp_21));
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfContentSettings);
        _result.setContentSettings(contentSettingConverter.convert(_tmp_22));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run even when mapping throws. Releasing the statement returns it to
      // Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
