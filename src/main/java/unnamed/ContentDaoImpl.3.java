package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.l4b.app.repository.constant.CacheNameContent;
import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.CommentsConverter;
import com.l4b.app.repository.db.converter.ContentSettingConverter;
import com.l4b.app.repository.db.converter.ContentStateConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.JsonArrayConverter;
import com.l4b.app.repository.db.converter.LocationConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.PublisherTypeConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Room-backed ContentDao. Converter fields turn stored column values into model types while rows
 * are read. Every write below runs inside a database transaction: the work commits only if
 * setTransactionSuccessful() is reached before endTransaction(), and otherwise it is rolled back.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentDaoImpl implements ContentRepository {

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

    public final JsonArrayConverter jsonArrayConverter = new JsonArrayConverter();

    public final AttachmentCategoryConverter attachmentCategoryConverter = new AttachmentCategoryConverter();

    public final AttachmentTypeConverter attachmentTypeConverter = new AttachmentTypeConverter();

    public final AttachmentStateConverter attachmentStateConverter = new AttachmentStateConverter();

    public final AttachmentMetaDataConverter attachmentMetaDataConverter = new AttachmentMetaDataConverter();

    public final AttachmentQualitiesConverter attachmentQualitiesConverter = new AttachmentQualitiesConverter();
    public final ParentObjectTypeConverter parentObjectTypeConverter = new ParentObjectTypeConverter();

    public final ParentObjectConverter parentObjectConverter = new ParentObjectConverter();


    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

    public final EntityInsertionAdapter<CacheContent> __insertionAdapterOfCacheContent;

    public final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;

    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    public final EntityInsertionAdapter<JoinChannelAttachment> __insertionAdapterOfJoinChannelAttachment;

    public final EntityInsertionAdapter<JoinContentAttachment> __insertionAdapterOfJoinContentAttachment;

    public final EntityInsertionAdapter<JoinTaskAttachment> __insertionAdapterOfJoinTaskAttachment;

    public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

    public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;


    @Override
    public LiveData<ContentView> observeContent(String channelUuid, String taskUuid, String name) {
        // In SQL, "= ?" bound to null is never true. So a null name, channelUuid or taskUuid
        // matches no rows, and the LiveData then holds null. Results are newest first because of
        // "order by updatedAt desc".
        final String query = "select * from CacheContent cc join Content c on cc.contentUuid = c.uuid where cc.name =? and cc.channelUuid = ? and c.contentType = 'task' and c.taskUuid = ? order by updatedAt desc";
        // The three placeholders are bound in SQL order: name, then channelUuid, then taskUuid.
        // This is not the order of the method parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 3);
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
        if (taskUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskUuid);
        }
        // The LiveData re-runs the query whenever any listed table changes. The list covers the
        // two joined tables plus the tables read by the four __fetchRelationship calls. A relation
        // that reads a new table will not refresh unless that table is added here.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<ContentView>() {
            @Override
            public ContentView call() throws JSONException {
                // The cursor is closed in finally on every run, including when a converter throws
                // JSONException.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    // The join returns a channelUuid column from both CacheContent and Content,
                    // and both lookups ask for the same name. Each index is used as it is; the
                    // relation key below is read through the first one.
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
                    // Each map holds one distinct key, mapped to an initially empty list. The
                    // fetch calls fill these lists in place. Rows sharing a key share one list.
                    final ArrayMap _collectionContentStatus = new ArrayMap();
                    final ArrayMap _collectionUserViews = new ArrayMap();
                    final ArrayMap _collectionGroups = new ArrayMap();
                    final ArrayMap _collectionTasks = new ArrayMap();
                    // first pass: collect the keys of the related rows
                    while(_cursor.moveToNext()) {
                        if(!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            final String _key = _cursor.getString(_cursorIndexOfContentStatus);
                            ArrayList _tmpContentStatusesCollection = (ArrayList) _collectionContentStatus.get(_key);
                            if (_tmpContentStatusesCollection == null) {
                                _tmpContentStatusesCollection = new ArrayList();
                                _collectionContentStatus.put(_key, _tmpContentStatusesCollection);
                            }
                        }
                        if(!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _key_1 = _cursor.getString(_cursorIndexOfUserUuid);
                            ArrayList _tmpUserViewsCollection = (ArrayList) _collectionUserViews.get(_key_1);
                            if (_tmpUserViewsCollection == null) {
                                _tmpUserViewsCollection = new ArrayList();
                                _collectionUserViews.put(_key_1, _tmpUserViewsCollection);
                            }
                        }
                        if(!_cursor.isNull(_cursorIndexOfChannelUuid)) {
                            final String _key_2 = _cursor.getString(_cursorIndexOfChannelUuid);
                            ArrayList _tmpGroupsCollection = (ArrayList) _collectionGroups.get(_key_2);
                            if (_tmpGroupsCollection == null) {
                                _tmpGroupsCollection = new ArrayList();
                                _collectionGroups.put(_key_2, _tmpGroupsCollection);
                            }
                        }
                        if(!_cursor.isNull(_cursorIndexOfTaskUuid)) {
                            final String _key_3 = _cursor.getString(_cursorIndexOfTaskUuid);
                            ArrayList _tmpTasksCollection = (ArrayList) _collectionTasks.get(_key_3);
                            if (_tmpTasksCollection == null) {
                                _tmpTasksCollection = new ArrayList();
                                _collectionTasks.put(_key_3, _tmpTasksCollection);
                            }
                        }
                    }
                    // Rewinds to before the first row so the cursor can be read a second time
                    // after the relation maps are filled.
                    _cursor.moveToPosition(-1);
                    // These calls must run after the key pass and before ContentView is built.
                    // Until then the lists are empty.
                    __fetchRelationshipContentStatus(_collectionContentStatus);
                    __fetchRelationshipUserView(_collectionUserViews);
                    __fetchRelationshipChannel(_collectionGroups);
                    __fetchRelationshipTaskView(_collectionTasks);
                    final ContentView _result;
                    // Only the first row, the most recently updated one, becomes the result. An
                    // empty cursor gives null.
                    if(_cursor.moveToFirst()) {
                        final Content _tmpContent;
                        // no Content when every one of its columns is null
                        if (! (_cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
                            _tmpContent = new Content();
                            // Overwritten by the second setChannelUuid call below. The value that
                            // remains is the one read through _cursorIndexOfChannelUuid_1.
                            _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
                            _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
                            final Long _tmp;
                            // Null timestamps are passed to the converter as a null Long rather
                            // than 0, so "no date" stays distinct from epoch zero.
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpContent.setCreatedAt(dateTypeConverter.toDate(_tmp));
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpContent.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
                            _tmpContent.setAddress(_cursor.getString(_cursorIndexOfAddress));
                            _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid_1));
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
                            _tmpContent.setChannelInfo(channelInfoConverter.convert(_tmp_2));
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
                            _tmpContent.setContentState(contentStateConverter.convert(_tmp_3));
                            _tmpContent.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
                            _tmpContent.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
                            }
                            // Stored flags map as follows: NULL becomes null, 0 becomes false, and
                            // any other value becomes true. For example, 1 and 2 both give true.
                            // The same rule applies to owner, following, abuseReported,
                            // expandable, html and shouldFetch.
                            _tmpContent.setDeleted(_tmp_4 == null ? null : _tmp_4 != 0);
                            _tmpContent.setDescription(_cursor.getString(_cursorIndexOfDescription));
                            final Long _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
                            }
                            _tmpContent.setIncidentDate(dateTypeConverter.toDate(_tmp_5));
                            // A null coordinate stays null instead of becoming 0.0, so a missing
                            // location is not read as the point (0, 0).
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmpContent.setLat(null);
                            } else {
                                _tmpContent.setLat(_cursor.getDouble(_cursorIndexOfLat));
                            }
                            if (_cursor.isNull(_cursorIndexOfLng)) {
                                _tmpContent.setLng(null);
                            } else {
                                _tmpContent.setLng(_cursor.getDouble(_cursorIndexOfLng));
                            }
                            _tmpContent.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
                            _tmpContent.setSubContentType(_cursor.getString(_cursorIndexOfSubContentType));
                            final String _tmp_6;
                            _tmp_6 = _cursor.getString(_cursorIndexOfContentType);
                            _tmpContent.setContentType(contentTypeConverter.convert(_tmp_6));
                            _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
                            _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
                            final String _tmp_7;
                            _tmp_7 = _cursor.getString(_cursorIndexOfReactions);
                            _tmpContent.setReactions(reactionsConverter.convert(_tmp_7));
                            // Counts keep NULL as null, not 0, so "unknown" differs from "none".
                            if (_cursor.isNull(_cursorIndexOfComments)) {
                                _tmpContent.setComments(null);
                            } else {
                                _tmpContent.setComments(_cursor.getInt(_cursorIndexOfComments));
                            }
                            if (_cursor.isNull(_cursorIndexOfAbuseReports)) {
                                _tmpContent.setAbuseReports(null);
                            } else {
                                _tmpContent.setAbuseReports(_cursor.getInt(_cursorIndexOfAbuseReports));
                            }
                            final Integer _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfOwner)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfOwner);
                            }
                            _tmpContent.setOwner(_tmp_8 == null ? null : _tmp_8 != 0);
                            final Integer _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfFollowing)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfFollowing);
                            }
                            _tmpContent.setFollowing(_tmp_9 == null ? null : _tmp_9 != 0);
                            final Integer _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfAbuseReported)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfAbuseReported);
                            }
                            _tmpContent.setAbuseReported(_tmp_10 == null ? null : _tmp_10 != 0);
                            final String _tmp_11;
                            _tmp_11 = _cursor.getString(_cursorIndexOfRecentComments);
                            _tmpContent.setRecentComments(commentsConverter.stringToList(_tmp_11));
                            _tmpContent.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
                            _tmpContent.setCaseNumber(_cursor.getString(_cursorIndexOfCaseNumber));
                            _tmpContent.setLink(_cursor.getString(_cursorIndexOfLink));
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfExpandable)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfExpandable);
                            }
                            _tmpContent.setExpandable(_tmp_12 == null ? null : _tmp_12 != 0);
                            final Integer _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfHtml)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getInt(_cursorIndexOfHtml);
                            }
                            _tmpContent.setHtml(_tmp_13 == null ? null : _tmp_13 != 0);
                            final Integer _tmp_14;
                            if (_cursor.isNull(_cursorIndexOfShouldFetch)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.getInt(_cursorIndexOfShouldFetch);
                            }
                            _tmpContent.setShouldFetch(_tmp_14 == null ? null : _tmp_14 != 0);
                            _tmpContent.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfPublisherType);
                            _tmpContent.setPublisherType(publisherTypeConverter.convert(_tmp_15));
                            final String _tmp_16;
                            _tmp_16 = _cursor.getString(_cursorIndexOfAttachments);
                            _tmpContent.setAttachments(attachmentsConverter.stringToList(_tmp_16));
                            final String _tmp_17;
                            _tmp_17 = _cursor.getString(_cursorIndexOfLocation);
                            _tmpContent.setLocation(locationConverter.stringToLocation(_tmp_17));
                            final String _tmp_18;
                            _tmp_18 = _cursor.getString(_cursorIndexOfContentSettings);
                            _tmpContent.setContentSettings(contentSettingConverter.convert(_tmp_18));
                        }  else  {
                            _tmpContent = null;
                        }
                        final ArrayList _tmpContentStatusesCollection_1;
                        // The relation list is looked up with the same column and key as in the
                        // first pass. A null key, or a key with no map entry, falls through to an
                        // empty list below.
                        if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            final String _key_4 = _cursor.getString(_cursorIndexOfContentStatus);
                            _tmpContentStatusesCollection_1 = (ArrayList) _collectionContentStatus.get(_key_4);
                        } else {
                            _tmpContentStatusesCollection_1 = null;
                        }
                        final ArrayList _tmpContentStatusesCollection_2;
                        // ContentView always receives a non-null list for each relation: the
                        // filled list, or a new empty one.
                        if(_tmpContentStatusesCollection_1 == null) {
                            _tmpContentStatusesCollection_2 = new ArrayList();
                        } else {
                            _tmpContentStatusesCollection_2 = _tmpContentStatusesCollection_1;
                        }
                        final ArrayList _tmpUserViewsCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _key_5 = _cursor.getString(_cursorIndexOfUserUuid);
                            _tmpUserViewsCollection_1 = (ArrayList) _collectionUserViews.get(_key_5);
                        } else {
                            _tmpUserViewsCollection_1 = null;
                        }
                        final ArrayList _tmpUserViewsCollection_2;
                        if(_tmpUserViewsCollection_1 == null) {
                            _tmpUserViewsCollection_2 = new ArrayList();
                        } else {
                            _tmpUserViewsCollection_2 = _tmpUserViewsCollection_1;
                        }
                        final ArrayList _tmpGroupsCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfChannelUuid)) {
                            final String _key_6 = _cursor.getString(_cursorIndexOfChannelUuid);
                            _tmpGroupsCollection_1 = (ArrayList) _collectionGroups.get(_key_6);
                        } else {
                            _tmpGroupsCollection_1 = null;
                        }
                        final ArrayList _tmpGroupsCollection_2;
                        if(_tmpGroupsCollection_1 == null) {
                            _tmpGroupsCollection_2 = new ArrayList();
                        } else {
                            _tmpGroupsCollection_2 = _tmpGroupsCollection_1;
                        }
                        final ArrayList _tmpTasksCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
                            final String _key_7 = _cursor.getString(_cursorIndexOfTaskUuid);
                            _tmpTasksCollection_1 = (ArrayList) _collectionTasks.get(_key_7);
                        } else {
                            _tmpTasksCollection_1 = null;
                        }
                        final ArrayList _tmpTasksCollection_2;
                        if(_tmpTasksCollection_1 == null) {
                            _tmpTasksCollection_2 = new ArrayList();
                        } else {
                            _tmpTasksCollection_2 = _tmpTasksCollection_1;
                        }
                        // Constructor order is content, content statuses, user views, groups,
                        // tasks.
                        _result = new ContentView(_tmpContent,_tmpContentStatusesCollection_2,_tmpUserViewsCollection_2,_tmpGroupsCollection_2,_tmpTasksCollection_2);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The same bound statement is reused on every re-run of call(), so it is released
                // only when this Callable is finalized. Releasing it in call()'s finally block
                // would break the next refresh.
                _statement.release();
            }
        });
    }

    @Override
    public CacheContent getCacheContent(String name, String contentUuid) {
        final String _sql = "select * from CacheContent where name = ? and contentUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (contentUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentUuid);
        }
        // This is a blocking call. The assertion rejects use inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Unlike the LiveData query, this statement runs once, so both the cursor and the
        // statement are released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
            final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
            final CacheContent _result;
            // If several rows match name and contentUuid, only the first is returned. No match
            // gives null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // A NULL id is kept as null rather than 0.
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Attachment> saveAttachments(String contentUuid, List<Attachment> currentAttachments,
                                            List<Attachment> attachments) {
        // The helper's reads and writes commit together or not at all. If it throws,
        // endTransaction() runs without the success flag and everything it wrote is rolled back.
        __db.beginTransaction();
        try {
            ContentDao.Helpers.mergeAttachments(this, contentUuid, currentAttachments, attachments);
            __db.setTransactionSuccessful();
            // Returns the same list that was passed in as attachments, not a list read back from
            // the database.
            return attachments;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveCacheContent(CacheNameContent type, String contentUuid, String channelUuid) {
        // Running the helper inside one transaction keeps its check and its write together, so no
        // other write can commit between them.
        __db.beginTransaction();
        try {
            ContentDao.Helpers.saveCacheContentIfMissing(this, type, contentUuid, channelUuid);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveContents(CacheNameContent cacheNameContent, List<Content> contents,
                             boolean append, String contentUuid) {
        // Contents and every related write done by the helper form one unit. A failure part-way
        // leaves the database as it was before the call.
        __db.beginTransaction();
        try {
            ContentDao.Helpers.saveContentsWithUsers(this, cacheNameContent, contents, append, contentUuid);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveAttachment(Attachment attachment) {
        // All single-row writes below use the same pattern: assert, then begin, insert, mark
        // success, end. The insert commits only if it returns normally.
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
    public void insertCacheContent(CacheContent cacheContent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheContent.insert(cacheContent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveContent(Content content) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContent.insert(content);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertJoinChannelAttachment(JoinChannelAttachment channelAttachment) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfJoinChannelAttachment.insert(channelAttachment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
