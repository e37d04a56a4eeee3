/*
 * Implements ContentRepository on top of a RoomDatabase. It writes Content, CacheContent, Persona,
 * User, Task, Attachment and join rows through INSERT OR REPLACE adapters and reusable update or
 * delete statements, and reads them back as single rows or as LiveData of ContentView graphs. Each
 * write runs in its own database transaction. Multi-step writes delegate to
 * ContentRepository.DefaultImpls inside one transaction, so their steps commit together. Observed
 * queries read their main rows twice: a first pass gathers relation keys into ArrayMaps, batch
 * loaders fill the lists in those maps, and a second pass builds each view from the filled lists.
 */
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
import com.l4b.app.repository.constant.CacheNameContent;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ChannelVisibilityType;
import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelAccessTypeConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.ChannelLegalCaseConverter;
import com.l4b.app.repository.db.converter.ChannelLegalDealConverter;
import com.l4b.app.repository.db.converter.ChannelMemberStateConverter;
import com.l4b.app.repository.db.converter.ChannelSettingConverter;
import com.l4b.app.repository.db.converter.ChannelStateConverter;
import com.l4b.app.repository.db.converter.ChannelTypeConverter;
import com.l4b.app.repository.db.converter.ChannelVisibilityTypeConverter;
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
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelLegalCase;
import com.l4b.app.repository.models.ChannelLegalDeal;
import com.l4b.app.repository.models.ChannelSetting;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentStatus;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import org.json.JSONException;

/**
 * One instance serves every repository call, and the converter fields below are created with it
 * and shared by all binders and row readers, so any state a converter keeps is shared across calls
 * too. Each column is written and read through the same converter object, for example
 * channelInfoConverter.convert in both directions, which keeps stored strings readable by the
 * readers in this class.
 */
public final class ContentDaoImpl implements ContentRepository {
    /**
     * Every Date column in every table passes through this converter: toTimestamp on write and
     * toDate on read. The binders test the resulting Long, not the Date, so whatever toTimestamp
     * returns for a null Date decides whether SQL NULL is stored.
     */
    public final DateTypeConverter dateTypeConverter = new DateTypeConverter();
    /**
     * Content.channelInfo is kept as one String column; both directions call an overload named
     * convert on this converter.
     */
    public final ChannelInfoConverter channelInfoConverter = new ChannelInfoConverter();
    /**
     * contentState is stored as the String this converter produces. observeTaskContents compares
     * that stored text with the literal 'approved', so rows pass that filter only when the
     * converter wrote exactly that text.
     */
    public final ContentStateConverter contentStateConverter = new ContentStateConverter();
    /**
     * contentType is stored the same way, and observeContent filters on the stored text 'task', so
     * only rows whose converted type is exactly that string are returned there.
     */
    public final ContentTypeConverter contentTypeConverter = new ContentTypeConverter();
    /**
     * Reactions are kept as one serialized String per content. saveReactions and getReactions use
     * this same converter, so any reaction change rewrites the whole column rather than a single
     * entry.
     */
    public final ReactionsConverter reactionsConverter = new ReactionsConverter();
    /**
     * Converts the recentComments list with listToString on write and stringToList on read; the
     * list lives inside the Content row, not in a table of its own.
     */
    public final CommentsConverter commentsConverter = new CommentsConverter();
    public final PublisherTypeConverter publisherTypeConverter = new PublisherTypeConverter();
    /**
     * Shared by the Content, Persona, Task, Group and Channel mappings: each stores its attachment
     * list as one serialized String through listToString and rebuilds it with stringToList.
     */
    public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();
    /**
     * Location is stored as one String through locationToString and restored with
     * stringToLocation, for both Content and Task rows.
     */
    public final LocationConverter locationConverter = new LocationConverter();
    public final ContentSettingConverter contentSettingConverter = new ContentSettingConverter();
    /**
     * Used for User.role in both directions: the User binder, getUser, attachUserViews and
     * fillUserViews.
     */
    public final UserRoleConverter userRoleConverter = new UserRoleConverter();
    /**
     * Used only for Task.taskState, written by the Task binder and read back in loadTasks.
     */
    public final TaskStateConverter taskStateConverter = new TaskStateConverter();
    /**
     * Serves two different columns: Task.role and Channel.role, both converted through overloads
     * named convert.
     */
    public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();
    /**
     * Lists of strings pass through this converter with odd method names: toTimestamp turns a list
     * into the stored String (Task.responsibleUserUuids) and toDate turns the String back into a
     * list (the same task column and ContentStatus.accessibleContentStatuses).
     */
    public final JsonArrayConverter jsonArrayConverter = new JsonArrayConverter();
    /**
     * This converter and the next four serve only the Attachment binder; no method in this class
     * reads the Attachment table back.
     */
    public final AttachmentCategoryConverter attachmentCategoryConverter = new AttachmentCategoryConverter();
    public final AttachmentTypeConverter attachmentTypeConverter = new AttachmentTypeConverter();
    public final AttachmentStateConverter attachmentStateConverter = new AttachmentStateConverter();
    public final AttachmentMetaDataConverter attachmentMetaDataConverter = new AttachmentMetaDataConverter();
    public final AttachmentQualitiesConverter attachmentQualitiesConverter = new AttachmentQualitiesConverter();
    /**
     * parentObjectType and parentObject are stored in separate columns, with the parent uuid
     * between them, so the binder writes type, uuid and serialized object as three values.
     */
    public final ParentObjectTypeConverter parentObjectTypeConverter = new ParentObjectTypeConverter();
    public final ParentObjectConverter parentObjectConverter = new ParentObjectConverter();
    /**
     * The Channel converters from here down are used only while __fetchRelationshipChannel builds
     * Channel objects; this class never writes the Channel table.
     */
    public final ChannelAccessTypeConverter channelAccessTypeConverter = new ChannelAccessTypeConverter();
    public final ChannelMemberStateConverter channelMemberStateConverter = new ChannelMemberStateConverter();
    public final ChannelStateConverter channelStateConverter = new ChannelStateConverter();
    public final ChannelTypeConverter channelTypeConverter = new ChannelTypeConverter();
    public final ChannelSettingConverter channelSettingConverter = new ChannelSettingConverter();
    public final ChannelVisibilityTypeConverter channelVisibilityTypeConverter = new ChannelVisibilityTypeConverter();
    /**
     * Legal case and legal deal are read through stringToChannelLegalCase and
     * stringToChannelLegalDeal rather than convert overloads.
     */
    public final ChannelLegalCaseConverter channelLegalCaseConverter = new ChannelLegalCaseConverter();
    public final ChannelLegalDealConverter channelLegalDealConverter = new ChannelLegalDealConverter();

    /**
     * Every adapter, shared statement, query and transaction in this class goes through this
     * database; the constructor binds all adapters and statements to it.
     */
    public final RoomDatabase database;

    /**
     * Backs saveContent. Because the SQL is INSERT OR REPLACE, saving a Content that conflicts
     * with an existing row on a uniqueness constraint removes the old row and inserts the new one,
     * so every column is overwritten, including ones the caller left null.
     */
    public final EntityInsertionAdapter<Content> contentInsertionAdapter;

    /**
     * Backs insertCacheContent. Each CacheContent row ties a cache name and a channel to one
     * content uuid, and the list observers join on that link to find what to show.
     */
    public final EntityInsertionAdapter<CacheContent> cacheContentInsertionAdapter;

    /**
     * Backs savePersona; loadPersonas later reads these rows when user views are built.
     */
    public final EntityInsertionAdapter<Persona> personaInsertionAdapter;

    /**
     * Backs saveUser; getUser, attachUserViews and fillUserViews read the same thirteen columns
     * back.
     */
    public final EntityInsertionAdapter<User> userInsertionAdapter;

    /**
     * The four join adapters from here each record one link (channel, content or task to
     * attachment, or task to user); a conflicting link is replaced rather than causing a failure.
     */
    public final EntityInsertionAdapter<JoinChannelAttachment> joinChannelAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinContentAttachment> joinContentAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskAttachment> joinTaskAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskUser> joinTaskUserInsertionAdapter;

    /**
     * Backs saveTask; loadTasks reads the same fifteen columns back by name.
     */
    public final EntityInsertionAdapter<Task> taskInsertionAdapter;

    /**
     * Backs saveAttachment. Rows stored here are separate from the serialized attachment lists
     * that Content, Task, Persona and others keep in their own columns.
     */
    public final EntityInsertionAdapter<Attachment> attachmentInsertionAdapter;

    /**
     * Shared statements are reusable: a caller acquires one, binds its arguments, executes it, and
     * must release it in a finally block so later callers can acquire it again. This one deletes
     * cache links by name alone.
     */
    public final SharedSQLiteStatement deleteCacheContentByName;

    /**
     * Deletes cache links that match both a channel and a cache name; placeholder order is channel
     * first, then name.
     */
    public final SharedSQLiteStatement deleteCacheContentByChannelAndName;

    /**
     * Deletes one row from the User table by userUuid; deleteUser is its only caller.
     */
    public final SharedSQLiteStatement deleteByUuidStatement;

    /**
     * Removes every user link of one task at once, while insertJoinTaskUser adds links one at a
     * time.
     */
    public final SharedSQLiteStatement deleteJoinTaskUsersByTask;

    /**
     * Deletes one Content row by uuid. Cache links pointing at that uuid are not removed by this
     * statement; the inner joins in the list observers simply no longer return them.
     */
    public final SharedSQLiteStatement deleteContentByUuid;

    /**
     * Deletes one Task row by taskUuid; deleteTask is its caller. JoinTaskUser links are not
     * touched by this statement.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Updates the comments column of one Content row matched by uuid.
     */
    public final SharedSQLiteStatement updateCommentsStatement;

    /**
     * Replaces the serialized reactions of one Content row; saveReactions binds the converted
     * value first and the uuid second.
     */
    public final SharedSQLiteStatement updateReactionsStatement;

    /**
     * Sets abuseReported on one Content row; setReported binds 1 or 0 first and the uuid second.
     */
    public final SharedSQLiteStatement updateAbuseReportedStatement;

    /**
     * Sets following on one Content row; setFollowing binds 1 or 0 first and the uuid second.
     */
    public final SharedSQLiteStatement updateFollowingStatement;

    /**
     * Removes all Task rows of one channel; deleteTasksByChannel returns how many rows went.
     */
    public final SharedSQLiteStatement deleteTasksByChannelStatement;

    /**
     * Removes every CacheContent entry pointing at one content uuid, whatever its name or channel.
     */
    public final SharedSQLiteStatement deleteCacheContentByContentUuidStatement;

