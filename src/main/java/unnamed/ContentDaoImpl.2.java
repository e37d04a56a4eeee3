package unnamed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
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
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;

/**
 * Data access for Content and related tables. Each entity has one insertion adapter that writes
 * the entity with INSERT OR REPLACE and positional binds. Single-statement updates and deletes
 * cover Content, CacheContent, User, Task and JoinTaskUser. Each instance owns its own converter
 * objects.
 */
public final class ContentDaoImpl implements ContentRepository {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Content> contentInsertionAdapter;

    public final EntityInsertionAdapter<CacheContent> cacheContentInsertionAdapter;

    public final EntityInsertionAdapter<Persona> personaDao;

    public final EntityInsertionAdapter<User> userInsertionAdapter;

    public final EntityInsertionAdapter<JoinChannelAttachment> joinChannelAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinContentAttachment> joinContentAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskAttachment> joinTaskAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<Task> taskInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskUser> joinTaskUserDao;

    public final EntityInsertionAdapter<Attachment> attachmentDao;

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

    public final SharedSQLiteStatement updateCommentsStatement;

    public final SharedSQLiteStatement updateReactionsStatement;

    public final SharedSQLiteStatement updateAbuseReportedStatement;

    public final SharedSQLiteStatement updateFollowingStatement;

    public final SharedSQLiteStatement deleteCacheContentByName;

    public final SharedSQLiteStatement deleteCacheContentByChannelAndName;

    public final SharedSQLiteStatement deleteByUuidStatement;

    public final SharedSQLiteStatement deleteTasksByChannel;

    public final SharedSQLiteStatement deleteJoinTaskUsersByTask;

    public final SharedSQLiteStatement deleteContentByUuid;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement deleteCacheContentByContentUuidStatement;

