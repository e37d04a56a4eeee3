package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import androidx.room.EntityInsertionAdapter;

/**
 * Room-backed data access for Content and its related users, groups, statuses and tasks.
 * Converters are held per instance and reused for every row read.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentDaoImpl implements ContentRepository {
    public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
    public final ChannelInfoConverter __channelInfoConverter = new ChannelInfoConverter();
    public final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();
    public final UserRoleConverter __userRoleConverter = new UserRoleConverter();
    public final TaskStateConverter __taskStateConverter = new TaskStateConverter();
    public final ChannelFollowerRoleConverter __channelFollowerRoleConverter = new ChannelFollowerRoleConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Content> __adapterOfContent;
    public final EntityInsertionAdapter<CacheContent> __adapterOfCacheContent;
    public final EntityInsertionAdapter<User> __adapterOfUser;
    public final EntityInsertionAdapter<JoinChannelAttachment> __adapterOfJoinChannelAttachment;
    public final EntityInsertionAdapter<JoinContentAttachment> __adapterOfJoinContentAttachment;
    public final EntityInsertionAdapter<JoinTaskAttachment> __adapterOfJoinTaskAttachment;
    public final EntityInsertionAdapter<Task> __adapterOfTask;

    @Override
    public LiveData<ContentView> observeContentByUuid(String uuid) {
        final String _sql = "select * from Content where uuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null uuid binds NULL. In SQL "uuid = NULL" is never true, so the query matches nothing
        // and the result is null.
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        // The LiveData re-runs the query whenever any listed table is invalidated. The list must
        // cover every table read here and by the fill helpers, or a change to a related table (for
        // example Task) will not refresh the view. The false argument means the main query and the
        // relation loads do not share a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","Content"}, false, new Callable<ContentView>() {
            @Override
            public ContentView call() throws JSONException {
                // The true argument lets Room copy the cursor into memory. That matters because
                // the cursor is walked twice: once for keys, then again to build the result.
                final Cursor _cursor = DBUtil.query(ContentDaoImpl.getDb(ContentDaoImpl.this), _statement, true, null);
                try {
                    // A missing column throws here. In contrast, attachUserViews tolerates a
                    // missing column by getting -1.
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
                    // Each map is keyed by a foreign-key value, which removes duplicates. It
                    // starts with empty lists that the fill helpers populate in place. The same
                    // list instance is later handed to ContentView, so a key seen on several rows
                    // shares one list.
                    final ArrayMap<String, ArrayList> _collectionContentStatus = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionUserView = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionUserGroup = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionTaskView = new ArrayMap<String, ArrayList>();
                    // This first pass only collects keys. A NULL foreign key adds no entry, so
                    // nothing is looked up for it.
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfContentStatus);
                            ArrayList _tmpContentStatusesCollection = _collectionContentStatus.get(_tmpKey);
                            if(_tmpContentStatusesCollection == null) {
                                _tmpContentStatusesCollection = new ArrayList();
                                _collectionContentStatus.put(_tmpKey, _tmpContentStatusesCollection);
                            }
                        }
                        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                            ArrayList _tmpUserViewsCollection = _collectionUserView.get(_tmpKey_1);
                            if(_tmpUserViewsCollection == null) {
                                _tmpUserViewsCollection = new ArrayList();
                                _collectionUserView.put(_tmpKey_1, _tmpUserViewsCollection);
                            }
                        }
                        if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfChannelUuid);
                            ArrayList _tmpGroupsCollection = _collectionUserGroup.get(_tmpKey_2);
                            if(_tmpGroupsCollection == null) {
                                _tmpGroupsCollection = new ArrayList();
                                _collectionUserGroup.put(_tmpKey_2, _tmpGroupsCollection);
                            }
                        }
                        if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
                            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskUuid);
                            ArrayList _tmpTaskViewsCollection = _collectionTaskView.get(_tmpKey_3);
                            if(_tmpTaskViewsCollection == null) {
                                _tmpTaskViewsCollection = new ArrayList();
                                _collectionTaskView.put(_tmpKey_3, _tmpTaskViewsCollection);
                            }
                        }
                    }
                    // Rewinds the cursor so it again sits before the first row after the key pass.
                    _cursor.moveToPosition(-1);
                    // These loads run their own queries and fill the map lists before any row is
                    // turned into a ContentView.
                    ContentDaoImpl.fillContentStatuses(ContentDaoImpl.this, _collectionContentStatus);
                    ContentDaoImpl.fillUserViews(ContentDaoImpl.this, _collectionUserView);
                    ContentDaoImpl.fillGroups(ContentDaoImpl.this, _collectionUserGroup);
                    ContentDaoImpl.fillTasks(ContentDaoImpl.this, _collectionTaskView);
                    final ContentView _result;
                    // The query has limit 1, so only the first row matters. When no row matches,
                    // the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final Content _tmpContent;
                        // A Content is built only if at least one column is non-NULL. An all-NULL
                        // row gives a null Content, but the ContentView is still created with the
                        // relation lists.
                        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
                            _tmpContent = new Content();
                            _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
                            // isNull is checked first so an absent timestamp reaches the converter
                            // as a null Long, not as a number.
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpContent.setCreatedAt(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpContent.setUpdatedAt(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_1));
                            _tmpContent.setAddress(_cursor.getString(_cursorIndexOfAddress));
                            _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
                            // The raw string, which may be null, is passed straight to the
                            // converter. The converter alone decides how a missing value is
                            // represented.
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
                            _tmpContent.setChannelInfo(ContentDaoImpl.getChannelInfoConverter(ContentDaoImpl.this).convert(_tmp_2));
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
                            _tmpContent.setContentState(ContentDaoImpl.getContentStateConverter(ContentDaoImpl.this).convert(_tmp_3));
                            _tmpContent.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
                            _tmpContent.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
                            // Booleans are stored as INTEGER. NULL stays null, 0 becomes false,
                            // and any other value becomes true: 1, 2 and -1 all give true.
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
                            }
                            final Boolean _tmp_if_tmp_4;
                            if (_tmp_4 == null) {
                                _tmp_if_tmp_4 = null;
                            } else {
                                _tmp_if_tmp_4 = _tmp_4 != 0;
                            }
                            _tmpContent.setDeleted(_tmp_if_tmp_4);
                            _tmpContent.setDescription(_cursor.getString(_cursorIndexOfDescription));
                            final Long _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
                            }
                            _tmpContent.setIncidentDate(ContentDaoImpl.getDateTypeConverter(ContentDaoImpl.this).toDate(_tmp_5));
                            // Coordinates stay null when NULL, so an unknown position is not read
                            // as 0.0, 0.0.
                            final Double _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getDouble(_cursorIndexOfLat);
                            }
                            _tmpContent.setLat(_tmp_6);
                            final Double _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfLng)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getDouble(_cursorIndexOfLng);
                            }
                            _tmpContent.setLng(_tmp_7);
                            _tmpContent.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
                            _tmpContent.setSubContentType(_cursor.getString(_cursorIndexOfSubContentType));
                            final String _tmp_8;
                            _tmp_8 = _cursor.getString(_cursorIndexOfContentType);
                            _tmpContent.setContentType(ContentDaoImpl.getContentTypeConverter(ContentDaoImpl.this).convert(_tmp_8));
                            _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
                            _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfReactions);
                            _tmpContent.setReactions(ContentDaoImpl.getReactionsConverter(ContentDaoImpl.this).convert(_tmp_9));
                            final Integer _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfComments)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfComments);
                            }
                            _tmpContent.setComments(_tmp_10);
                            final Integer _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfAbuseReports)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getInt(_cursorIndexOfAbuseReports);
                            }
                            _tmpContent.setAbuseReports(_tmp_11);
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfOwner)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfOwner);
                            }
                            final Boolean _tmp_if_tmp_12;
                            if (_tmp_12 == null) {
                                _tmp_if_tmp_12 = null;
                            } else {
                                _tmp_if_tmp_12 = _tmp_12 != 0;
                            }
                            _tmpContent.setOwner(_tmp_if_tmp_12);
                            final Integer _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfFollowing)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getInt(_cursorIndexOfFollowing);
                            }
                            final Boolean _tmp_if_tmp_13;
                            if (_tmp_13 == null) {
                                _tmp_if_tmp_13 = null;
                            } else {
                                _tmp_if_tmp_13 = _tmp_13 != 0;
                            }
                            _tmpContent.setFollowing(_tmp_if_tmp_13);
                            final Integer _tmp_14;
                            if (_cursor.isNull(_cursorIndexOfAbuseReported)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.getInt(_cursorIndexOfAbuseReported);
                            }
                            final Boolean _tmp_if_tmp_14;
                            if (_tmp_14 == null) {
                                _tmp_if_tmp_14 = null;
                            } else {
                                _tmp_if_tmp_14 = _tmp_14 != 0;
                            }
                            _tmpContent.setAbuseReported(_tmp_if_tmp_14);
                            // Stored as a single string and expanded into a list by the converter.
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfRecentComments);
                            _tmpContent.setRecentComments(ContentDaoImpl.getCommentsConverter(ContentDaoImpl.this).stringToList(_tmp_15));
                            _tmpContent.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            _tmpContent.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
                            _tmpContent.setLink(_cursor.getString(_cursorIndexOfLink));
                            final Integer _tmp_16;
                            if (_cursor.isNull(_cursorIndexOfExpandable)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor.getInt(_cursorIndexOfExpandable);
                            }
                            final Boolean _tmp_if_tmp_16;
                            if (_tmp_16 == null) {
                                _tmp_if_tmp_16 = null;
                            } else {
                                _tmp_if_tmp_16 = _tmp_16 != 0;
                            }
                            _tmpContent.setExpandable(_tmp_if_tmp_16);
                            final Integer _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfHtml)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getInt(_cursorIndexOfHtml);
                            }
                            final Boolean _tmp_if_tmp_17;
                            if (_tmp_17 == null) {
                                _tmp_if_tmp_17 = null;
                            } else {
                                _tmp_if_tmp_17 = _tmp_17 != 0;
                            }
                            _tmpContent.setHtml(_tmp_if_tmp_17);
                            final Integer _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfShouldFetch)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getInt(_cursorIndexOfShouldFetch);
                            }
                            final Boolean _tmp_if_tmp_18;
                            if (_tmp_18 == null) {
                                _tmp_if_tmp_18 = null;
                            } else {
                                _tmp_if_tmp_18 = _tmp_18 != 0;
                            }
                            _tmpContent.setShouldFetch(_tmp_if_tmp_18);
                            _tmpContent.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
                            final String _tmp_19;
                            _tmp_19 = _cursor.getString(_cursorIndexOfPublisherType);
                            _tmpContent.setPublisherType(ContentDaoImpl.getPublisherTypeConverter(ContentDaoImpl.this).convert(_tmp_19));
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
                            _tmpContent.setAttachments(ContentDaoImpl.getAttachmentsConverter(ContentDaoImpl.this).stringToList(_tmp_20));
                            final String _tmp_21;
                            _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
                            _tmpContent.setLocation(ContentDaoImpl.getLocationConverter(ContentDaoImpl.this).stringToLocation(_tmp_21));
                            final String _tmp_22;
                            _tmp_22 = _cursor.getString(_cursorIndexOfContentSettings);
                            _tmpContent.setContentSettings(ContentDaoImpl.getContentSettingConverter(ContentDaoImpl.this).convert(_tmp_22));
                        }  else  {
                            _tmpContent = null;
                        }
                        // If the foreign key is NULL, or has no entry in the map, an empty list is
                        // used instead. ContentView therefore never receives a null list.
                        final ArrayList _tmpStatusesCollection;
                        if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            _tmpStatusesCollection = _collectionContentStatus.get(_cursor.getString(_cursorIndexOfContentStatus));
                        }  else  {
                            _tmpStatusesCollection = null;
                        }
                        ArrayList _tmpStatuses;
                        if(_tmpStatusesCollection == null) {
                            _tmpStatuses = new ArrayList();
                        } else {
                            _tmpStatuses = _tmpStatusesCollection;
                        }
                        final ArrayList _tmpUserViewsCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            _tmpUserViewsCollection_1 = _collectionUserView.get(_cursor.getString(_cursorIndexOfUserUuid));
                        }  else  {
                            _tmpUserViewsCollection_1 = null;
                        }
                        ArrayList _tmpUserViews;
                        if(_tmpUserViewsCollection_1 == null) {
                            _tmpUserViews = new ArrayList();
                        } else {
                            _tmpUserViews = _tmpUserViewsCollection_1;
                        }
                        final ArrayList _tmpGroupsCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
                            _tmpGroupsCollection_1 = _collectionUserGroup.get(_cursor.getString(_cursorIndexOfChannelUuid));
                        }  else  {
                            _tmpGroupsCollection_1 = null;
                        }
                        ArrayList _tmpGroups;
                        if(_tmpGroupsCollection_1 == null) {
                            _tmpGroups = new ArrayList();
                        } else {
                            _tmpGroups = _tmpGroupsCollection_1;
                        }
                        final ArrayList _tmpTasksCollection;
                        if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
                            _tmpTasksCollection = _collectionTaskView.get(_cursor.getString(_cursorIndexOfTaskUuid));
                        }  else  {
                            _tmpTasksCollection = null;
                        }
                        ArrayList _tmpTasks;
                        if(_tmpTasksCollection == null) {
                            _tmpTasks = new ArrayList();
                        } else {
                            _tmpTasks = _tmpTasksCollection;
                        }
                        _result = new ContentView(_tmpContent,_tmpStatuses,_tmpUserViews,_tmpGroups,_tmpTasks);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays acquired for the whole life of the LiveData because call()
            // re-executes it on every invalidation. It is released only when this callable is
            // finalized, so it must not be released inside call().
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Returns the first join row linking the two uuids, or null if there is none. A null argument
    // binds NULL, and "= NULL" never matches, so the result is then null.
    @Override
    public JoinContentAttachment getJoinContentAttachment(String contentUuid, String attachmentUuid) {
        final String _sql = "select * from JoinContentAttachment where contentUuid = ? and attachmentUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (contentUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contentUuid);
        }
        if (attachmentUuid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, attachmentUuid);
        }
        // Room checks for an active suspending transaction before running this blocking read.
        __db.assertNotSuspendingTransaction();
        // The cursor is read once, so no copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
            final int _cursorIndexOfAttachmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUuid");
            final JoinContentAttachment _result;
            // Only the first matching row is used; any further duplicates are ignored. A NULL id
            // stays a null Integer.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpContentUuid;
                _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
                final String _tmpAttachmentUuid;
                _tmpAttachmentUuid = _cursor.getString(_cursorIndexOfAttachmentUuid);
                _result = new JoinContentAttachment(_tmpId,_tmpContentUuid,_tmpAttachmentUuid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to Room's pool; it is not used after this point.
            _statement.release();
        }
    }

    // For each key in the map, this adds one UserView per User row whose userUuid equals that key.
    // The lists must already be in the map. A key with no matching User keeps an empty list.
    public final void attachUserViews(final ArrayMap<String, ArrayList<UserView>> _map) {
        Set<String> __mapKeySet;
        __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite's default limit on bound parameters is 999, so larger key sets are split into
        // chunks and handled by recursive calls. For example, 2500 keys become calls of 999, 999
        // and 502 keys. Each chunk map holds the same list objects as the outer map, so results
        // land in the caller's lists.
        if (_map.size() > 999) {
            // recursively process the map in chunks of 999 keys
            ArrayMap<String, ArrayList<UserView>> _tmpInnerMap;
            int _tmpIndex;
            int _mapIndex;
            // A fresh map is started after each chunk is handed off. Clearing and reusing the old
            // map would detach entries already passed to the recursive call.
            _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(999);
            _mapIndex = 0;
            _tmpIndex = 0;
            while (_mapIndex < _map.size()) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _tmpIndex++;
                _mapIndex++;
                if (_tmpIndex == 999) {
                    attachUserViews(_tmpInnerMap);
                    _tmpIndex = 0;
                    _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(999);
                }
            }
            // Handles the remaining keys that did not fill a whole chunk.
            if (_tmpIndex > 0) {
                attachUserViews(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The number of placeholders equals the number of keys. For example, 3 keys give "IN
        // (?,?,?)".
        _stringBuilder.append("SELECT `userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid` FROM `User` WHERE `userUuid` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order, the same order used to count placeholders. A null key
        // binds NULL, which an IN list never matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor may be copied because it is walked twice: once for the persona and group
        // keys, and once to build the UserViews.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // If the result has no userUuid column, rows cannot be matched to keys, so nothing is
            // attached.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userUuid");
            if (_itemKeyIndex == -1) {
                return;
            }
            // getColumnIndex returns -1 for a missing column instead of throwing. Every read below
            // is guarded by that check.
            final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndex(_cursor, "userUuid");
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
            // Personas are keyed by personaUuid and groups by userUuid. Both lists are filled in
            // place by the two loads below.
            final ArrayMap<String, ArrayList<Persona>> _collectionPersona = new ArrayMap<String, ArrayList<Persona>>();
            final ArrayMap<String, ArrayList<Group>> _collectionUserGroup = new ArrayMap<String, ArrayList<Group>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
                    ArrayList<Persona> _tmpProfilesCollection = _collectionPersona.get(_tmpKey);
                    if (_tmpProfilesCollection == null) {
                        _tmpProfilesCollection = new ArrayList<Persona>();
                        _collectionPersona.put(_tmpKey, _tmpProfilesCollection);
                    }
                }
                // userUuid is read without a NULL check. Rows can only match through the IN list,
                // and NULL never matches it.
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                ArrayList<Group> _tmpGroupsCollection = _collectionUserGroup.get(_tmpKey_1);
                if (_tmpGroupsCollection == null) {
                    _tmpGroupsCollection = new ArrayList<Group>();
                    _collectionUserGroup.put(_tmpKey_1, _tmpGroupsCollection);
                }
            }
            _cursor.moveToPosition(-1);
            // Both loads finish before any UserView is built. Each one fills the lists already
            // stored in its map.
            loadPersonas(_collectionPersona);
            loadGroups(_collectionUserGroup);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_itemKeyIndex);
                    // Only keys present in this chunk's map are used. A key matched by several
                    // rows receives one UserView per row.
                    final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
                    if (_tmpRelation != null) {
                        final User _tmpUser;
                        // A missing column (-1) counts the same as NULL. If every column is absent
                        // or NULL, the UserView gets a null user but still gets its lists.
                        if (! ((_cursorIndexOfUserUuid == -1 || _cursor.isNull(_cursorIndexOfUserUuid)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive)) && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName)) && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber)) && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid)) && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid)))) {
                            _tmpUser = new User();
                            if (_cursorIndexOfUserUuid != -1) {
                                _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            }
                            if (_cursorIndexOfCreatedAt != -1) {
                                final Long _tmp;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp));
                            }
                            if (_cursorIndexOfUpdatedAt != -1) {
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
                            }
                            if (_cursorIndexOfCountry != -1) {
                                _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            }
                            if (_cursorIndexOfRole != -1) {
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                                _tmpUser.setRole(__userRoleConverter.convert(_tmp_2));
                            }
                            if (_cursorIndexOfActive != -1) {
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
                            }
                            if (_cursorIndexOfInvitedNumber != -1) {
                                _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
                            }
                            if (_cursorIndexOfEmail != -1) {
                                _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                            }
                            // Unlike active, deleted is set as a plain boolean: any non-zero value
                            // is true.
                            if (_cursorIndexOfDeleted != -1) {
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
                                _tmpUser.setDeleted(_tmp_5 != 0);
                            }
                            if (_cursorIndexOfDisplayName != -1) {
                                _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                            }
                            if (_cursorIndexOfZaarkUserNumber != -1) {
                                _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
                            }
                            if (_cursorIndexOfPersonaUuid != -1) {
                                _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
                            }
                            if (_cursorIndexOfWorkspaceUuid != -1) {
                                _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
                            }
                        }  else  {
                            _tmpUser = null;
                        }
                        final ArrayList<Persona> _tmpProfilesCollection_1;
                        // A NULL personaUuid, or one with no loaded personas, gives an empty list.
                        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
                            _tmpProfilesCollection_1 = _collectionPersona.get(_cursor.getString(_cursorIndexOfPersonaUuid));
                        }  else  {
                            _tmpProfilesCollection_1 = null;
                        }
                        ArrayList<Persona> _tmpProfiles;
                        if (_tmpProfilesCollection_1 == null) {
                            _tmpProfiles = new ArrayList<Persona>();
                        } else {
                            _tmpProfiles = _tmpProfilesCollection_1;
                        }
                        // A user with no loaded groups gets an empty list, never null.
                        ArrayList<Group> _tmpGroupsCollection = _collectionUserGroup.get(_cursor.getString(_cursorIndexOfUserUuid));
                        if (_tmpGroupsCollection == null) {
                            _tmpGroupsCollection = new ArrayList<>();
                        }
                        // Persona and group lists are attached even when the user is null.
                        final UserView _item_1 = new UserView();
                        _item_1.user = _tmpUser;
                        _item_1.setPersonas(_tmpProfiles);
                        _item_1.setUserGroups(_tmpGroupsCollection);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

}