    /**
     * Builds every insertion adapter and shared statement up front against the given database.
     * Each one only supplies its SQL through createQuery, and the library compiles that SQL when
     * the statement is first acquired, so building them here does not query the database.
     */
    public ContentDaoImpl(RoomDatabase database) {
        // Assigned first because the anonymous adapter and statement classes below are bound to it
        // and every method uses it for transactions and queries.
        this.database = database;
        // The anonymous adapter captures this instance, so its bind method reaches the converter
        // fields; those are already initialised because field initialisers run before the
        // constructor body.
        this.contentInsertionAdapter = new EntityInsertionAdapter<Content>(database) {
            @Override
            public String createQuery() {
                // Thirty-seven columns and thirty-seven placeholders. The binder below must use
                // position n for the n-th column named here, so adding a column means changing
                // this list, the placeholder count and every later bind index together.
                return "INSERT OR REPLACE INTO `Content` (`uuid`,`createdAt`,`updatedAt`,`address`,`channelUuid`,`channelInfo`,`contentState`,`contentStateReason`,`contentStatus`,`deleted`,`description`,`incidentDate`,`lat`,`lng`,`referenceNumber`,`subContentType`,`contentType`,`title`,`vehicleRegistration`,`reactions`,`comments`,`abuseReports`,`owner`,`following`,`abuseReported`,`recentComments`,`userUuid`,`caseNumber`,`link`,`expandable`,`html`,`shouldFetch`,`taskUuid`,`publisherType`,`attachments`,`location`,`contentSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one Content into the compiled insert, one 1-based position per column. A null
            // field, or a converter that returns null, becomes SQL NULL rather than a default
            // value, so readers can tell a missing value from false or zero.
            @Override
            public void bind(SupportSQLiteStatement stmt, Content entity) {
                // A null uuid binds NULL; whether the insert then succeeds depends on the table's
                // constraints, which this class does not check.
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
                final Long _tmp;
                // The Date is converted first and the resulting Long is tested, so NULL is stored
                // exactly when toTimestamp returns null.
                _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                // Plain String fields are bound as text with no conversion; address, description,
                // title and similar fields follow this same pattern.
                if (entity.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getAddress());
                }
                if (entity.getChannelUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getChannelUuid());
                }
                final String _tmp_2;
                // Nested channel info becomes one String through the converter and is stored as
                // text.
                _tmp_2 = channelInfoConverter.convert(entity.getChannelInfo());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                // The stored text is what observeTaskContents compares with 'approved'.
                _tmp_3 = contentStateConverter.convert(entity.getContentState());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                if (entity.getContentStateReason() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getContentStateReason());
                }
                // contentStatus is stored as given and doubles as the key the observers use to
                // load ContentStatus rows whose reference equals it.
                if (entity.getContentStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getContentStatus());
                }
                final Integer _tmp_4;
                // Nullable Booleans are stored as 1, 0 or NULL: deleted = TRUE binds 1, FALSE
                // binds 0 and null binds NULL. The readers map any non-zero value back to TRUE.
                if (entity.getDeleted() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getDeleted()?1:0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getDescription());
                }
                final Long _tmp_5;
                // incidentDate is stored as a timestamp exactly like createdAt and updatedAt.
                _tmp_5 = dateTypeConverter.toTimestamp(entity.getIncidentDate());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_5);
                }
                // Latitude and longitude bind as floating-point values via bindDouble; the Double
                // unboxes only in the non-null branch.
                if (entity.getLat() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, entity.getLat());
                }
                if (entity.getLng() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, entity.getLng());
                }
                if (entity.getReferenceNumber() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getReferenceNumber());
                }
                if (entity.getSubContentType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getSubContentType());
                }
                final String _tmp_6;
                // The converted type is stored as text; observeContent keeps only rows whose
                // stored type equals 'task'.
                _tmp_6 = contentTypeConverter.convert(entity.getContentType());
                if (_tmp_6 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_6);
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getTitle());
                }
                if (entity.getVehicleRegistration() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getVehicleRegistration());
                }
                final String _tmp_7;
                // The whole Reactions object becomes one String; saveReactions later overwrites
                // only this column.
                _tmp_7 = reactionsConverter.convert(entity.getReactions());
                if (_tmp_7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_7);
                }
                if (entity.getComments() == null) {
                    // comments and abuseReports are Integer counts bound as longs; the unboxing
                    // happens only after the null test, so a null count never throws here.
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, entity.getComments());
                }
                if (entity.getAbuseReports() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getAbuseReports());
                }
                final Integer _tmp_8;
                // owner, following, abuseReported, expandable, html and shouldFetch all use this
                // same nullable Boolean to 1, 0 or NULL mapping.
                if (entity.getOwner() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getOwner()?1:0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.getFollowing() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.getFollowing()?1:0;
                }
                if (_tmp_9 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getAbuseReported() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getAbuseReported()?1:0;
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_10);
                }
                final String _tmp_11;
                // The recent comments list is serialized to one String by listToString; readers
                // restore it with stringToList.
                _tmp_11 = commentsConverter.listToString(entity.getRecentComments());
                if (_tmp_11 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_11);
                }
                // userUuid is the author key: the observers pass it to attachUserViews to load the
                // matching User, its personas and its groups.
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity.getUserUuid());
                }
                if (entity.getCaseNumber() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.getCaseNumber());
                }
                if (entity.getLink() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, entity.getLink());
                }
                final Integer _tmp_12;
                if (entity.getExpandable() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.getExpandable()?1:0;
                }
                if (_tmp_12 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_12);
                }
                final Integer _tmp_13;
                if (entity.getHtml() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.getHtml()?1:0;
                }
                if (_tmp_13 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_13);
                }
                final Integer _tmp_14;
                if (entity.getShouldFetch() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = entity.getShouldFetch()?1:0;
                }
                if (_tmp_14 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_14);
                }
                // taskUuid links a content to a Task; the observers load that task through
                // loadTasks.
                if (entity.getTaskUuid() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, entity.getTaskUuid());
                }
                final String _tmp_15;
                // publisherType is stored as the converter's text form and read back with the
                // matching convert overload.
                _tmp_15 = publisherTypeConverter.convert(entity.getPublisherType());
                if (_tmp_15 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_15);
                }
                final String _tmp_16;
                // Attachments are stored inline as a serialized list in this column, independently
                // of the Attachment table and the join rows written by the other adapters.
                _tmp_16 = attachmentsConverter.listToString(entity.getAttachments());
                if (_tmp_16 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_16);
                }
                final String _tmp_17;
                // Location is stored as one String through locationToString.
                _tmp_17 = locationConverter.locationToString(entity.getLocation());
                if (_tmp_17 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_17);
                }
                final String _tmp_18;
                // Content settings are serialized through the converter into the last column,
                // position 37.
                _tmp_18 = contentSettingConverter.convert(entity.getContentSettings());
                if (_tmp_18 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp_18);
                }
            }
        };
        this.cacheContentInsertionAdapter = new EntityInsertionAdapter<CacheContent>(database) {
            @Override
            public String createQuery() {
                // Four columns in the order id, name, contentUuid, channelUuid; the binder follows
                // that order.
                return "INSERT OR REPLACE INTO `CacheContent` (`id`,`name`,`contentUuid`,`channelUuid`) VALUES (?,?,?,?)";
            }

            // Binds one CacheContent; every field may be null and then binds NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, CacheContent entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // id is an Integer and is bound as a long only when present.
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getName());
                }
                if (entity.getContentUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getContentUuid());
                }
                if (entity.getChannelUuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getChannelUuid());
                }
            }
        };
        this.personaInsertionAdapter = new EntityInsertionAdapter<Persona>(database) {
            @Override
            public String createQuery() {
                // Eleven Persona columns; loadPersonas selects the same names, so renaming a
                // column here calls for the same change there.
                return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one Persona: dates through the date converter, showContactDetails as 1, 0 or
            // NULL, attachments as a serialized String.
            @Override
            public void bind(SupportSQLiteStatement stmt, Persona entity) {
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
                final Long _tmp;
                _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (entity.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getPhoneNumber());
                }
                if (entity.getEmailAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getEmailAddress());
                }
                if (entity.getFirstName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getLastName());
                }
                if (entity.getDisplayName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getDisplayName());
                }
                final Integer _tmp_2;
                // showContactDetails follows the nullable Boolean mapping: TRUE binds 1, FALSE
                // binds 0, null binds NULL.
                if (entity.getShowContactDetails() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getShowContactDetails()?1:0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                if (entity.getAccountUuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getAccountUuid());
                }
                final String _tmp_3;
                // The persona's attachment list uses the same serializer as the content attachment
                // column.
                _tmp_3 = attachmentsConverter.listToString(entity.getAttachments());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
            }
        };
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // Thirteen User columns; getUser, attachUserViews and fillUserViews read these
                // same names.
                return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one User. Every column except deleted has a null branch.
            @Override
            public void bind(SupportSQLiteStatement stmt, User entity) {
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUserUuid());
                }
                final Long _tmp;
                _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                if (entity.getCountry() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCountry());
                }
                final String _tmp_2;
                // role is stored as the text userRoleConverter produces.
                _tmp_2 = userRoleConverter.convert(entity.getRole());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final Integer _tmp_3;
                // active is a nullable Boolean stored as 1, 0 or NULL.
                if (entity.getActive() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getActive()?1:0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                if (entity.getInvitedNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getInvitedNumber());
                }
                if (entity.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getEmail());
                }
                // getDeleted() is bound directly as 1 or 0 with no null branch, so this column is
                // never written as NULL; getUser and the user loaders read it back with getInt and
                // no null check either.
                stmt.bindLong(9, entity.getDeleted()?1:0);
                if (entity.getDisplayName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getDisplayName());
                }
                if (entity.getZaarkUserNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getZaarkUserNumber());
                }
                // personaUuid is the key that attachUserViews and fillUserViews use to load the
                // user's personas.
                if (entity.getPersonaUuid() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getPersonaUuid());
                }
                // workspaceUuid is the last column, position 13, and is stored as given.
                if (entity.getWorkspaceUuid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getWorkspaceUuid());
                }
            }
        };
        this.joinChannelAttachmentInsertionAdapter = new EntityInsertionAdapter<JoinChannelAttachment>(database) {
            @Override
            public String createQuery() {
                // Three columns; id comes first, then the channel and attachment uuids that
                // getJoinChannelAttachment later searches on.
                return "INSERT OR REPLACE INTO `JoinChannelAttachment` (`id`,`channelUuid`,`attachmentUuid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JoinChannelAttachment entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getChannelUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getChannelUuid());
                }
                if (entity.getAttachmentUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getAttachmentUuid());
                }
            }
        };
        this.joinContentAttachmentInsertionAdapter = new EntityInsertionAdapter<JoinContentAttachment>(database) {
            @Override
            public String createQuery() {
                // Same shape as the channel link, keyed by contentUuid; getJoinContentAttachment
                // searches on both uuids.
                return "INSERT OR REPLACE INTO `JoinContentAttachment` (`id`,`contentUuid`,`attachmentUuid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JoinContentAttachment entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getContentUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getContentUuid());
                }
                if (entity.getAttachmentUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getAttachmentUuid());
                }
            }
        };
        this.joinTaskAttachmentInsertionAdapter = new EntityInsertionAdapter<JoinTaskAttachment>(database) {
            @Override
            public String createQuery() {
                // Same shape again, keyed by taskUuid; getJoinTaskAttachment searches on both
                // uuids.
                return "INSERT OR REPLACE INTO `JoinTaskAttachment` (`id`,`taskUuid`,`attachmentUuid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JoinTaskAttachment entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getTaskUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTaskUuid());
                }
                if (entity.getAttachmentUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getAttachmentUuid());
                }
            }
        };
        this.taskInsertionAdapter = new EntityInsertionAdapter<Task>(database) {
            @Override
            public String createQuery() {
                // Fifteen Task columns, selected by the same names in loadTasks.
                return "INSERT OR REPLACE INTO `Task` (`taskUuid`,`title`,`description`,`dueDate`,`dueTime`,`taskState`,`createdAt`,`updatedAt`,`channelUuid`,`role`,`attachments`,`responsibleUserUuid`,`responsibleUserUuids`,`userUuid`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one Task: four dates through the date converter, enums through their
            // converters, lists and location as serialized Strings.
            @Override
            public void bind(SupportSQLiteStatement stmt, Task entity) {
                if (entity.getTaskUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTaskUuid());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getDescription());
                }
                final Long _tmp;
                // dueDate and dueTime are separate Date columns, each stored as its own timestamp.
                _tmp = dateTypeConverter.toTimestamp(entity.getDueDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateTypeConverter.toTimestamp(entity.getDueTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final String _tmp_2;
                // taskState is stored as the text taskStateConverter produces.
                _tmp_2 = taskStateConverter.convert(entity.getTaskState());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_4);
                }
                if (entity.getChannelUuid() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getChannelUuid());
                }
                final String _tmp_5;
                // Task.role uses the channel follower role converter, the same one the Channel
                // reader uses.
                _tmp_5 = channelFollowerRoleConverter.convert(entity.getRole());
                if (_tmp_5 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = attachmentsConverter.listToString(entity.getAttachments());
                if (_tmp_6 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_6);
                }
                // responsibleUserUuid holds a single uuid as plain text, next to the list column
                // that follows.
                if (entity.getResponsibleUserUuid() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getResponsibleUserUuid());
                }
                final String _tmp_7;
                // The responsible user list goes through jsonArrayConverter.toTimestamp into one
                // String column; loadTasks reads it back with toDate.
                _tmp_7 = jsonArrayConverter.toTimestamp(entity.getResponsibleUserUuids());
                if (_tmp_7 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_7);
                }
                // Task.userUuid is the key loadTasks passes to attachUserViews to load the task's
                // user.
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getUserUuid());
                }
                final String _tmp_8;
                _tmp_8 = locationConverter.locationToString(entity.getLocation());
                if (_tmp_8 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_8);
                }
            }
        };
        this.joinTaskUserInsertionAdapter = new EntityInsertionAdapter<JoinTaskUser>(database) {
            @Override
            public String createQuery() {
                // Two columns and no id. A repeated pair replaces the existing row only if the
                // table has a uniqueness constraint on the pair; otherwise it is simply added
                // again.
                return "INSERT OR REPLACE INTO `JoinTaskUser` (`taskUuid`,`userUuid`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JoinTaskUser entity) {
                if (entity.getTaskUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTaskUuid());
                }
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getUserUuid());
                }
            }
        };
        this.attachmentInsertionAdapter = new EntityInsertionAdapter<Attachment>(database) {
            @Override
            public String createQuery() {
                // Twelve Attachment columns; nothing in this class selects from this table.
                return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Attachment entity) {
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
                final Long _tmp;
                _tmp = dateTypeConverter.toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateTypeConverter.toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2;
                // category, attachmentType and attachmentState each pass through their own
                // converter and are stored as text.
                _tmp_2 = attachmentCategoryConverter.convert(entity.getCategory());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (entity.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getUrl());
                }
                final String _tmp_3;
                _tmp_3 = attachmentTypeConverter.convert(entity.getAttachmentType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = attachmentStateConverter.convert(entity.getAttachmentState());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                final String _tmp_5;
                // Metadata and qualities are nested objects serialized to Strings by their
                // converters.
                _tmp_5 = attachmentMetaDataConverter.convert(entity.getAttachmentMetaData());
                if (_tmp_5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = attachmentQualitiesConverter.convert(entity.getQualities());
                if (_tmp_6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_6);
                }
                final String _tmp_7;
                // The parent's type, uuid and serialized object are stored side by side in the
                // last three columns.
                _tmp_7 = parentObjectTypeConverter.convert(entity.getParentObjectType());
                if (_tmp_7 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_7);
                }
                if (entity.getParentObjectUuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getParentObjectUuid());
                }
                final String _tmp_8;
                _tmp_8 = parentObjectConverter.convert(entity.getParentObject());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Content";
                return query;
            }
        };
        // Placeholder order here and in the three update statements below is new value first, row
        // uuid second; every caller binds in that order.
        this.updateCommentsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set comments = ? where uuid =?";
                return query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set contentStatus = ? where uuid = ?";
                return query;
            }
        };
        // Used by saveReactions, which binds the converted Reactions string, or NULL, before the
        // uuid.
        this.updateReactionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set reactions = ? where uuid = ?";
                return query;
            }
        };
        // Used by setReported.
        this.updateAbuseReportedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set abuseReported = ? where uuid = ?";
                return query;
            }
        };
        // Used by setFollowing.
        this.updateFollowingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set following = ? where uuid = ?";
                return query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "update Content set shouldFetch = 1 where uuid = ?";
                return query;
            }
        };
        // Matches cache links on name only, ignoring channel and content.
        this.deleteCacheContentByName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from CacheContent where name =?";
                return query;
            }
        };
        // Matches on channel and name together; deleteCacheContentByChannelAndName binds
        // channelUuid first.
        this.deleteCacheContentByChannelAndName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from CacheContent where channelUuid = ? and name =?";
                return query;
            }
        };
        // Used by deleteUser.
        this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from User where userUuid = ?";
                return query;
            }
        };
        // Used by deleteTasksByChannel, which returns the affected row count.
        this.deleteTasksByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Task where channelUuid = ?";
                return query;
            }
        };
        // Used by deleteTaskUsers.
        this.deleteJoinTaskUsersByTask = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from JoinTaskUser where taskUuid = ?";
                return query;
            }
        };
        // Used by deleteContent.
        this.deleteContentByUuid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Content where uuid = ?";
                return query;
            }
        };
        // Used by deleteTask.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from Task where taskUuid = ?";
                return query;
            }
        };
        // Removes every cache link to one content uuid, across all cache names and channels.
        this.deleteCacheContentByContentUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from CacheContent where contentUuid = ?";
                return query;
            }
        };
    }


    /**
     * Observes the newest task content linked from a cache entry: the CacheContent row must match
     * name and channelUuid, the Content must have contentType 'task' and the given taskUuid, and
     * rows are ordered by updatedAt descending so only the first becomes the result. The LiveData
     * re-runs the query whenever a listed table changes.
     */
    @Override
    public LiveData<ContentView> observeContent(String channelUuid, String taskUuid, String name) {
        // Placeholders are name, channelUuid and taskUuid in that order, which is why the binding
        // below does not follow the parameter order.
        final String query = "select * from CacheContent cc join Content c on cc.contentUuid = c.uuid where cc.name =? and cc.channelUuid = ? and c.contentType = 'task' and c.taskUuid = ? order by updatedAt desc";
        // The pooled query is bound once here and kept for the life of the LiveData, because the
        // callable runs it again on every invalidation; it is released in finalize, not after a
        // single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 3);
        int _argIndex = 1;
        // A null argument binds NULL. Since a comparison with NULL is never true in SQL, the query
        // then finds no row and the LiveData delivers null rather than failing.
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
        // The table list covers the joined tables plus every table the relation loaders read, so a
        // change in any of them, such as a new Persona, delivers a fresh ContentView. The false
        // flag means the callable is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<ContentView>() {
            // Runs each time the LiveData needs a value: once when it becomes active and again
            // after any listed table changes.
            @Override
            public ContentView call() throws JSONException {
                // The cursor is closed in finally, so a JSONException thrown by a loader does not
                // leave it open.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // Column positions are looked up once by name; the first channelUuid index
                    // also serves as the key for the channel relation and as the first value given
                    // to setChannelUuid.
                    final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    // A second lookup by the same name channelUuid; its value goes into the second
                    // setChannelUuid call below.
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
                    // Each map goes from a relation key to the list that will hold the related
                    // objects. Keys are added with empty lists in the first pass, and the loaders
                    // later fill those same list objects in place.
                    final ArrayMap _collectionContentStatus = new ArrayMap();
                    final ArrayMap _collectionUserViews = new ArrayMap();
                    final ArrayMap _collectionGroups = new ArrayMap();
                    final ArrayMap _collectionTasks = new ArrayMap();
                    // first pass: collect the keys of the related rows
                    while(_cursor.moveToNext()) {
                        // A NULL contentStatus adds no key, so that row later gets a fresh empty
                        // list. Repeated keys reuse the first list: rows with statuses a, a and b
                        // give two keys and two lists.
                        if(!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            final String _key = _cursor.getString(_cursorIndexOfContentStatus);
                            ArrayList _tmpContentStatusesCollection = (ArrayList) _collectionContentStatus.get(_key);
                            if (_tmpContentStatusesCollection == null) {
                                _tmpContentStatusesCollection = new ArrayList();
                                _collectionContentStatus.put(_key, _tmpContentStatusesCollection);
                            }
                        }
                        // The author key is the content's userUuid; attachUserViews fills these
                        // lists with UserView objects.
                        if(!_cursor.isNull(_cursorIndexOfUserUuid)) {
                            final String _key_1 = _cursor.getString(_cursorIndexOfUserUuid);
                            ArrayList _tmpUserViewsCollection = (ArrayList) _collectionUserViews.get(_key_1);
                            if (_tmpUserViewsCollection == null) {
                                _tmpUserViewsCollection = new ArrayList();
                                _collectionUserViews.put(_key_1, _tmpUserViewsCollection);
                            }
                        }
                        // The channel key comes from the first channelUuid column;
                        // __fetchRelationshipChannel fills these lists with Channel rows whose
                        // uuid equals it.
                        if(!_cursor.isNull(_cursorIndexOfChannelUuid)) {
                            final String _key_2 = _cursor.getString(_cursorIndexOfChannelUuid);
                            ArrayList _tmpGroupsCollection = (ArrayList) _collectionGroups.get(_key_2);
                            if (_tmpGroupsCollection == null) {
                                _tmpGroupsCollection = new ArrayList();
                                _collectionGroups.put(_key_2, _tmpGroupsCollection);
                            }
                        }
                        // The task key is the content's taskUuid; loadTasks fills these lists with
                        // TaskView objects.
                        if(!_cursor.isNull(_cursorIndexOfTaskUuid)) {
                            final String _key_3 = _cursor.getString(_cursorIndexOfTaskUuid);
                            ArrayList _tmpTasksCollection = (ArrayList) _collectionTasks.get(_key_3);
                            if (_tmpTasksCollection == null) {
                                _tmpTasksCollection = new ArrayList();
                                _collectionTasks.put(_key_3, _tmpTasksCollection);
                            }
                        }
                    }
                    // Rewinds to before the first row so the second pass can start again; the
                    // loaders run their own queries on their own cursors and never move this one.
                    _cursor.moveToPosition(-1);
                    // Each loader fills the lists already stored in its map. The four maps are
                    // independent, so their order does not matter, but all four must finish before
                    // the second pass reads the lists.
                    __fetchRelationshipContentStatus((ArrayMap) _collectionContentStatus);
                    attachUserViews((ArrayMap) _collectionUserViews);
                    __fetchRelationshipChannel((ArrayMap) _collectionGroups);
                    loadTasks((ArrayMap) _collectionTasks);
                    final ContentView _result;
                    // Only the first row becomes the result; with no matching row the LiveData
                    // receives null.
                    if(_cursor.moveToFirst()) {
                        final Content _tmpContent;
                        // no Content when every one of its columns is null
                        if (! (_cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
                            // Fields are copied one by one. setChannelUuid is called twice, and
                            // the later call with the second channelUuid index decides the final
                            // value.
                            _tmpContent = new Content();
                            _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
                            _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
                            final Long _tmp;
                            // Nullable numeric columns are checked with isNull first, because
                            // getLong on a NULL column does not return null.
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
                            // Text columns holding nested or enum values go back through the same
                            // converter that wrote them.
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
                            // Stored 1, 0 or NULL maps back to TRUE, FALSE or null; any non-zero
                            // value counts as TRUE, so a stored 2 also reads as TRUE.
                            _tmpContent.setDeleted(_tmp_4 == null ? null : _tmp_4 != 0);
                            _tmpContent.setDescription(_cursor.getString(_cursorIndexOfDescription));
                            final Long _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
                            }
                            _tmpContent.setIncidentDate(dateTypeConverter.toDate(_tmp_5));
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
                            // recentComments is rebuilt into a list from its serialized String.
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
                        // The status list for this row is the one filled for its contentStatus
                        // key; a NULL key gets null here and is replaced by an empty list below,
                        // so ContentView never receives a null list.
                        final ArrayList _tmpContentStatusesCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
                            final String _key_4 = _cursor.getString(_cursorIndexOfContentStatus);
                            _tmpContentStatusesCollection_1 = (ArrayList) _collectionContentStatus.get(_key_4);
                        } else {
                            _tmpContentStatusesCollection_1 = null;
                        }
                        final ArrayList _tmpContentStatusesCollection_2;
                        if(_tmpContentStatusesCollection_1 == null) {
                            _tmpContentStatusesCollection_2 = new ArrayList();
                        } else {
                            _tmpContentStatusesCollection_2 = _tmpContentStatusesCollection_1;
                        }
                        // The same null-to-empty rule applies to the author list keyed by
                        // userUuid.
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
                        // The channel list is keyed by the same first channelUuid index used in
                        // the first pass, so the lookup finds the list that was filled.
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
                        // The task list is keyed by taskUuid; a content without a task gets an
                        // empty list.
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
                        // ContentView receives the content, possibly null, and four relation lists
                        // that are the very objects the loaders filled, shared with any other row
                        // that had the same key.
                        _result = new ContentView(_tmpContent,_tmpContentStatusesCollection_2,_tmpUserViewsCollection_2,_tmpGroupsCollection_2,_tmpTasksCollection_2);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this callable object is finalized by the garbage
            // collector, after nothing refers to it any more.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up a CacheContent entry by name and content uuid on the calling thread, returning the
     * first match or null. assertNotSuspendingTransaction is the library's check that this
     * blocking read is not made from within a suspending transaction.
     */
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
            final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
            final CacheContent _result;
            // Only the first row is used; if several entries match, the rest are ignored.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // id is read as an Integer and stays null when the column is NULL.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpContentUuid;
                _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
                final String _tmpChannelUuid;
                _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
                // CacheContent is built through its constructor in column order: id, name,
                // contentUuid, channelUuid.
                _result = new CacheContent(_tmpId,_tmpName,_tmpContentUuid,_tmpChannelUuid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are released in finally, unlike the LiveData
            // methods, which keep their query bound between runs.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the interface's default saveAttachments inside one transaction, so all database work it
     * does through this DAO commits together or not at all, then returns the same attachments list
     * it was given.
     */
    @Override
    public List<Attachment> saveAttachments(String contentUuid, List<Attachment> currentAttachments,
                                            List<Attachment> attachments) {
        database.beginTransaction();
        try {
            ContentRepository.DefaultImpls.saveAttachments(this, contentUuid, currentAttachments, attachments);
            // Reached only when the default implementation returns normally; if it throws, this is
            // skipped and endTransaction rolls the work back.
            database.setTransactionSuccessful();
            return attachments;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the default saveCacheContent for one cache name type, content and channel inside a
     * single transaction.
     */
    @Override
    public void saveCacheContent(CacheNameContent type, String contentUuid, String channelUuid) {
        database.beginTransaction();
        try {
            ContentRepository.DefaultImpls.saveCacheContent(this, type, contentUuid, channelUuid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the default saveContents inside one transaction, so a batch of contents and its cache
     * links is either fully stored or not stored at all. How append and contentUuid affect the
     * batch is decided by the default implementation.
     */
    @Override
    public void saveContents(CacheNameContent cacheNameContent, List<Content> contents,
                             boolean append, String contentUuid) {
        database.beginTransaction();
        try {
            ContentRepository.DefaultImpls.saveContents(this, cacheNameContent, contents, append, contentUuid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one Attachment row in its own transaction. When called from within one
     * of the transactional default implementations, this begin and end pair nests inside the outer
     * transaction, which decides the final commit.
     */
    @Override
    public void saveAttachment(Attachment attachment) {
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
     * Inserts or replaces one cache link in its own transaction.
     */
    @Override
    public void insertCacheContent(CacheContent cacheContent) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            cacheContentInsertionAdapter.insert(cacheContent);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces a whole Content row in its own transaction; see contentInsertionAdapter
     * for the replace behaviour.
     */
    @Override
    public void saveContent(Content content) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            contentInsertionAdapter.insert(content);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one channel to attachment link in its own transaction.
     */
    @Override
    public void insertJoinChannelAttachment(JoinChannelAttachment channelAttachment) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            joinChannelAttachmentInsertionAdapter.insert(channelAttachment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

  /**
   * Writes the abuseReported flag of one Content row; the boolean parameter named deleted is the
   * value stored, 1 for true and 0 for false.
   */
  @Override
  public void setReported(String uuid, boolean deleted) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to the pool even when the update fails.
    final SupportSQLiteStatement _stmt = updateAbuseReportedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleted ? 1 : 0);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAbuseReportedStatement.release(_stmt);
    }
  }

  /**
   * Replaces the whole reactions column of one content with the converter's String form; null
   * reactions, or a converter that returns null, store NULL.
   */
  @Override
  public void saveReactions(String uuid, Reactions reactions) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateReactionsStatement.acquire();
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
    // The update runs in its own transaction; a uuid that matches no row simply changes nothing.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateReactionsStatement.release(_stmt);
    }
  }

  @Override
  public void updateReactionCount(String uuid, int count) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCommentsStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCommentsStatement.release(_stmt);
    }
  }

  /**
   * Returns the first CacheContent row that matches name, channel uuid and content uuid, or null;
   * the arguments bind in that same order.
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
    database.assertNotSuspendingTransaction();
    // Read on the calling thread; the cursor and pooled query are released in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
      final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
      final CacheContent _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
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
        // Built through the CacheContent constructor exactly as in getCacheContent.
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

  /**
   * Fills each list in the map with the ContentStatus rows whose reference equals that list's key.
   * The map is modified in place: callers keep the same list objects and read them after this
   * returns. An empty map returns at once without querying.
   */
  public final void __fetchRelationshipContentStatus(
      ArrayMap<String, ArrayList<ContentStatus>> _map) throws JSONException {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 bind arguments.
    if (_map.size() > 999) {
      // The chunk maps hold the same list objects as the outer map, so filling a chunk fills the
      // caller's lists. For example, 2,500 keys run as chunks of 999, 999 and 502.
      ArrayMap<String, ArrayList<ContentStatus>> _tmpInnerMap = new ArrayMap<String, ArrayList<ContentStatus>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // After each 999th key the chunk is loaded recursively and a fresh chunk begins.
        if (_tmpIndex == 999) {
          __fetchRelationshipContentStatus(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ContentStatus>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the remainder; with exactly 1,998 keys the counter is 0 here, so no empty chunk is
      // queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipContentStatus(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One IN list with a placeholder per key: three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`name`,`colour`,`accessible`,`accessibleContentStatuses`,`iconUrl`,`reference` FROM `ContentStatus` WHERE `reference` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, the same order the placeholders are counted
    // in; results are matched back by key value, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // If the key column is missing from the result, nothing can be matched, so every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reference");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are optional: getColumnIndex gives -1 for a missing one, and the
      // matching field is then set to null below.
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A status whose reference has no list in this map is skipped; several statuses sharing
          // a reference are all appended to that one list.
          final ArrayList<ContentStatus> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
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
            // accessible is a nullable Boolean: a missing column or NULL gives null, and any
            // non-zero value gives TRUE.
            _tmpAccessible = _tmp_2 == null ? null : _tmp_2 != 0;
            final List<String> _tmpAccessibleContentStatuses;
            if (_cursorIndexOfAccessibleContentStatuses == -1) {
              _tmpAccessibleContentStatuses = null;
            } else {
              final String _tmp_3 = _cursor.getString(_cursorIndexOfAccessibleContentStatuses);
              // The accessible statuses column is parsed by jsonArrayConverter.toDate into a list
              // of strings.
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
            // ContentStatus is built through its constructor, with arguments in the same order as
            // the selected columns.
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
   * Returns the first link between the given task and attachment, or null when there is none; both
   * uuids must match.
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        // Built through the JoinTaskAttachment constructor in column order: id, taskUuid,
        // attachmentUuid.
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
   * Inserts or replaces one content to attachment link in its own transaction.
   */
  @Override
  public void insertJoinContentAttachment(final JoinContentAttachment attachment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      joinContentAttachmentInsertionAdapter.insert(attachment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts or replaces one task to attachment link in its own transaction.
   */
  @Override
  public void insertJoinTaskAttachment(final JoinTaskAttachment attachment) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      joinTaskAttachmentInsertionAdapter.insert(attachment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Adds one task to user link in its own transaction; loadTasks reads these links through
   * fillUserViews.
   */
  @Override
  public void insertJoinTaskUser(final JoinTaskUser user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      joinTaskUserInsertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default deleteContentCascade for the given task uuid inside a single transaction, so
   * its deletions all commit or none do.
   */
  @Override
  public void deleteContentCascade(final String taskUuid) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.deleteContentCascade(this, taskUuid);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts or replaces one Persona in its own transaction.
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
   * Inserts or replaces one Task in its own transaction; the task's links to users are stored
   * separately through insertJoinTaskUser.
   */
  @Override
  public void saveTask(final Task task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      taskInsertionAdapter.insert(task);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default saveTaskInWorkspace for one task and workspace inside one transaction.
   */
  @Override
  public void saveTaskInWorkspace(final Task task, final String workspaceUuid) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveTaskInWorkspace(this, task, workspaceUuid);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts or replaces one User in its own transaction.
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
   * Runs the default saveUserInWorkspace for one user and workspace inside one transaction.
   */
  @Override
  public void saveUserInWorkspace(final User user, final String workspaceUuid) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveUserInWorkspace(this, user, workspaceUuid);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Fills each list, keyed by channel uuid, with the Channel rows whose uuid equals the key. A
   * list gets one Channel per matching row and stays empty when the channel is absent. The
   * observers store these lists as the view's channel relation.
   */
  public final void __fetchRelationshipChannel(
      final ArrayMap<String, ArrayList<Channel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 bind arguments.
    if (_map.size() > 999) {
      // The chunk maps share the caller's list objects, so each recursive call fills the original
      // lists.
      ArrayMap<String, ArrayList<Channel>> _tmpInnerMap = new ArrayMap<String, ArrayList<Channel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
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
    // Twenty Channel columns; each is looked up by name below, and any that is missing becomes
    // null, false or 0.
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
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // uuid is both the match key and a Channel field, so it is looked up twice under the same
      // name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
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
          // Channel rows whose uuid has no list in the map are skipped.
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
              // Enum columns go through their converters; a missing column gives null without
              // calling the converter.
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
            _tmpActive = _tmp_6 == null ? null : _tmp_6 != 0;
            final ChannelSetting _tmpChannelSetting;
            if (_cursorIndexOfChannelSetting == -1) {
              _tmpChannelSetting = null;
            } else {
              final String _tmp_7 = _cursor.getString(_cursorIndexOfChannelSetting);
              // The channel setting is parsed from its stored String by the channel setting
              // converter.
              _tmpChannelSetting = channelSettingConverter.convert(_tmp_7);
            }
            final List<Attachment> _tmpAttachments;
            if (_cursorIndexOfAttachments == -1) {
              _tmpAttachments = null;
            } else {
              final String _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
              // The channel's attachment list is rebuilt from its serialized String.
              _tmpAttachments = attachmentsConverter.stringToList(_tmp_8);
            }
            final boolean _tmpShouldFetch;
            final int _tmp_9;
            // shouldFetch is a primitive boolean: a missing column gives false, and a present
            // column is read with getInt and no null branch.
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
              // Legal case and legal deal are parsed through their dedicated read methods.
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
              // lastContentUpdatedAt and fetchedAt are timestamps handled like createdAt.
              _tmpLastContentUpdatedAt = dateTypeConverter.toDate(_tmp_14);
            }
            final int _tmpBadgeCount;
            final int _tmp_15;
            // badgeCount is a primitive int: a missing column gives 0, and a present one is read
            // with getInt and no null branch.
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
            // Channel is built through its constructor with arguments in selected-column order.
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
   * Deletes one User row by uuid in its own transaction; the user's JoinTaskUser links are not
   * touched.
   */
  @Override
  public void deleteUser(final String uuid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByUuidStatement.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUuidStatement.release(_stmt);
    }
  }

  /**
   * Runs the default saveContentsInChannel in one transaction for the given cache name, type,
   * contents and workspace.
   */
  @Override
  public void saveContentsInChannel(final String cacheName, final CacheNameContent content,
      final List<Content> contents, final String workspace) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveContentsInChannel(this, cacheName, content, contents, workspace);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default saveChannelContents in one transaction; the deleteAll flag is passed through
   * unchanged.
   */
  @Override
  public void saveChannelContents(final String cacheName, final CacheNameContent content,
      final List<Content> contents, final boolean deleteAll, final String workspace) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveChannelContents(this, cacheName, content, contents, deleteAll, workspace);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default saveContentAttachment for one content uuid inside one transaction.
   */
  @Override
  public void saveContentAttachment(final String uuid, final Attachment attachment) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveContentAttachment(this, uuid, attachment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default toggleReaction inside one transaction, so reading the current reactions and
   * writing the new ones cannot be interleaved with another transaction on this database.
   */
  @Override
  public void toggleReaction(final String uuid, final Reaction reaction) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.toggleReaction(this, uuid, reaction);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the default saveChannelAttachment inside one transaction.
   */
  @Override
  public void saveChannelAttachment(final String id,
      final Attachment attachment) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveChannelAttachment(this, id, attachment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets the following flag of one Content row; true binds 1, false binds 0, and the cast to long
   * only widens the value.
   */
  @Override
  public void setFollowing(final String id, final boolean active) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateFollowingStatement.acquire();
    _stmt.bindLong(1, (long) (active ? 1 : 0));
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateFollowingStatement.release(_stmt);
    }
  }

  /**
   * Returns the number of Task rows deleted, which is 0 when the channel had none. The count is
   * assigned inside try and returned after finally, so a failed delete throws instead of
   * returning.
   */
  @Override
  public int deleteTasksByChannel(final String channelUuid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTasksByChannelStatement.acquire();
    if (channelUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelUuid);
    }
    database.beginTransaction();
    final int _result;
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTasksByChannelStatement.release(_stmt);
    }
    return _result;
  }

  /**
   * Deletes the cache links of one channel and cache name and returns how many rows went;
   * channelUuid binds first, matching the statement's placeholder order.
   */
  @Override
  public int deleteCacheContentByChannelAndName(final String channelUuid, final String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCacheContentByChannelAndName.acquire();
    if (channelUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelUuid);
    }
    if (name == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, name);
    }
    database.beginTransaction();
    final int _result;
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCacheContentByChannelAndName.release(_stmt);
    }
    return _result;
  }

  /**
   * Fills each list, keyed by user uuid, with the Groups that user belongs to through the
   * JoinGroupUser junction. A user in three groups gets three Group objects; a user with no
   * junction rows keeps an empty list.
   */
  public final void __fetchRelationshipGroups(final ArrayMap<String, ArrayList<Group>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps share the caller's lists, exactly as in the other batch loaders.
      ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipGroups(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT ends with the junction's userUuid so each Group row carries the user it was found
    // for; a group shared by two requested users is returned once for each of them.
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
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Position 6 is the seventh selected column, _junction.userUuid, after the six aliased Group
      // columns; it is taken by position because the name userUuid is not aliased.
      final int _itemKeyIndex = 6;
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      while (_cursor.moveToNext()) {
        // No null test here: the IN condition matches only non-NULL userUuid values, so the key is
        // never NULL.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // Group is built with setters, each applied only when its column exists.
          final Group _item_1 = new Group();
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
            _item_1.setCreatedAt(dateTypeConverter.toDate(_tmp));
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
          }
          if (_cursorIndexOfTitle != -1) {
            _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
          }
          if (_cursorIndexOfAttachments != -1) {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            // The group's attachment list is rebuilt from its serialized String.
            _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_2));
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

  /**
   * Runs the default saveTaskAttachmentIfMissing inside one transaction.
   */
  @Override
  public void saveTaskAttachmentIfMissing(final String id, final Attachment attachment) {
    database.beginTransaction();
    try {
      ContentRepository.DefaultImpls.saveTaskAttachmentIfMissing(this, id, attachment);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits every content that a cache entry with this name and channel points to, newest createdAt
   * first, as a list of ContentView. The list is empty, never null, when nothing matches.
   */
  @Override
  public LiveData<List<ContentView>> observeCacheContents(final String uuid, final String name) {
    // Placeholders are name then channel uuid; the uuid parameter supplies the channel uuid.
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
    // Same table list as observeContent, so changes in any related table refresh the whole list.
    return database.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        // The cursor is closed in finally; the list is returned only after the cursor has been
        // closed.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        final List<ContentView> _result;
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
          // Raw maps keyed by status, author, channel and task, filled in the first pass and by
          // the loaders.
          final ArrayMap _collectionStatusList = new ArrayMap<>();
          final ArrayMap _collectionAuthor = new ArrayMap<>();
          final ArrayMap _collectionGroups = new ArrayMap<>();
          final ArrayMap _collectionTasks = new ArrayMap<>();
          while (_cursor.moveToNext()) {
            // Only non-NULL keys are recorded, and a key already present keeps its first list.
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
          // Rewinds so the second pass visits every row again from the start.
          _cursor.moveToPosition(-1);
          // All four loaders fill their lists before any ContentView is built.
          __fetchRelationshipContentStatus(_collectionStatusList);
          attachUserViews(_collectionAuthor);
          __fetchRelationshipChannel((ArrayMap) _collectionGroups);
          loadTasks((ArrayMap) _collectionTasks);
          // Capacity is the row count, since each row becomes exactly one ContentView.
          _result = new ArrayList<ContentView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Content _tmpContent;
            // Content is null only when every Content column in the row is NULL; otherwise all
            // fields are copied as in observeContent.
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
              // The nullable Boolean is spelled out in two steps here, with the same 1, 0 or NULL
              // mapping as elsewhere.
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
              _tmpContent.setIncidentDate(dateTypeConverter.toDate(_tmp_6));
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
              _tmpContent.setContentType(contentTypeConverter.convert(_tmp_9));
              _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
              _tmpContent.setReactions(reactionsConverter.convert(_tmp_10));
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
              _tmpContent.setRecentComments(commentsConverter.stringToList(_tmp_19));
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
              _tmpContent.setPublisherType(publisherTypeConverter.convert(_tmp_26));
              final String _tmp_27;
              _tmp_27 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpContent.setAttachments(attachmentsConverter.stringToList(_tmp_27));
              final String _tmp_28;
              _tmp_28 = _cursor.getString(_cursorIndexOfLocation);
              _tmpContent.setLocation(locationConverter.stringToLocation(_tmp_28));
              final String _tmp_29;
              _tmp_29 = _cursor.getString(_cursorIndexOfContentSettings);
              _tmpContent.setContentSettings(contentSettingConverter.convert(_tmp_29));
            } else {
              _tmpContent = null;
            }
            // Each relation list is looked up by this row's key and replaced by an empty list when
            // the key is NULL or absent.
            ArrayList _tmpStatusList;
            if (!_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpStatusList = (ArrayList) _collectionStatusList.get(_cursor.getString(_cursorIndexOfContentStatus));
            } else {
              _tmpStatusList = null;
            }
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
            // Rows with equal keys share the same relation list objects.
            _result.add(new ContentView(_tmpContent,_tmpStatusList,_tmpAuthor,_tmpGroups,_tmpTasks));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list, keyed by persona uuid, with the Persona rows of that uuid; attachUserViews
   * and fillUserViews use it for the personas of each user.
   */
  public final void loadPersonas(final ArrayMap<String, ArrayList<Persona>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // The chunk maps share the caller's lists, so filling a chunk fills the original map.
      ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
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
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Without a uuid column no row can be matched, so the method returns with every list left
      // empty.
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Personas whose uuid has no list in the map are skipped.
          final ArrayList<Persona> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Persona _item_1;
            // Persona is built with setters, each applied only when its column exists.
            _item_1 = new Persona();
            if (_cursorIndexOfUuid != -1) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _item_1.setUuid(_tmpUuid);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Date _tmpCreatedAt;
              final Long _tmp;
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
            // showContactDetails maps 1, 0 or NULL back to TRUE, FALSE or null.
            if (_cursorIndexOfShowContactDetails != -1) {
              final Boolean _tmpShowContactDetails;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              }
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
              // The persona's attachments are rebuilt from their serialized String.
              _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_3));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Removes every JoinTaskUser link of one task in its own transaction; the User rows themselves
   * stay.
   */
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
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteJoinTaskUsersByTask.release(_stmt);
    }
  }

  /**
   * Returns the first link between the given channel and attachment, or null when none is stored.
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
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpChannelUuid;
        _tmpChannelUuid = _cursor.getString(_cursorIndexOfChannelUuid);
        final String _tmpAttachmentUuid;
        _tmpAttachmentUuid = _cursor.getString(_cursorIndexOfAttachmentUuid);
        // Built through the JoinChannelAttachment constructor in column order.
        _result = new JoinChannelAttachment(_tmpId,_tmpChannelUuid,_tmpAttachmentUuid);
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
   * Fills each list, keyed by task uuid, with one TaskView per matching Task row. Each TaskView
   * carries the Task, the user views for the task's userUuid, and the user views linked through
   * JoinTaskUser. It repeats the two-pass pattern on its own cursor: gather keys, load both user
   * relations, then build the views.
   */
  public final void loadTasks(final ArrayMap<String, ArrayList<TaskView>> _map) throws JSONException {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // The chunk maps share the caller's lists, so each recursive call fills the original
      // TaskView lists.
      ArrayMap<String, ArrayList<TaskView>> _tmpInnerMap = new ArrayMap<String, ArrayList<TaskView>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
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
      // Without a taskUuid column nothing can be matched, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskUuid");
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
      // _collectionUser is keyed by Task.userUuid and filled by attachUserViews; _collectionTask
      // is keyed by taskUuid and filled by fillUserViews through the junction table.
      final ArrayMap<String, ArrayList<UserView>> _collectionUser = new ArrayMap<String, ArrayList<UserView>>();
      final ArrayMap<String, ArrayList<UserView>> _collectionTask = new ArrayMap<String, ArrayList<UserView>>();
      while (_cursor.moveToNext()) {
        // The first pass records each distinct user and task key, skipping NULLs.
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
      // Rewinds this cursor for the second pass; the two user loaders use their own cursors.
      _cursor.moveToPosition(-1);
      // Both user loaders must finish before the second pass, which reads their lists.
      attachUserViews(_collectionUser);
      fillUserViews(_collectionTask);
      while (_cursor.moveToNext()) {
        // Rows are matched to the caller's lists by taskUuid; tasks without a list are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<TaskView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final Task _item_1;
            // A column counts as absent when it is missing (-1) or NULL; the Task becomes null
            // only when every column is absent.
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
            // The non-short-circuit | joins flags that are already computed, so the result is the
            // same as with ||.
            final boolean _containsAnyNonNull = !_cursorIndexOfTaskUuidIsNull | !_cursorIndexOfTitleIsNull | !_cursorIndexOfDescriptionIsNull | !_cursorIndexOfDueDateIsNull | !_cursorIndexOfDueTimeIsNull | !_cursorIndexOfTaskStateIsNull | !_cursorIndexOfCreatedAtIsNull | !_cursorIndexOfUpdatedAtIsNull | !_cursorIndexOfChannelUuidIsNull | !_cursorIndexOfRoleIsNull | !_cursorIndexOfAttachmentsIsNull | !_cursorIndexOfResponsibleUserUuidIsNull | !_cursorIndexOfResponsibleUserUuidsIsNull | !_cursorIndexOfUserUuidIsNull | !_cursorIndexOfLocationIsNull ;
            if (_containsAnyNonNull) {
              final Task _tmpObject;
              // Task is built with setters, each applied only when its column exists.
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
                // taskState is parsed with taskStateConverter, and role below with the channel
                // follower role converter.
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
                // Responsible user uuids are parsed from their stored String by
                // jsonArrayConverter.toDate.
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
            // The author list comes from the map keyed by Task.userUuid; a NULL or unknown key
            // gives an empty list.
            final ArrayList<UserView> _tmpUserCollection_1;
            if (! _cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpUserCollection_1 = _collectionUser.get(_cursor.getString(_cursorIndexOfUserUuid));
            } else {
              _tmpUserCollection_1 = null;
            }
            ArrayList<UserView> _tmpUserViews = _tmpUserCollection_1;
            if (_tmpUserViews == null) {
              _tmpUserViews = new ArrayList<UserView>();
            }
            // The assigned-user list comes from the map keyed by taskUuid and is filled through
            // JoinTaskUser.
            final ArrayList<UserView> _tmpTaskCollection_1;
            if (! _cursor.isNull(_cursorIndexOfTaskUuid)) {
              _tmpTaskCollection_1 = _collectionTask.get(_cursor.getString(_cursorIndexOfTaskUuid));
            } else {
              _tmpTaskCollection_1 = null;
            }
            ArrayList<UserView> _tmpUser = _tmpTaskCollection_1;
            if (_tmpUser == null) {
              _tmpUser = new ArrayList<UserView>();
            }
            // TaskView gets the Task, possibly null, the author list and the assigned-user list;
            // tasks that share a key share the same lists.
            _tmpRelation.add(new TaskView(_item_1,_tmpUserViews,_tmpUser));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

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

    /**
     * Observes one Content by uuid as a ContentView with the same four relations as the other
     * observers, without going through a cache entry. CacheContent is absent from the table list
     * because this query does not read it, so cache changes alone do not trigger a re-run.
     */
    @Override
    public LiveData<ContentView> observeContentByUuid(String uuid) {
        // LIMIT 1 keeps at most one row, so the relation maps hold at most one key each.
        final String _sql = "select * from Content where uuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        // Invalidation on any listed table re-runs the query and all four loaders.
        return database.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","Content"}, false, new Callable<ContentView>() {
            @Override
            public ContentView call() throws JSONException {
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // This query reads only the Content table, so there is a single channelUuid
                    // column and setChannelUuid is called once.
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
                    // The four key maps are filled in the first pass and then completed by the
                    // loaders.
                    final ArrayMap<String, ArrayList> _collectionContentStatus = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionUserView = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionUserGroup = new ArrayMap<String, ArrayList>();
                    final ArrayMap<String, ArrayList> _collectionTaskView = new ArrayMap<String, ArrayList>();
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
                    // Rewinds so moveToFirst below reads the row again.
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipContentStatus((ArrayMap) _collectionContentStatus);
                    attachUserViews((ArrayMap) _collectionUserView);
                    __fetchRelationshipChannel((ArrayMap) _collectionUserGroup);
                    loadTasks((ArrayMap) _collectionTaskView);
                    final ContentView _result;
                    // No row delivers null to observers.
                    if (_cursor.moveToFirst()) {
                        final Content _tmpContent;
                        // Content is null only when every column is NULL; the key lookups below
                        // still run either way.
                        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
                            _tmpContent = new Content();
                            _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
                            final Long _tmp;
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
                            _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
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
                            // Nullable Booleans are mapped in two steps: 1, 0 or NULL become TRUE,
                            // FALSE or null.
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
                            _tmpContent.setIncidentDate(dateTypeConverter.toDate(_tmp_5));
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
                            _tmpContent.setContentType(contentTypeConverter.convert(_tmp_8));
                            _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
                            _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfReactions);
                            _tmpContent.setReactions(reactionsConverter.convert(_tmp_9));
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
                            final String _tmp_15;
                            _tmp_15 = _cursor.getString(_cursorIndexOfRecentComments);
                            _tmpContent.setRecentComments(commentsConverter.stringToList(_tmp_15));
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
                            _tmpContent.setPublisherType(publisherTypeConverter.convert(_tmp_19));
                            final String _tmp_20;
                            _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
                            _tmpContent.setAttachments(attachmentsConverter.stringToList(_tmp_20));
                            final String _tmp_21;
                            _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
                            _tmpContent.setLocation(locationConverter.stringToLocation(_tmp_21));
                            final String _tmp_22;
                            _tmp_22 = _cursor.getString(_cursorIndexOfContentSettings);
                            _tmpContent.setContentSettings(contentSettingConverter.convert(_tmp_22));
                        }  else  {
                            _tmpContent = null;
                        }
                        // Each relation list is taken from its map or replaced by an empty list
                        // when the key is NULL.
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
                        // The view gets the content and the four lists filled by the loaders.
                        _result = new ContentView(_tmpContent,_tmpStatuses,_tmpUserViews,_tmpGroups,_tmpTasks);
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
                _statement.release();
            }
        });
    }

    /**
     * Returns the first link between the given content and attachment, or null when none is
     * stored.
     */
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUuid");
            final int _cursorIndexOfAttachmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUuid");
            final JoinContentAttachment _result;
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
                // Built through the JoinContentAttachment constructor in column order.
                _result = new JoinContentAttachment(_tmpId,_tmpContentUuid,_tmpAttachmentUuid);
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
     * Fills each list, keyed by userUuid, with one UserView per matching User row. Each view holds
     * the User, its personas keyed by personaUuid, and its groups keyed by userUuid through
     * JoinGroupUser. Content authors and task authors both come through here.
     */
    public final void attachUserViews(final ArrayMap<String, ArrayList<UserView>> _map) {
        Set<String> __mapKeySet;
        __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // recursively process the map in chunks of 999 keys
            ArrayMap<String, ArrayList<UserView>> _tmpInnerMap;
            int _tmpIndex;
            int _mapIndex;
            // The chunk maps share the caller's lists, so each chunk fills the original UserView
            // lists.
            _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(999);
            _mapIndex = 0;
            _tmpIndex = 0;
            // The loop re-reads the map size on each step; the map is not changed inside the loop,
            // so this works as a fixed limit.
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
            if (_tmpIndex > 0) {
                attachUserViews(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // Without a userUuid column nothing can be matched, so the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userUuid");
            if (_itemKeyIndex == -1) {
                return;
            }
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
            // Personas are keyed by the user's personaUuid and groups by the user's own userUuid;
            // both maps are filled in the first pass.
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
                final String _tmpKey_1;
                // The group key is read without a null test: rows here matched userUuid IN (...),
                // so userUuid is never NULL.
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
                ArrayList<Group> _tmpGroupsCollection = _collectionUserGroup.get(_tmpKey_1);
                if (_tmpGroupsCollection == null) {
                    _tmpGroupsCollection = new ArrayList<Group>();
                    _collectionUserGroup.put(_tmpKey_1, _tmpGroupsCollection);
                }
            }
            // Rewinds for the second pass after the key collection.
            _cursor.moveToPosition(-1);
            // Personas and groups are both loaded before any UserView is assembled.
            loadPersonas((ArrayMap) _collectionPersona);
            __fetchRelationshipGroups((ArrayMap) _collectionUserGroup);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_itemKeyIndex);
                    final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
                    if (_tmpRelation != null) {
                        final User _tmpUser;
                        // A column counts as absent when it is missing (-1) or NULL; the User is
                        // null only if every column is absent.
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
                                _tmpUser.setCreatedAt(dateTypeConverter.toDate(_tmp));
                            }
                            if (_cursorIndexOfUpdatedAt != -1) {
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                _tmpUser.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
                            }
                            if (_cursorIndexOfCountry != -1) {
                                _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
                            }
                            if (_cursorIndexOfRole != -1) {
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                                _tmpUser.setRole(userRoleConverter.convert(_tmp_2));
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
                            if (_cursorIndexOfDeleted != -1) {
                                final int _tmp_5;
                                // deleted is read with getInt and no null branch, matching the
                                // primitive value the User binder writes.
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
                        // A user without a personaUuid, or whose personas were not found, gets an
                        // empty persona list.
                        final ArrayList<Persona> _tmpProfilesCollection_1;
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
                        // The group list is looked up by the user's uuid; a user in no group keeps
                        // the empty list from the first pass.
                        ArrayList<Group> _tmpGroupsCollection = _collectionUserGroup.get(_cursor.getString(_cursorIndexOfUserUuid));
                        if (_tmpGroupsCollection == null) {
                            _tmpGroupsCollection = new ArrayList<>();
                        }
                        // UserView is filled through a direct write to its user field and setters
                        // for personas and groups.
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

  /**
   * Fills each list, keyed by task uuid, with UserViews for the users linked to that task through
   * JoinTaskUser, along with each user's personas and groups. A task linked to two users gets two
   * UserViews; links with no User row are dropped by the inner join.
   */
  public final void fillUserViews(final ArrayMap<String, ArrayList<UserView>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps share the caller's lists, so each recursive call fills the original lists.
      ArrayMap<String, ArrayList<UserView>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillUserViews(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillUserViews(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // User columns are aliased to their field names and the junction taskUuid is appended last,
    // giving fourteen columns.
    _stringBuilder.append("SELECT `User`.`userUuid` AS `userUuid`,`User`.`createdAt` AS `createdAt`,`User`.`updatedAt` AS `updatedAt`,`User`.`country` AS `country`,`User`.`role` AS `role`,`User`.`active` AS `active`,`User`.`invitedNumber` AS `invitedNumber`,`User`.`email` AS `email`,`User`.`deleted` AS `deleted`,`User`.`displayName` AS `displayName`,`User`.`zaarkUserNumber` AS `zaarkUserNumber`,`User`.`personaUuid` AS `personaUuid`,`User`.`workspaceUuid` AS `workspaceUuid`,_junction.`taskUuid` FROM `JoinTaskUser` AS _junction INNER JOIN `User` ON (_junction.`userUuid` = `User`.`userUuid`) WHERE _junction.`taskUuid` IN (");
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
      // the junction's taskUuid is the last selected column
      final int _itemKeyIndex = 13;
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
      final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
      final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
      // The first pass collects persona keys, skipping NULLs, and user keys, read without a null
      // test because the inner join matched on userUuid.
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
      // Rewinds, then loads personas and groups so the second pass can attach them.
      _cursor.moveToPosition(-1);
      loadPersonas(_collectionPersonas);
      __fetchRelationshipGroups(_collectionUserGroups);
      while (_cursor.moveToNext()) {
        // The key is the junction's taskUuid; rows whose task has no list in the map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final UserView _item_1;
            final User _tmpUser;
            // A User is built when at least one of its columns exists and is non-NULL; && binds
            // tighter than ||, so each existence test is paired with its own null test.
            if (_cursorIndexOfUserUuid != -1 && !_cursor.isNull(_cursorIndexOfUserUuid) || _cursorIndexOfCreatedAt != -1 && !_cursor.isNull(_cursorIndexOfCreatedAt) || _cursorIndexOfUpdatedAt != -1 && !_cursor.isNull(_cursorIndexOfUpdatedAt) || _cursorIndexOfCountry != -1 && !_cursor.isNull(_cursorIndexOfCountry) || _cursorIndexOfRole != -1 && !_cursor.isNull(_cursorIndexOfRole) || _cursorIndexOfActive != -1 && !_cursor.isNull(_cursorIndexOfActive) || _cursorIndexOfInvitedNumber != -1 && !_cursor.isNull(_cursorIndexOfInvitedNumber) || _cursorIndexOfEmail != -1 && !_cursor.isNull(_cursorIndexOfEmail) || _cursorIndexOfDeleted != -1 && !_cursor.isNull(_cursorIndexOfDeleted) || _cursorIndexOfDisplayName != -1 && !_cursor.isNull(_cursorIndexOfDisplayName) || _cursorIndexOfZaarkUserNumber != -1 && !_cursor.isNull(_cursorIndexOfZaarkUserNumber) || _cursorIndexOfPersonaUuid != -1 && !_cursor.isNull(_cursorIndexOfPersonaUuid) || _cursorIndexOfWorkspaceUuid != -1 && !_cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
              _tmpUser = new User();
              if (_cursorIndexOfUserUuid != -1) {
                final String _tmpUserUuid;
                _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
                _tmpUser.setUserUuid(_tmpUserUuid);
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = dateTypeConverter.toDate(_tmp);
                _tmpUser.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_1);
                _tmpUser.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfCountry != -1) {
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _tmpUser.setCountry(_tmpCountry);
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmpRole;
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
                _tmpUser.setRole(userRoleConverter.convert(_tmpRole));
              }
              if (_cursorIndexOfActive != -1) {
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                }
                final Boolean _tmpActive;
                if (_tmp_2 == null) {
                  _tmpActive = null;
                } else {
                  _tmpActive = _tmp_2 != 0;
                }
                _tmpUser.setActive(_tmpActive);
              }
              if (_cursorIndexOfInvitedNumber != -1) {
                final String _tmpInvitedNumber;
                _tmpInvitedNumber = _cursor.getString(_cursorIndexOfInvitedNumber);
                _tmpUser.setInvitedNumber(_tmpInvitedNumber);
              }
              if (_cursorIndexOfEmail != -1) {
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _tmpUser.setEmail(_tmpEmail);
              }
              if (_cursorIndexOfDeleted != -1) {
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                // deleted is read with getInt and no null branch, as in attachUserViews.
                _tmpDeleted = _tmp_3 != 0;
                _tmpUser.setDeleted(_tmpDeleted);
              }
              if (_cursorIndexOfDisplayName != -1) {
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                _tmpUser.setDisplayName(_tmpDisplayName);
              }
              if (_cursorIndexOfZaarkUserNumber != -1) {
                final String _tmpZaarkUserNumber;
                _tmpZaarkUserNumber = _cursor.getString(_cursorIndexOfZaarkUserNumber);
                _tmpUser.setZaarkUserNumber(_tmpZaarkUserNumber);
              }
              if (_cursorIndexOfPersonaUuid != -1) {
                final String _tmpPersona_PersonaUuid;
                _tmpPersona_PersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
                _tmpUser.setPersonaUuid(_tmpPersona_PersonaUuid);
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                final String _tmpWorkspace_WorkspaceUuid;
                _tmpWorkspace_WorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                _tmpUser.setWorkspaceUuid(_tmpWorkspace_WorkspaceUuid);
              }
            } else {
              _tmpUser = null;
            }
            final ArrayList<Persona> _tmpPersonas;
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpPersonas = _collectionPersonas.get(_tmpKey_3);
            } else {
              _tmpPersonas = null;
            }
            // Both branches build the same UserView; they differ only in whether the found persona
            // list or a new empty one is set.
            if (_tmpPersonas == null) {
              _item_1 = new UserView();
              _item_1.user = _tmpUser;
              _item_1.setPersonas(new ArrayList<>());
            } else {
              _item_1 = new UserView();
              _item_1.user = _tmpUser;
              _item_1.setPersonas(_tmpPersonas);
            }
            final ArrayList<Group> _tmpUserGroups;
            // The group list is keyed by userUuid; a user in no group gets a new empty list.
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid);
            _tmpUserGroups = _collectionUserGroups.get(_tmpKey_4);
            if (_tmpUserGroups == null) {
              _item_1.setUserGroups(new ArrayList<>());
            } else {
              _item_1.setUserGroups(_tmpUserGroups);
            }
            // Each linked user appends one UserView to the list of its task.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Deletes one Content row in its own transaction; cache links and join rows for that uuid are
   * not touched here.
   */
  @Override
  public void deleteContent(final String contentUuid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteContentByUuid.acquire();
    if (contentUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, contentUuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteContentByUuid.release(_stmt);
    }
  }

  /**
   * Reads one User by uuid on the calling thread, or returns null; no personas or groups are
   * loaded.
   */
  @Override
  public User getUser(final String userUuid) {
    final String _sql = "select * from User where userUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUuid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final User _result;
      // Only the first row is used, and the User is built whenever a row exists, without the
      // all-columns-NULL test the loaders apply.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        _result.setUserUuid(_tmpUserUuid);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateTypeConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = dateTypeConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRole);
        _result.setRole(userRoleConverter.convert(_tmp_2));
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _result.setActive(_tmpActive);
        final String _tmpInvitedNumber;
        _tmpInvitedNumber = _cursor.getString(_cursorIndexOfInvitedNumber);
        _result.setInvitedNumber(_tmpInvitedNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final boolean _tmpDeleted;
        final int _tmp_4;
        // deleted is read with getInt and no null branch, matching the binder that never stores
        // NULL there.
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpZaarkUserNumber;
        _tmpZaarkUserNumber = _cursor.getString(_cursorIndexOfZaarkUserNumber);
        _result.setZaarkUserNumber(_tmpZaarkUserNumber);
        final String _tmpPersona_PersonaUuid;
        _tmpPersona_PersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
        _result.setPersonaUuid(_tmpPersona_PersonaUuid);
        final String _tmpWorkspace_WorkspaceUuid;
        _tmpWorkspace_WorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
        _result.setWorkspaceUuid(_tmpWorkspace_WorkspaceUuid);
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
   * Emits a ContentView for every content linked from a cache entry whose name equals the
   * argument. No ORDER BY is given, so list order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<ContentView>> observeChannelContents(String channelUuid) {
    final String _sql = "select * from CacheContent cc join Content c on cc.contentUuid = c.uuid where cc.name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    // The same table list as the other joined observers, so related changes refresh the list.
    return database.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // As in the other joined observers, channelUuid is looked up twice and the first index
          // keys the channel relation.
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
          final ArrayMap<String, ArrayList> _collectionContentStatuses = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionUserViews = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionGroups = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionTasks = new ArrayMap<String, ArrayList>();
          // The first pass records each distinct status, author, channel and task key, skipping
          // NULLs.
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
          // Rewinds and loads all four relations before the views are built.
          _cursor.moveToPosition(-1);
          __fetchRelationshipContentStatus((ArrayMap) _collectionContentStatuses);
          attachUserViews((ArrayMap) _collectionUserViews);
          __fetchRelationshipChannel((ArrayMap) _collectionGroups);
          loadTasks((ArrayMap) _collectionTasks);
          // Sized to the row count; each row yields one view.
          final List<ContentView> _result = new ArrayList<ContentView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Content _tmpContent;
            // The null test is written the other way round here: when every column is NULL the
            // content is null, otherwise it is built, which gives the same outcome as the other
            // observers.
            if ((_cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChannelUuid_1) && _cursor.isNull(_cursorIndexOfChannelInfo) && _cursor.isNull(_cursorIndexOfContentState) && _cursor.isNull(_cursorIndexOfContentStateReason) && _cursor.isNull(_cursorIndexOfContentStatus) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIncidentDate) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfReferenceNumber) && _cursor.isNull(_cursorIndexOfSubContentType) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfVehicleRegistration) && _cursor.isNull(_cursorIndexOfReactions) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfAbuseReports) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfFollowing) && _cursor.isNull(_cursorIndexOfAbuseReported) && _cursor.isNull(_cursorIndexOfRecentComments) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfCaseNumber) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfExpandable) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfShouldFetch) && _cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfPublisherType) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfContentSettings))) {
              _tmpContent = null;
            } else {
              _tmpContent = new Content();
              _tmpContent.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
              _tmpContent.setUuid(_cursor.getString(_cursorIndexOfUuid));
              final Long _tmp;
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
              _tmpContent.setIncidentDate(dateTypeConverter.toDate(_tmp_6));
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
              _tmpContent.setContentType(contentTypeConverter.convert(_tmp_9));
              _tmpContent.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpContent.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfReactions);
              _tmpContent.setReactions(reactionsConverter.convert(_tmp_10));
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
              _tmpContent.setRecentComments(commentsConverter.stringToList(_tmp_19));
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
              _tmpContent.setPublisherType(publisherTypeConverter.convert(_tmp_26));
              final String _tmp_27;
              _tmp_27 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpContent.setAttachments(attachmentsConverter.stringToList(_tmp_27));
              final String _tmp_28;
              _tmp_28 = _cursor.getString(_cursorIndexOfLocation);
              _tmpContent.setLocation(locationConverter.stringToLocation(_tmp_28));
              final String _tmp_29;
              _tmp_29 = _cursor.getString(_cursorIndexOfContentSettings);
              _tmpContent.setContentSettings(contentSettingConverter.convert(_tmp_29));
            }
            // Relation lists are looked up by key and default to empty lists, so ContentView never
            // sees null.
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
            // Rows with equal keys share the same relation list objects.
            final ContentView _item_4 = new ContentView(_tmpContent,_tmpStatusesCollection,_tmpViewsCollection,_tmpGroupsCollection,_tmpTasksCollection);
            _result.add(_item_4);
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
   * Deletes one Task row in its own transaction; its JoinTaskUser links are not touched by this
   * statement, and deleteTaskUsers removes those.
   */
  @Override
  public void deleteTask(String taskUuid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    if (taskUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskUuid);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteContentAttachments(String contentUuid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCacheContentByContentUuidStatement.acquire();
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
      database.endTransaction();
      deleteCacheContentByContentUuidStatement.release(_stmt);
    }
  }

  /**
   * Emits contents whose contentState is 'approved' and that are linked from cache entries with
   * the given name, newest createdAt first. The state test sits in the JOIN condition, which for
   * an inner join filters rows the same way a WHERE clause would.
   */
  @Override
  public LiveData<List<ContentView>> observeTaskContents(final String name) {
    final String _sql = "select * from CacheContent cc join Content c on c.contentState = 'approved' and cc.contentUuid = c.uuid where cc.name =? order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Any change to the listed tables re-runs the query, so content that becomes approved appears
    // on the next emission.
    return database.getInvalidationTracker().createLiveData(new String[]{"ContentStatus","Persona","JoinGroupUser","Group","User","Channel","JoinTaskUser","Task","CacheContent","Content"}, false, new Callable<List<ContentView>>() {
      @Override
      public List<ContentView> call() throws JSONException {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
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
          final ArrayMap<String, ArrayList> _collectionContentStatus = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionPersona = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, ArrayList> _collectionGroup = new ArrayMap<String, ArrayList>();
          // The task map is typed while the other three are raw; all four are filled the same way.
          final ArrayMap<String, ArrayList<TaskView>> _collectionTask = new ArrayMap<String, ArrayList<TaskView>>();
          // Collect the relation keys first so each relation is fetched in one batch.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            // Each key is first read into a nullable local, and only non-null keys are added; this
            // has the same effect as the isNull checks in the other observers.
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
              ArrayList<TaskView> _tmpCollection_3 = _collectionTask.get(_tmpKey_3);
              if (_tmpCollection_3 == null) {
                _tmpCollection_3 = new ArrayList<TaskView>();
                _collectionTask.put(_tmpKey_3, _tmpCollection_3);
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipContentStatus((ArrayMap) _collectionContentStatus);
          // The map named _collectionPersona is keyed by the content's userUuid and filled by
          // attachUserViews with UserView objects, not Persona rows.
          attachUserViews((ArrayMap) _collectionPersona);
          __fetchRelationshipChannel((ArrayMap) _collectionGroup);
          loadTasks(_collectionTask);
          final List<ContentView> _result = new ArrayList<ContentView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Content _item;
            final boolean _tmpIsNull;
            // True only when every Content column of the row is NULL, in which case the view gets
            // a null content.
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
              _item.setCreatedAt(dateTypeConverter.toDate(_tmp));
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _item.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
              _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _item.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfChannelInfo);
              _item.setChannelInfo(channelInfoConverter.convert(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfContentState);
              _item.setContentState(contentStateConverter.convert(_tmp_3));
              _item.setContentStateReason(_cursor.getString(_cursorIndexOfContentStateReason));
              _item.setContentStatus(_cursor.getString(_cursorIndexOfContentStatus));
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              // Nullable Booleans map 1, 0 or NULL back to TRUE, FALSE or null in a single
              // expression.
              _item.setDeleted(_tmp_4 == null ? null : _tmp_4 != 0);
              _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIncidentDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfIncidentDate);
              }
              _item.setIncidentDate(dateTypeConverter.toDate(_tmp_5));
              final Double _tmp_6;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getDouble(_cursorIndexOfLat);
              }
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
              _item.setContentType(contentTypeConverter.convert(_tmp_8));
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _item.setVehicleRegistration(_cursor.getString(_cursorIndexOfVehicleRegistration));
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(reactionsConverter.convert(_tmp_9));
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
              _item.setRecentComments(commentsConverter.stringToList(_tmp_15));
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
              _item.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfPublisherType);
              _item.setPublisherType(publisherTypeConverter.convert(_tmp_19));
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfAttachments);
              _item.setAttachments(attachmentsConverter.stringToList(_tmp_20));
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
              _item.setLocation(locationConverter.stringToLocation(_tmp_21));
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfContentSettings);
              _item.setContentSettings(contentSettingConverter.convert(_tmp_22));
            }
            // Each relation list starts as null, is looked up only for a non-null key, and is
            // replaced by an empty list when still null.
            ArrayList _tmpContentStatusesCollection = null;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfContentStatus)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfContentStatus);
            }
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
            ArrayList<TaskView> _tmpTaskCollection = null;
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
              _tmpTaskCollection = new ArrayList<TaskView>();
            }
            final ContentView _item_1;
            // The view gets the content and the four lists filled by the loaders.
            _item_1 = new ContentView(_item, _tmpContentStatusesCollection, _tmpUserViewCollection, _tmpGroupCollection, _tmpTaskCollection);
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
   * Reads only the reactions column of one content and converts it. Returns null when no row
   * matches; otherwise it returns whatever the converter gives for the stored String, which may be
   * NULL.
   */
  @Override
  public Reactions getReactions(final String uuid) {
    final String _sql = "select reactions from Content where uuid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Reactions _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // Position 0 is the only selected column, so no name lookup is needed.
        _tmp = _cursor.getString(0);
        _result = reactionsConverter.convert(_tmp);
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
   * Reads one Content row with all its columns and no relations, or returns null when the uuid is
   * unknown. Unlike the observers, the Content is built whenever a row exists, with no
   * all-columns-NULL test.
   */
  @Override
  public Content getContent(final String uuid) {
    final String _sql = "select * from Content where uuid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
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
      if(_cursor.moveToFirst()) {
        _result = new Content();
        // Fields are copied in the same way and through the same converters as in the observers,
        // so a row reads back identically here and inside a ContentView.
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
        // deleted maps 1, 0 or NULL back to TRUE, FALSE or null.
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
      // The cursor and the pooled query are both released before the result reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }
}