    /**
     * Builds every adapter and statement against the given database. The converters are field
     * initializers, so they already exist before this body runs. The bind methods use them only
     * when an insert actually happens.
     */
    public ContentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.contentInsertionAdapter = new EntityInsertionAdapter<Content>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a Content row with the same key as a whole. All 37
                // columns are rewritten from this entity, so any field left null here becomes NULL
                // in the table instead of keeping its stored value. The single-column update
                // statements below change one column and leave the others as they are.
                return "INSERT OR REPLACE INTO `Content` (`uuid`,`createdAt`,`updatedAt`,`address`,`channelUuid`,`channelInfo`,`contentState`,`contentStateReason`,`contentStatus`,`deleted`,`description`,`incidentDate`,`lat`,`lng`,`referenceNumber`,`subContentType`,`contentType`,`title`,`vehicleRegistration`,`reactions`,`comments`,`abuseReports`,`owner`,`following`,`abuseReported`,`recentComments`,`userUuid`,`caseNumber`,`link`,`expandable`,`html`,`shouldFetch`,`taskUuid`,`publisherType`,`attachments`,`location`,`contentSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Content entity) {
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
                // Dates are stored as Long values from the date converter. Whenever the converter
                // yields null the column gets NULL, so a missing date stays missing instead of
                // becoming 0.
                final Long _tmp;
                _tmp = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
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
                // Structured values are each serialized into a single string column by their own
                // converter. This covers channel info, state, type, reactions, recent comments,
                // publisher type, attachments, location and settings. Rows already stored keep
                // whatever format the converter produced when they were written.
                _tmp_2 = getChannelInfoConverter(ContentDaoImpl.this).convert(entity.getChannelInfo());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = getContentStateConverter(ContentDaoImpl.this).convert(entity.getContentState());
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
                if (entity.getContentStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getContentStatus());
                }
                // Nullable Booleans are stored in three states: null becomes NULL, true becomes 1
                // and false becomes 0. Readers must keep NULL apart from 0, otherwise an unknown
                // value turns into false.
                final Integer _tmp_4;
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
                _tmp_5 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getIncidentDate());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_5);
                }
                // Coordinates are bound as doubles. A null lat or lng is stored as NULL on its
                // own, so one coordinate can be present without the other.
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
                _tmp_6 = getContentTypeConverter(ContentDaoImpl.this).convert(entity.getContentType());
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
                _tmp_7 = getReactionsConverter(ContentDaoImpl.this).convert(entity.getReactions());
                if (_tmp_7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_7);
                }
                // comments and abuseReports are counts bound as 64-bit integers. NULL here means
                // no count is known, which is different from a count of zero.
                if (entity.getComments() == null) {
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
                // The whole recent-comments list is flattened into one column. Because the row is
                // replaced, an entity carrying an empty or partial list overwrites the full list
                // stored earlier.
                _tmp_11 = getCommentsConverter(ContentDaoImpl.this).listToString(entity.getRecentComments());
                if (_tmp_11 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_11);
                }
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
                if (entity.getTaskUuid() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, entity.getTaskUuid());
                }
                final String _tmp_15;
                _tmp_15 = getPublisherTypeConverter(ContentDaoImpl.this).convert(entity.getPublisherType());
                if (_tmp_15 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_15);
                }
                final String _tmp_16;
                // This serialized attachments column and the JoinContentAttachment rows are
                // written by separate adapters. Nothing in this class keeps the two in step.
                _tmp_16 = getAttachmentsConverter(ContentDaoImpl.this).listToString(entity.getAttachments());
                if (_tmp_16 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_16);
                }
                final String _tmp_17;
                _tmp_17 = getLocationConverter(ContentDaoImpl.this).locationToString(entity.getLocation());
                if (_tmp_17 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_17);
                }
                final String _tmp_18;
                _tmp_18 = getContentSettingConverter(ContentDaoImpl.this).convert(entity.getContentSettings());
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
                // CacheContent links a name to a content uuid and a channel uuid. A null id is
                // bound as NULL. The same whole-row replace rule as Content applies when a key
                // conflicts.
                return "INSERT OR REPLACE INTO `CacheContent` (`id`,`name`,`contentUuid`,`channelUuid`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheContent entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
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
        this.personaDao = new EntityInsertionAdapter<Persona>(database) {
            @Override
            public String createQuery() {
                // Persona attachments go into one string column through the same attachments
                // converter used by Content and Task. showContactDetails follows the three-state
                // NULL, 1, 0 rule.
                return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Persona entity) {
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
                final Long _tmp;
                _tmp = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getUpdatedAt());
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
                _tmp_3 = getAttachmentsConverter(ContentDaoImpl.this).listToString(entity.getAttachments());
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
                // User.role goes through the user role converter. Task.role goes through the
                // channel follower role converter, so the two role columns hold values from
                // different converters despite the shared name.
                return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User entity) {
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUserUuid());
                }
                final Long _tmp;
                _tmp = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getUpdatedAt());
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
                _tmp_2 = getUserRoleConverter(ContentDaoImpl.this).convert(entity.getRole());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final Integer _tmp_3;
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
                // Unlike the other flags, deleted has no null branch. The User row therefore
                // always gets 1 or 0 in this column, never NULL.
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
                if (entity.getPersonaUuid() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getPersonaUuid());
                }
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
                // Each join row links one channel to one attachment by uuid. The content and task
                // join adapters below have the same shape; only the owner column changes.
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
                // Task has 15 columns, and bind indexes 1 to 15 follow this list. dueDate and
                // dueTime are both stored as Long values from the date converter.
                return "INSERT OR REPLACE INTO `Task` (`taskUuid`,`title`,`description`,`dueDate`,`dueTime`,`taskState`,`createdAt`,`updatedAt`,`channelUuid`,`role`,`attachments`,`responsibleUserUuid`,`responsibleUserUuids`,`userUuid`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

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
                _tmp = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getDueDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getDueTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = getTaskStateConverter(ContentDaoImpl.this).convert(entity.getTaskState());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getUpdatedAt());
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
                _tmp_5 = getChannelFollowerRoleConverter(ContentDaoImpl.this).convert(entity.getRole());
                if (_tmp_5 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = getAttachmentsConverter(ContentDaoImpl.this).listToString(entity.getAttachments());
                if (_tmp_6 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_6);
                }
                // responsibleUserUuid holds one uuid, while responsibleUserUuids at index 13 holds
                // a value converted to a string. Both are written independently of each other and
                // of the JoinTaskUser rows.
                if (entity.getResponsibleUserUuid() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getResponsibleUserUuid());
                }
                final String _tmp_7;
                _tmp_7 = getJsonArrayConverter(ContentDaoImpl.this).toTimestamp(entity.getResponsibleUserUuids());
                if (_tmp_7 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_7);
                }
                if (entity.getUserUuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getUserUuid());
                }
                final String _tmp_8;
                _tmp_8 = getLocationConverter(ContentDaoImpl.this).locationToString(entity.getLocation());
                if (_tmp_8 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_8);
                }
            }
        };
        this.joinTaskUserDao = new EntityInsertionAdapter<JoinTaskUser>(database) {
            @Override
            public String createQuery() {
                // JoinTaskUser has no id column, only the two uuids. Whether writing the same pair
                // again replaces the row or adds a second one depends on the table's key.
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
        this.attachmentDao = new EntityInsertionAdapter<Attachment>(database) {
            @Override
            public String createQuery() {
                // Category, type, state, metadata, qualities, parent object type and parent object
                // each go through their own converter into a string column. parentObjectUuid is
                // stored as plain text, so the parent can be matched by uuid without decoding
                // parentObject.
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
                _tmp = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getDateTypeConverter(ContentDaoImpl.this).toTimestamp(entity.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = getAttachmentCategoryConverter(ContentDaoImpl.this).convert(entity.getCategory());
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
                _tmp_3 = getAttachmentTypeConverter(ContentDaoImpl.this).convert(entity.getAttachmentType());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = getAttachmentStateConverter(ContentDaoImpl.this).convert(entity.getAttachmentState());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = getAttachmentMetaDataConverter(ContentDaoImpl.this).convert(entity.getAttachmentMetaData());
                if (_tmp_5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = getAttachmentQualitiesConverter(ContentDaoImpl.this).convert(entity.getQualities());
                if (_tmp_6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = getParentObjectTypeConverter(ContentDaoImpl.this).convert(entity.getParentObjectType());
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
                _tmp_8 = getParentObjectConverter(ContentDaoImpl.this).convert(entity.getParentObject());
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
        this.updateCommentsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Shared statements are compiled once and reused. A caller acquires the statement,
                // binds the parameters, executes it, then releases it so later calls can reuse it.
                // Here index 1 is the new comment count and index 2 the uuid. For example, setting
                // 5 comments on uuid "a" binds 1 to 5 and 2 to "a". If a NULL uuid is bound, no
                // row matches, because = is never true against NULL in SQL.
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
        this.updateReactionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Index 1 takes the reactions value already serialized to a string. It needs the
                // same form the insert produces with the reactions converter, so that every row in
                // this column reads back the same way.
                final String query = "update Content set reactions = ? where uuid = ?";
                return query;
            }
        };
        this.updateAbuseReportedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The insert stores abuseReported as 1, 0 or NULL. A value bound here should stay
                // in that range so reads stay consistent with inserted rows.
                final String query = "update Content set abuseReported = ? where uuid = ?";
                return query;
            }
        };
        this.updateFollowingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // following uses the same 1, 0 or NULL values as the insert. Index 1 is the flag
                // and index 2 the content uuid.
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
        this.deleteCacheContentByName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the name from every channel. Use the channel-and-name statement below to
                // limit the delete to one channel.
                final String query = "delete from CacheContent where name =?";
                return query;
            }
        };
        this.deleteCacheContentByChannelAndName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Index 1 is channelUuid and index 2 is name, in that order. Swapping them matches
                // no rows instead of failing.
                final String query = "delete from CacheContent where channelUuid = ? and name =?";
                return query;
            }
        };
        this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the User row with the given userUuid. A NULL argument deletes nothing.
                final String query = "delete from User where userUuid = ?";
                return query;
            }
        };
        this.deleteTasksByChannel = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every Task of one channel. The JoinTaskUser rows for those tasks are not
                // touched; they need the per-task delete run for each task uuid.
                final String query = "delete from Task where channelUuid = ?";
                return query;
            }
        };
        this.deleteJoinTaskUsersByTask = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes all user links of one task. This is separate from deleting the Task row
                // itself.
                final String query = "delete from JoinTaskUser where taskUuid = ?";
                return query;
            }
        };
        this.deleteContentByUuid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes one Content row only. Its CacheContent rows are removed by the
                // contentUuid statement below, and its join rows are not affected by this
                // statement.
                final String query = "delete from Content where uuid = ?";
                return query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes a single Task by taskUuid. Its JoinTaskUser rows stay until the per-task
                // link delete runs.
                final String query = "delete from Task where taskUuid = ?";
                return query;
            }
        };
        this.deleteCacheContentByContentUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every cache entry that points at one content uuid, across all names and
                // channels.
                final String query = "delete from CacheContent where contentUuid = ?";
                return query;
            }
        };
    }

}
