/*
 * Supplies the Room database behind ChannelDatabase: it creates, drops, checks and empties 36
 * tables, and it builds each DAO lazily on first request. createOpenHelper wraps the inner
 * delegate in a RoomOpenHelper. For a new file, RoomOpenHelper runs createAllTables and then
 * onCreate. It may run dropAllTables to rebuild the schema, calls onValidateSchema to compare the
 * live tables with the expected ones, and ends in onOpen. onOpen stores the database and starts
 * the tracker from createInvalidationTracker, so observers of the listed tables learn of writes.
 * Each table name appears in five lists here that must stay in step.
 */
package com.l4b.app.repository.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ChannelFollowerDao;
import unnamed.ChannelDao;
import unnamed.ChannelDaoImpl;
import unnamed.ChannelTypeDaoImpl;
import unnamed.ChannelTypeStore;
import unnamed.ChannelUserDao;
import unnamed.AttachmentDao;
import unnamed.AttachmentDaoImpl;
import unnamed.CallLogDao;
import unnamed.CallLogDaoImpl;
import unnamed.ColorPaletteDao;
import unnamed.ColorPaletteDaoImpl;
import unnamed.CommentStore;
import unnamed.ContentDaoImpl;
import unnamed.ContentRepository;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import unnamed.DelegateContract;
import unnamed.DelegateImpl;
import androidx.room.InvalidationTracker;
import unnamed.NotificationDao;
import unnamed.NotificationDaoImpl;
import unnamed.PersonaDao;
import unnamed.PersonaDaoImpl;
import unnamed.PreSignedUrlCallback;
import unnamed.PreSignedUrlCallbackImpl;
import unnamed.ReactionDaoImpl;
import unnamed.ReactionDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.TaskDaoImpl;
import unnamed.TaskUserSaver;
import unnamed.UserCommentDaoImpl;
import unnamed.UserDaoImpl;
import unnamed.UserDao;
import unnamed.UserRolesDao;
import unnamed.UserRolesDaoImpl;
import unnamed.WorkspaceDaoImpl;
import unnamed.WorkspaceDetailsDaoImpl;
import unnamed.WorkspaceDao;
import unnamed.WorkspaceSaver;

/**
 * Holds 18 lazily created DAOs and the Room hooks that build, validate and clear the schema.
 * Nothing in this class resets a DAO field. A DAO built once therefore serves every later caller
 * of the same getter for the life of this database object.
 */
public final class ChannelDatabase_Impl extends ChannelDatabase {
    /**
     * Each DAO field starts null and is assigned by the getter of the same name, inside
     * synchronized(this), at most once per getter. Declaring it volatile lets the getter's
     * unlocked null check see a fully constructed object; without it, a thread could see the
     * reference before the constructor's writes. Because the field is public it can also be read
     * directly, and such a read returns null until the getter has run once.
     */
    public volatile AttachmentDao _attachmentDao;
    /**
     * _callLogDao holds the CallLogDaoImpl that callLogDao builds on its first call.
     */
    public volatile CallLogDao _callLogDao;
    /**
     * _channelDao holds the ChannelDaoImpl built by channelDao. _channelFollowerDao on the next
     * line is a separate field with a separate object.
     */
    public volatile ChannelDao _channelDao;
    /**
     * _channelFollowerDao is filled by channelFollowerDao with a ChannelUserDao. The field type is
     * the ChannelFollowerDao interface, so callers only see that contract.
     */
    public volatile ChannelFollowerDao _channelFollowerDao;
    /**
     * _channelTypeDao is typed ChannelTypeStore and holds the ChannelTypeDaoImpl built by
     * channelTypeDao.
     */
    public volatile ChannelTypeStore _channelTypeDao;
    /**
     * _colorPaletteDao holds the ColorPaletteDaoImpl built by colorPaletteDao.
     */
    public volatile ColorPaletteDao _colorPaletteDao;
    /**
     * _commentDao is typed CommentStore and holds a UserCommentDaoImpl. commentDao is the only
     * method in this class that fills it.
     */
    public volatile CommentStore _commentDao;
    /**
     * _contentActionsDao holds a ReactionDaoImpl behind the ReactionDao type, and
     * contentActionsDao is the getter that fills it.
     */
    public volatile ReactionDao _contentActionsDao;
    /**
     * _contentDao is typed ContentRepository and holds the ContentDaoImpl built by contentDao.
     */
    public volatile ContentRepository _contentDao;
    /**
     * _groupsDao is typed DelegateContract and holds the DelegateImpl built by groupsDao.
     */
    public volatile DelegateContract _groupsDao;
    /**
     * _notificationDao holds the NotificationDaoImpl built by notificationDao.
     */
    public volatile NotificationDao _notificationDao;
    /**
     * _personaDao holds the PersonaDaoImpl built by personaDao.
     */
    public volatile PersonaDao _personaDao;
    /**
     * _preSignedGetDao is typed PreSignedUrlCallback and holds the PreSignedUrlCallbackImpl built
     * by preSignedGetDao.
     */
    public volatile PreSignedUrlCallback _preSignedGetDao;
    /**
     * _rolesDao holds the UserRolesDaoImpl built by rolesDao.
     */
    public volatile UserRolesDao _rolesDao;
    /**
     * _taskDao is typed TaskUserSaver and holds the TaskDaoImpl built by taskDao.
     */
    public volatile TaskUserSaver _taskDao;
    /**
     * _userDao holds the UserDaoImpl built by userDao.
     */
    public volatile UserDao _userDao;
    /**
     * _workspaceDao holds the WorkspaceDaoImpl built by workspaceDao.
     */
    public volatile WorkspaceDao _workspaceDao;
    /**
     * _workspaceDetailsDao is typed WorkspaceSaver and is filled only by workspaceDetailsDao.
     */
    public volatile WorkspaceSaver _workspaceDetailsDao;

    /**
     * Empties every table in one write transaction and then compacts the file. The rows vanish
     * together or not at all: if any DELETE throws, setTransactionSuccessful is skipped and
     * endTransaction rolls all of them back. The schema, the room_master_table row and the cached
     * DAOs are left as they are, so the database can be used again straight after the call. The
     * call blocks its thread for the whole transaction plus the VACUUM.
     */
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries. The
        // check comes first, so a call on the wrong thread fails before any row is touched.
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not open yet. The same handle then serves
        // the DELETEs, the checkpoint and VACUUM below.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through RoomDatabase, not on writableDatabase. Its matching
            // endTransaction in the finally block therefore lets Room's invalidation tracker pick
            // up the cleared tables once the outermost transaction ends.
            super.beginTransaction();
            // The order of the DELETEs does not matter for constraints: the schema declares no
            // foreign keys, as the empty foreign-key sets in onValidateSchema show. DELETE without
            // WHERE keeps each table and its definition and removes only the rows. A table added
            // to createAllTables also needs a line here, or its rows will survive a clear.
            writableDatabase.execSQL("DELETE FROM `Attachment`");
            writableDatabase.execSQL("DELETE FROM `CacheChannel`");
            writableDatabase.execSQL("DELETE FROM `CacheContent`");
            writableDatabase.execSQL("DELETE FROM `CacheTask`");
            writableDatabase.execSQL("DELETE FROM `CallLog`");
            writableDatabase.execSQL("DELETE FROM `Channel`");
            writableDatabase.execSQL("DELETE FROM `ChannelType`");
            writableDatabase.execSQL("DELETE FROM `ChannelCategory`");
            writableDatabase.execSQL("DELETE FROM `ColorPalette`");
            writableDatabase.execSQL("DELETE FROM `ColorTheme`");
            writableDatabase.execSQL("DELETE FROM `Content`");
            writableDatabase.execSQL("DELETE FROM `ContentStatus`");
            writableDatabase.execSQL("DELETE FROM `ChannelFollower`");
            // Group is quoted with backticks because GROUP is an SQL keyword; without them this
            // statement would be a syntax error.
            writableDatabase.execSQL("DELETE FROM `Group`");
            writableDatabase.execSQL("DELETE FROM `JoinChannelCategoryWithChannel`");
            writableDatabase.execSQL("DELETE FROM `JoinChannelAttachment`");
            writableDatabase.execSQL("DELETE FROM `JoinChatParticipant`");
            writableDatabase.execSQL("DELETE FROM `JoinContentAttachment`");
            writableDatabase.execSQL("DELETE FROM `JoinGroupUser`");
            writableDatabase.execSQL("DELETE FROM `JoinTaskAttachment`");
            writableDatabase.execSQL("DELETE FROM `JoinTaskUser`");
            writableDatabase.execSQL("DELETE FROM `Comment`");
            writableDatabase.execSQL("DELETE FROM `ContentAction`");
            writableDatabase.execSQL("DELETE FROM `Member`");
            writableDatabase.execSQL("DELETE FROM `Notification`");
            writableDatabase.execSQL("DELETE FROM `Persona`");
            writableDatabase.execSQL("DELETE FROM `PreSignedGet`");
            writableDatabase.execSQL("DELETE FROM `Reaction`");
            writableDatabase.execSQL("DELETE FROM `RemoteSetting`");
            writableDatabase.execSQL("DELETE FROM `User`");
            writableDatabase.execSQL("DELETE FROM `UserRolesData`");
            writableDatabase.execSQL("DELETE FROM `Task`");
            writableDatabase.execSQL("DELETE FROM `Workspace`");
            writableDatabase.execSQL("DELETE FROM `WorkspacePlan`");
            writableDatabase.execSQL("DELETE FROM `WorkspaceDetail`");
            // ZkParticipantLocal is the 36th DELETE. The list matches createInvalidationTracker
            // and dropAllTables entry for entry.
            writableDatabase.execSQL("DELETE FROM `ZkParticipantLocal`");
            // Success is marked as the last step inside try, so it is reached only when all 36
            // DELETEs returned normally.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits if success was marked and rolls back otherwise. It sits in
            // finally so that a failed DELETE still releases the transaction. When this call was
            // nested inside a caller's transaction, the real commit waits for that outer
            // transaction to end.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so VACUUM is skipped while an
            // outer caller still holds one. In that case the rows are gone but the file keeps its
            // size.
            if (!writableDatabase.inTransaction()) {
                // VACUUM rebuilds the database file to return the space freed by the DELETEs. On a
                // large file it can take a while and needs free disk space for a temporary copy.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that Room uses to tell observers which tables changed. A table left off
     * the name list would still store data, but queries that observe it would not refresh after
     * writes. onOpen initialises this tracker on the open connection, so it is inactive until the
     * first open.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables exist in this schema, so the map from table to shadow table is
        // empty.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        // No views are defined, so the map from view to underlying tables is empty as well.
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // The 36 names here must match the table names in createAllTables. Adding a table there
        // without adding it here leaves its observers without change notifications.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Attachment", "CacheChannel", "CacheContent", "CacheTask", "CallLog", "Channel", "ChannelType", "ChannelCategory", "ColorPalette", "ColorTheme", "Content", "ContentStatus", "ChannelFollower", "Group", "JoinChannelCategoryWithChannel", "JoinChannelAttachment", "JoinChatParticipant", "JoinContentAttachment", "JoinGroupUser", "JoinTaskAttachment", "JoinTaskUser", "Comment", "ContentAction", "Member", "Notification", "Persona", "PreSignedGet", "Reaction", "RemoteSetting", "User", "UserRolesData", "Task", "Workspace", "WorkspacePlan", "WorkspaceDetail", "ZkParticipantLocal");
    }

    /**
     * Builds the SQLite open helper for this database. An anonymous RoomOpenHelper.Delegate
     * supplies the schema steps, and RoomOpenHelper drives them on create, upgrade and open. The
     * RoomOpenHelper is then registered as the callback of a helper made by the configured
     * factory. The helper returned here is the one that getOpenHelper later hands back, for
     * example in clearAllTables.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 165 is the schema version handed to RoomOpenHelper. When the file on disk has a lower
        // version, RoomOpenHelper looks for migrations that reach 165. Without them, and depending
        // on the builder's settings, it either fails or rebuilds the tables through dropAllTables
        // and createAllTables. A change to any table in this class has to come with a new version
        // and a matching identity hash at the end of this constructor call.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(165) {
            // Creates every table plus room_master_table. RoomOpenHelper calls it for a new
            // database and again after dropAllTables during a destructive rebuild. Because of IF
            // NOT EXISTS, a repeated call leaves existing tables and their rows alone. It also
            // means an existing table with an outdated shape is not corrected here;
            // onValidateSchema is what catches that.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, declared types, NOT NULL flags and key columns here must match the
                // TableInfo entries in onValidateSchema. For example, uuid is TEXT NOT NULL and
                // the primary key, which appears there as notNull true and key position 1. A
                // column added here but not there, or the reverse, makes validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `category` TEXT, `url` TEXT, `attachmentType` TEXT, `attachmentState` TEXT, `attachmentMetaData` TEXT, `qualities` TEXT, `parentObjectType` TEXT, `parentObjectUuid` TEXT, `parentObject` TEXT, PRIMARY KEY(`uuid`))");
                // A bare INTEGER PRIMARY KEY is SQLite's rowid alias: inserting null for id makes
                // SQLite choose the next id. The column is therefore not declared NOT NULL, and
                // validation expects notNull false with key position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CacheChannel` (`id` INTEGER, `name` TEXT, `channelUuid` TEXT, `channelType` TEXT, `workspaceUuid` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CacheContent` (`id` INTEGER, `name` TEXT, `contentUuid` TEXT, `channelUuid` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CacheTask` (`id` INTEGER, `taskUuid` TEXT, `channelUuid` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids only
                // grow. SQLite keeps the counter in its own sqlite_sequence table. clearAllTables
                // deletes the rows but not that counter, so new ids continue above the old highest
                // one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CallLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callDurationInSeconds` INTEGER NOT NULL, `timestamp` INTEGER, `badge` INTEGER, `number` TEXT, `workspaceUuid` TEXT)");
                // shouldFetch and badgeCount are the only NOT NULL columns besides the key, so
                // every insert must supply them. All other Channel columns accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `channelAccessType` TEXT, `channelMemberState` TEXT, `channelState` TEXT, `channelType` TEXT, `description` TEXT, `title` TEXT, `active` INTEGER, `channelSetting` TEXT, `attachments` TEXT, `shouldFetch` INTEGER NOT NULL, `visibilityType` TEXT, `role` TEXT, `legalCase` TEXT, `legalDeal` TEXT, `lastContentUpdatedAt` INTEGER, `badgeCount` INTEGER NOT NULL, `fetchedAt` INTEGER, PRIMARY KEY(`uuid`))");
                // ChannelType is keyed by reference, not uuid. uuid must be present, but two rows
                // may share it, since nothing declares it unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelType` (`reference` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `deleted` INTEGER NOT NULL, `description` TEXT, `name` TEXT, PRIMARY KEY(`reference`))");
                // `order` is quoted because ORDER is an SQL keyword. Besides the key,
                // categoryType, locationRequired, order and searchable are all NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelCategory` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `categoryType` TEXT NOT NULL, `channelTags` TEXT, `title` TEXT, `description` TEXT, `locationRequired` INTEGER NOT NULL, `order` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // `primary` is an SQL keyword, so it stays backtick-quoted, and the same applies
                // to any column added later with a keyword name. The table has 35 columns, which
                // matches the map size 35 used for it in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ColorPalette` (`uuid` TEXT NOT NULL, `workspaceUuid` TEXT NOT NULL, `primary` TEXT, `primaryDark` TEXT, `primaryLight` TEXT, `secondary` TEXT, `secondaryDark` TEXT, `secondaryLight` TEXT, `tertiary` TEXT, `tertiaryDark` TEXT, `tertiaryLight` TEXT, `backgroundPrimary` TEXT, `backgroundSecondary` TEXT, `backgroundDivider` TEXT, `hairlineColour` TEXT, `disabledColour` TEXT, `offWhiteColour` TEXT, `iconGreyColour` TEXT, `textPrimary` TEXT, `textSecondary` TEXT, `textTertiary` TEXT, `accentPrimary` TEXT, `accentSecondary` TEXT, `messageOutgoing` TEXT, `messageIncoming` TEXT, `cellHighLight` TEXT, `primaryHeading` TEXT, `secondaryHeading` TEXT, `titlesColor` TEXT, `systemRed` TEXT, `systemBlue` TEXT, `systemGreen` TEXT, `systemHeading` TEXT, `hyperlinkIncoming` TEXT, `hyperlinkOutgoing` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ColorTheme` (`uuid` TEXT NOT NULL, `title` TEXT, `description` TEXT, `colorPalette` TEXT, PRIMARY KEY(`uuid`))");
                // Content has 37 columns, the most in this schema. lat and lng are the only REAL
                // columns anywhere here. Unlike in Channel, shouldFetch in this table may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `address` TEXT, `channelUuid` TEXT, `channelInfo` TEXT, `contentState` TEXT, `contentStateReason` TEXT, `contentStatus` TEXT, `deleted` INTEGER, `description` TEXT, `incidentDate` INTEGER, `lat` REAL, `lng` REAL, `referenceNumber` TEXT, `subContentType` TEXT, `contentType` TEXT, `title` TEXT, `vehicleRegistration` TEXT, `reactions` TEXT, `comments` INTEGER, `abuseReports` INTEGER, `owner` INTEGER, `following` INTEGER, `abuseReported` INTEGER, `recentComments` TEXT, `userUuid` TEXT, `caseNumber` TEXT, `link` TEXT, `expandable` INTEGER, `html` INTEGER, `shouldFetch` INTEGER, `taskUuid` TEXT, `publisherType` TEXT, `attachments` TEXT, `location` TEXT, `contentSettings` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentStatus` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT, `colour` TEXT, `accessible` INTEGER, `accessibleContentStatuses` TEXT, `iconUrl` TEXT, `reference` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelFollower` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `channelUuid` TEXT, `userUuid` TEXT, `channelFollowerState` TEXT, `channelFollowerStateReason` TEXT, `role` TEXT, `userName` TEXT, PRIMARY KEY(`uuid`))");
                // Group needs backticks because it is a keyword. Its key is groupUuid, and title
                // is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`groupUuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `attachments` TEXT, `workspaceUuid` TEXT, PRIMARY KEY(`groupUuid`))");
                // Each link row between a category and a channel has its own id key, so nothing
                // stops the same category and channel pair from being stored twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinChannelCategoryWithChannel` (`id` INTEGER, `channelCategoryUuid` TEXT, `channelUuid` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinChannelAttachment` (`id` INTEGER, `channelUuid` TEXT, `attachmentUuid` TEXT, PRIMARY KEY(`id`))");
                // Keyed by the pair chatId and phoneNumber, so a second row with the same pair is
                // rejected as a key conflict. In onValidateSchema the two columns carry key
                // positions 1 and 2, in that order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinChatParticipant` (`chatId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`chatId`, `phoneNumber`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinContentAttachment` (`id` INTEGER, `contentUuid` TEXT, `attachmentUuid` TEXT, PRIMARY KEY(`id`))");
                // Same composite-key shape as JoinChatParticipant, over groupUuid and userUuid,
                // and both parts are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinGroupUser` (`groupUuid` TEXT NOT NULL, `userUuid` TEXT NOT NULL, PRIMARY KEY(`groupUuid`, `userUuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinTaskAttachment` (`id` INTEGER, `taskUuid` TEXT, `attachmentUuid` TEXT, PRIMARY KEY(`id`))");
                // Composite key over taskUuid and userUuid. JoinTaskAttachment, by contrast, uses
                // a surrogate id key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `JoinTaskUser` (`taskUuid` TEXT NOT NULL, `userUuid` TEXT NOT NULL, PRIMARY KEY(`taskUuid`, `userUuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `comment` TEXT, `attachments` TEXT, `owner` INTEGER, `contentUuid` TEXT, `userUuid` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentAction` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `contentUuid` TEXT, `actionType` TEXT, `userUuid` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Member` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `address` TEXT, `country` TEXT, `iconUrl` TEXT, `currency` TEXT, `phoneNumber` TEXT, `displayName` TEXT, `firstName` TEXT, `lastName` TEXT, `emailAddress` TEXT, PRIMARY KEY(`uuid`))");
                // Notification also has an AUTOINCREMENT id, so, as in CallLog, its ids keep
                // rising across clears.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `badge` INTEGER, `workspaceUuid` TEXT, `persist` INTEGER, `displayed` INTEGER, `createdAt` INTEGER, `expireAt` INTEGER, `action` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Persona` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `phoneNumber` TEXT, `emailAddress` TEXT, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT, `showContactDetails` INTEGER, `accountUuid` TEXT, `attachments` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PreSignedGet` (`uuid` TEXT NOT NULL, `attachmentUrl` TEXT, `expiresAt` INTEGER, `qualities` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Reaction` (`uuid` TEXT NOT NULL, `reactionType` TEXT, `userUuid` TEXT, `reactionObjectUuid` TEXT, PRIMARY KEY(`uuid`))");
                // value is the only NOT NULL column besides the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteSetting` (`uuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `reference` TEXT, `value` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // User is keyed by userUuid. deleted is NOT NULL, while active is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userUuid` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `country` TEXT, `role` TEXT, `active` INTEGER, `invitedNumber` TEXT, `email` TEXT, `deleted` INTEGER NOT NULL, `displayName` TEXT, `zaarkUserNumber` TEXT, `personaUuid` TEXT, `workspaceUuid` TEXT, PRIMARY KEY(`userUuid`))");
                // UserRolesData is the only table keyed by a column called name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserRolesData` (`name` TEXT NOT NULL, `description` TEXT, `userRole` TEXT, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`taskUuid` TEXT NOT NULL, `title` TEXT, `description` TEXT, `dueDate` INTEGER, `dueTime` INTEGER, `taskState` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `channelUuid` TEXT, `role` TEXT, `attachments` TEXT, `responsibleUserUuid` TEXT, `responsibleUserUuids` TEXT, `userUuid` TEXT, `location` TEXT, PRIMARY KEY(`taskUuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Workspace` (`uuid` TEXT NOT NULL, `name` TEXT, `attachments` TEXT, `fmDomainId` TEXT, `colorTheme` TEXT, `newIndication` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkspacePlan` (`uuid` TEXT NOT NULL, `workspaceUuid` TEXT, `userLimit` INTEGER, `dataLimitDate` INTEGER, `plan` TEXT, `storageBytesUsed` INTEGER, `totalStorageBytesUsed` INTEGER, `userCount` INTEGER, `nextPayment` TEXT, `cancelAt` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkspaceDetail` (`workspaceUuid` TEXT NOT NULL, `workspaceToken` TEXT, `colorPalette` TEXT, `userUuid` TEXT, `workspacePlan` TEXT, PRIMARY KEY(`workspaceUuid`))");
                // ZkParticipantLocal is keyed by phoneNumber, so each number appears in at most
                // one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZkParticipantLocal` (`phoneNumber` TEXT NOT NULL, `contactId` INTEGER, PRIMARY KEY(`phoneNumber`))");
                // room_master_table holds the schema identity. This class creates it but never
                // drops or clears it, so it survives both dropAllTables and clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row and overwrites it
                // on each call. The hash written here is the same literal passed to RoomOpenHelper
                // at the end of createOpenHelper. RoomOpenHelper compares the stored value with
                // that literal on open, so the two must always be edited together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2df8fd7936fe485ff4553f64e7b9b4ba')");
            }

            // Drops all 36 tables, then tells each registered callback that a destructive
            // migration happened. Rows in every table are lost, and createAllTables then rebuilds
            // an empty schema. IF EXISTS keeps the call from failing when an older file never had
            // one of the tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The drop order does not matter because no table declares a foreign key. A table
                // added to createAllTables needs its own DROP here, or a rebuild would keep it
                // with its old shape.
                db.execSQL("DROP TABLE IF EXISTS `Attachment`");
                db.execSQL("DROP TABLE IF EXISTS `CacheChannel`");
                db.execSQL("DROP TABLE IF EXISTS `CacheContent`");
                db.execSQL("DROP TABLE IF EXISTS `CacheTask`");
                db.execSQL("DROP TABLE IF EXISTS `CallLog`");
                db.execSQL("DROP TABLE IF EXISTS `Channel`");
                db.execSQL("DROP TABLE IF EXISTS `ChannelType`");
                db.execSQL("DROP TABLE IF EXISTS `ChannelCategory`");
                db.execSQL("DROP TABLE IF EXISTS `ColorPalette`");
                db.execSQL("DROP TABLE IF EXISTS `ColorTheme`");
                db.execSQL("DROP TABLE IF EXISTS `Content`");
                db.execSQL("DROP TABLE IF EXISTS `ContentStatus`");
                db.execSQL("DROP TABLE IF EXISTS `ChannelFollower`");
                // The backticks are needed for the keyword Group here too.
                db.execSQL("DROP TABLE IF EXISTS `Group`");
                db.execSQL("DROP TABLE IF EXISTS `JoinChannelCategoryWithChannel`");
                db.execSQL("DROP TABLE IF EXISTS `JoinChannelAttachment`");
                db.execSQL("DROP TABLE IF EXISTS `JoinChatParticipant`");
                db.execSQL("DROP TABLE IF EXISTS `JoinContentAttachment`");
                db.execSQL("DROP TABLE IF EXISTS `JoinGroupUser`");
                db.execSQL("DROP TABLE IF EXISTS `JoinTaskAttachment`");
                db.execSQL("DROP TABLE IF EXISTS `JoinTaskUser`");
                db.execSQL("DROP TABLE IF EXISTS `Comment`");
                db.execSQL("DROP TABLE IF EXISTS `ContentAction`");
                db.execSQL("DROP TABLE IF EXISTS `Member`");
                db.execSQL("DROP TABLE IF EXISTS `Notification`");
                db.execSQL("DROP TABLE IF EXISTS `Persona`");
                db.execSQL("DROP TABLE IF EXISTS `PreSignedGet`");
                db.execSQL("DROP TABLE IF EXISTS `Reaction`");
                db.execSQL("DROP TABLE IF EXISTS `RemoteSetting`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `UserRolesData`");
                db.execSQL("DROP TABLE IF EXISTS `Task`");
                db.execSQL("DROP TABLE IF EXISTS `Workspace`");
                db.execSQL("DROP TABLE IF EXISTS `WorkspacePlan`");
                db.execSQL("DROP TABLE IF EXISTS `WorkspaceDetail`");
                db.execSQL("DROP TABLE IF EXISTS `ZkParticipantLocal`");
                // mCallbacks is null when no callback was registered, so this check guards the
                // loop. The size is read once and the list is walked by index, in registration
                // order.
                if (ChannelDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Runs only for a newly created database, after RoomOpenHelper has created the tables.
            // It forwards to each registered callback's onCreate in registration order. Callbacks
            // can therefore insert seed rows, since every table already exists at that point.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Same null guard as in dropAllTables; with no registered callbacks, onCreate does
                // nothing.
                if (ChannelDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs on every open, after RoomOpenHelper has dealt with creation or migration. The
            // order inside matters: the database is stored first, the invalidation tracker is
            // initialised on it next, and only then are callbacks told. By the time a callback
            // runs, both are ready.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is the connection that Room's base class uses from now on, so it has
                // to be set before anything else reads it.
                ChannelDatabase_Impl.this.mDatabase = db;
                // Sets up the tracker from createInvalidationTracker on this connection. Until
                // this line runs, writes to the tracked tables notify no observers.
                ChannelDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks get onOpen last, so any work they do sees a fully initialised
                // database.
                if (ChannelDatabase_Impl.this.mCallbacks != null) {
                    int size = ChannelDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ChannelDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Called before migrations run. It removes Room's FTS content-sync triggers so that
            // migration steps can change tables. createAllTables creates no FTS tables or
            // triggers, so for this schema there is normally nothing to remove.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs to happen after migrations here. The schema comparison lives in
            // onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Checks the 36 live tables against their expected shape, one at a time in the same
            // order as createAllTables, and returns at the first mismatch. A failed result carries
            // one message naming the table, its model class, and the Expected and Found
            // descriptions, and RoomOpenHelper turns it into an error that stops the open. Only
            // the first bad table is reported, so fixing it may uncover another.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The HashMap capacity of 12 equals the column count and is only a sizing hint.
                // Each Column gives the name, declared type, notNull, primary-key position,
                // default value and one more flag. Key position is 0 for ordinary columns and
                // counts 1, 2 and so on across a primary key. So uuid is TEXT, true, 1 and
                // category is TEXT, false, 0. A null default means the SQL declares no DEFAULT
                // clause.
                Map<String, TableInfo.Column> attachmentColumns = new HashMap<>(12);
                attachmentColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                attachmentColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                attachmentColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                attachmentColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                attachmentColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                attachmentColumns.put("attachmentType", new TableInfo.Column("attachmentType", "TEXT", false, 0, null, 1));
                attachmentColumns.put("attachmentState", new TableInfo.Column("attachmentState", "TEXT", false, 0, null, 1));
                attachmentColumns.put("attachmentMetaData", new TableInfo.Column("attachmentMetaData", "TEXT", false, 0, null, 1));
                attachmentColumns.put("qualities", new TableInfo.Column("qualities", "TEXT", false, 0, null, 1));
                attachmentColumns.put("parentObjectType", new TableInfo.Column("parentObjectType", "TEXT", false, 0, null, 1));
                attachmentColumns.put("parentObjectUuid", new TableInfo.Column("parentObjectUuid", "TEXT", false, 0, null, 1));
                attachmentColumns.put("parentObject", new TableInfo.Column("parentObject", "TEXT", false, 0, null, 1));
                // The foreign-key and index sets are empty to match the CREATE statement, which
                // declares neither. Every table below uses empty sets as well.
                Set<TableInfo.ForeignKey> attachmentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> attachmentIndices = new HashSet<>(0);
                TableInfo attachmentInfo = new TableInfo("Attachment", attachmentColumns, attachmentForeignKeys, attachmentIndices);
                // TableInfo.read fetches the live definition of Attachment from this connection.
                // equals then compares the table name, columns, foreign keys and indices with the
                // expected value.
                TableInfo attachmentFound = TableInfo.read(db, "Attachment");
                // On a mismatch the check stops here, and no later table is examined in this call.
                if (!attachmentInfo.equals(attachmentFound)) {
                    StringBuilder sb = new StringBuilder();
                    // The message starts with the table name and, in parentheses, the model class
                    // it maps to. It then prints the expected and found TableInfo text, which
                    // lists each column with its attributes, so the two can be compared side by
                    // side.
                    sb.append("Attachment(com.l4b.app.repository.models.Attachment).\n Expected:\n");
                    sb.append(attachmentInfo);
                    sb.append("\n Found:\n");
                    sb.append(attachmentFound);
                    // false marks the schema invalid, and the string built above becomes the
                    // reported reason.
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // CacheChannel has five columns and capacity 5. id is the rowid-style key, so it
                // is INTEGER, false, 1: not NOT NULL, yet at key position 1.
                Map<String, TableInfo.Column> cacheChannelColumns = new HashMap<>(5);
                cacheChannelColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                cacheChannelColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                cacheChannelColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                cacheChannelColumns.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0, null, 1));
                cacheChannelColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> cacheChannelForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> cacheChannelIndices = new HashSet<>(0);
                TableInfo cacheChannelInfo = new TableInfo("CacheChannel", cacheChannelColumns, cacheChannelForeignKeys, cacheChannelIndices);
                TableInfo cacheChannelFound = TableInfo.read(db, "CacheChannel");
                // The same stop-at-first-difference rule applies to every table from here on.
                if (!cacheChannelInfo.equals(cacheChannelFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CacheChannel(com.l4b.app.repository.models.CacheChannel).\n Expected:\n");
                    sb.append(cacheChannelInfo);
                    sb.append("\n Found:\n");
                    sb.append(cacheChannelFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // CacheContent has four columns with the same nullable id key; name, contentUuid
                // and channelUuid accept null.
                Map<String, TableInfo.Column> cacheContentColumns = new HashMap<>(4);
                cacheContentColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                cacheContentColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                cacheContentColumns.put("contentUuid", new TableInfo.Column("contentUuid", "TEXT", false, 0, null, 1));
                cacheContentColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> cacheContentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> cacheContentIndices = new HashSet<>(0);
                TableInfo cacheContentInfo = new TableInfo("CacheContent", cacheContentColumns, cacheContentForeignKeys, cacheContentIndices);
                TableInfo cacheContentFound = TableInfo.read(db, "CacheContent");
                if (!cacheContentInfo.equals(cacheContentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CacheContent(com.l4b.app.repository.models.CacheContent).\n Expected:\n");
                    sb.append(cacheContentInfo);
                    sb.append("\n Found:\n");
                    sb.append(cacheContentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // CacheTask has three columns: the id key plus taskUuid and channelUuid, all
                // nullable in the SQL.
                Map<String, TableInfo.Column> cacheTaskColumns = new HashMap<>(3);
                cacheTaskColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                cacheTaskColumns.put("taskUuid", new TableInfo.Column("taskUuid", "TEXT", false, 0, null, 1));
                cacheTaskColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> cacheTaskForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> cacheTaskIndices = new HashSet<>(0);
                TableInfo cacheTaskInfo = new TableInfo("CacheTask", cacheTaskColumns, cacheTaskForeignKeys, cacheTaskIndices);
                TableInfo cacheTaskFound = TableInfo.read(db, "CacheTask");
                if (!cacheTaskInfo.equals(cacheTaskFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CacheTask(com.l4b.app.repository.models.CacheTask).\n Expected:\n");
                    sb.append(cacheTaskInfo);
                    sb.append("\n Found:\n");
                    sb.append(cacheTaskFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // In CallLog, id is declared NOT NULL with AUTOINCREMENT, so it appears as
                // INTEGER, true, 1, unlike the bare INTEGER keys of the Cache tables.
                // callDurationInSeconds is the only other required column.
                Map<String, TableInfo.Column> callLogColumns = new HashMap<>(6);
                callLogColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                callLogColumns.put("callDurationInSeconds", new TableInfo.Column("callDurationInSeconds", "INTEGER", true, 0, null, 1));
                callLogColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                callLogColumns.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, 1));
                callLogColumns.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
                callLogColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> callLogForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> callLogIndices = new HashSet<>(0);
                TableInfo callLogInfo = new TableInfo("CallLog", callLogColumns, callLogForeignKeys, callLogIndices);
                TableInfo callLogFound = TableInfo.read(db, "CallLog");
                if (!callLogInfo.equals(callLogFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CallLog(com.l4b.app.repository.models.CallLog).\n Expected:\n");
                    sb.append(callLogInfo);
                    sb.append("\n Found:\n");
                    sb.append(callLogFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Channel has 20 columns. The required ones are uuid (key position 1), shouldFetch
                // and badgeCount. A column flagged true here must be NOT NULL in the live table,
                // or equals fails.
                Map<String, TableInfo.Column> channelColumns = new HashMap<>(20);
                channelColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                channelColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                channelColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                channelColumns.put("channelAccessType", new TableInfo.Column("channelAccessType", "TEXT", false, 0, null, 1));
                channelColumns.put("channelMemberState", new TableInfo.Column("channelMemberState", "TEXT", false, 0, null, 1));
                channelColumns.put("channelState", new TableInfo.Column("channelState", "TEXT", false, 0, null, 1));
                channelColumns.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0, null, 1));
                channelColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                channelColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                channelColumns.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                channelColumns.put("channelSetting", new TableInfo.Column("channelSetting", "TEXT", false, 0, null, 1));
                channelColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                channelColumns.put("shouldFetch", new TableInfo.Column("shouldFetch", "INTEGER", true, 0, null, 1));
                channelColumns.put("visibilityType", new TableInfo.Column("visibilityType", "TEXT", false, 0, null, 1));
                channelColumns.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                channelColumns.put("legalCase", new TableInfo.Column("legalCase", "TEXT", false, 0, null, 1));
                channelColumns.put("legalDeal", new TableInfo.Column("legalDeal", "TEXT", false, 0, null, 1));
                channelColumns.put("lastContentUpdatedAt", new TableInfo.Column("lastContentUpdatedAt", "INTEGER", false, 0, null, 1));
                channelColumns.put("badgeCount", new TableInfo.Column("badgeCount", "INTEGER", true, 0, null, 1));
                channelColumns.put("fetchedAt", new TableInfo.Column("fetchedAt", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> channelForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> channelIndices = new HashSet<>(0);
                TableInfo channelInfo = new TableInfo("Channel", channelColumns, channelForeignKeys, channelIndices);
                TableInfo channelFound = TableInfo.read(db, "Channel");
                if (!channelInfo.equals(channelFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Channel(com.l4b.app.repository.models.Channel).\n Expected:\n");
                    sb.append(channelInfo);
                    sb.append("\n Found:\n");
                    sb.append(channelFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // In ChannelType, reference is the key at position 1. uuid is notNull true but at
                // key position 0, matching its plain NOT NULL in the SQL. deleted is required as
                // well.
                Map<String, TableInfo.Column> channelTypeColumns = new HashMap<>(8);
                channelTypeColumns.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, 1));
                channelTypeColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                channelTypeColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                channelTypeColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                channelTypeColumns.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, 1));
                channelTypeColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                channelTypeColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                channelTypeColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> channelTypeForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> channelTypeIndices = new HashSet<>(0);
                TableInfo channelTypeInfo = new TableInfo("ChannelType", channelTypeColumns, channelTypeForeignKeys, channelTypeIndices);
                TableInfo channelTypeFound = TableInfo.read(db, "ChannelType");
                if (!channelTypeInfo.equals(channelTypeFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ChannelType(com.l4b.app.repository.models.ChannelType).\n Expected:\n");
                    sb.append(channelTypeInfo);
                    sb.append("\n Found:\n");
                    sb.append(channelTypeFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ChannelCategory has ten columns, and besides the key, categoryType,
                // locationRequired, order and searchable are required. The map key is the bare
                // word order, since quoting matters only in SQL text.
                Map<String, TableInfo.Column> channelCategoryColumns = new HashMap<>(10);
                channelCategoryColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                channelCategoryColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                channelCategoryColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                channelCategoryColumns.put("categoryType", new TableInfo.Column("categoryType", "TEXT", true, 0, null, 1));
                channelCategoryColumns.put("channelTags", new TableInfo.Column("channelTags", "TEXT", false, 0, null, 1));
                channelCategoryColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                channelCategoryColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                channelCategoryColumns.put("locationRequired", new TableInfo.Column("locationRequired", "INTEGER", true, 0, null, 1));
                channelCategoryColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                channelCategoryColumns.put("searchable", new TableInfo.Column("searchable", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> channelCategoryForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> channelCategoryIndices = new HashSet<>(0);
                TableInfo channelCategoryInfo = new TableInfo("ChannelCategory", channelCategoryColumns, channelCategoryForeignKeys, channelCategoryIndices);
                TableInfo channelCategoryFound = TableInfo.read(db, "ChannelCategory");
                if (!channelCategoryInfo.equals(channelCategoryFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ChannelCategory(com.l4b.app.repository.models.ChannelCategory).\n Expected:\n");
                    sb.append(channelCategoryInfo);
                    sb.append("\n Found:\n");
                    sb.append(channelCategoryFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ColorPalette has capacity 35, its column count. Only uuid and workspaceUuid are
                // required; the other 33 columns are nullable TEXT.
                Map<String, TableInfo.Column> colorPaletteColumns = new HashMap<>(35);
                colorPaletteColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                colorPaletteColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", true, 0, null, 1));
                colorPaletteColumns.put("primary", new TableInfo.Column("primary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("primaryDark", new TableInfo.Column("primaryDark", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("primaryLight", new TableInfo.Column("primaryLight", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("secondary", new TableInfo.Column("secondary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("secondaryDark", new TableInfo.Column("secondaryDark", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("secondaryLight", new TableInfo.Column("secondaryLight", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("tertiary", new TableInfo.Column("tertiary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("tertiaryDark", new TableInfo.Column("tertiaryDark", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("tertiaryLight", new TableInfo.Column("tertiaryLight", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("backgroundPrimary", new TableInfo.Column("backgroundPrimary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("backgroundSecondary", new TableInfo.Column("backgroundSecondary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("backgroundDivider", new TableInfo.Column("backgroundDivider", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("hairlineColour", new TableInfo.Column("hairlineColour", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("disabledColour", new TableInfo.Column("disabledColour", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("offWhiteColour", new TableInfo.Column("offWhiteColour", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("iconGreyColour", new TableInfo.Column("iconGreyColour", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("textPrimary", new TableInfo.Column("textPrimary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("textSecondary", new TableInfo.Column("textSecondary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("textTertiary", new TableInfo.Column("textTertiary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("accentPrimary", new TableInfo.Column("accentPrimary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("accentSecondary", new TableInfo.Column("accentSecondary", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("messageOutgoing", new TableInfo.Column("messageOutgoing", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("messageIncoming", new TableInfo.Column("messageIncoming", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("cellHighLight", new TableInfo.Column("cellHighLight", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("primaryHeading", new TableInfo.Column("primaryHeading", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("secondaryHeading", new TableInfo.Column("secondaryHeading", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("titlesColor", new TableInfo.Column("titlesColor", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("systemRed", new TableInfo.Column("systemRed", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("systemBlue", new TableInfo.Column("systemBlue", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("systemGreen", new TableInfo.Column("systemGreen", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("systemHeading", new TableInfo.Column("systemHeading", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("hyperlinkIncoming", new TableInfo.Column("hyperlinkIncoming", "TEXT", false, 0, null, 1));
                colorPaletteColumns.put("hyperlinkOutgoing", new TableInfo.Column("hyperlinkOutgoing", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> colorPaletteForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> colorPaletteIndices = new HashSet<>(0);
                TableInfo colorPaletteInfo = new TableInfo("ColorPalette", colorPaletteColumns, colorPaletteForeignKeys, colorPaletteIndices);
                TableInfo colorPaletteFound = TableInfo.read(db, "ColorPalette");
                if (!colorPaletteInfo.equals(colorPaletteFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ColorPalette(com.l4b.app.repository.models.ColorPalette).\n Expected:\n");
                    sb.append(colorPaletteInfo);
                    sb.append("\n Found:\n");
                    sb.append(colorPaletteFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ColorTheme has four columns, and only uuid is required. colorPalette is a
                // nullable TEXT column.
                Map<String, TableInfo.Column> colorThemeColumns = new HashMap<>(4);
                colorThemeColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                colorThemeColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                colorThemeColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                colorThemeColumns.put("colorPalette", new TableInfo.Column("colorPalette", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> colorThemeForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> colorThemeIndices = new HashSet<>(0);
                TableInfo colorThemeInfo = new TableInfo("ColorTheme", colorThemeColumns, colorThemeForeignKeys, colorThemeIndices);
                TableInfo colorThemeFound = TableInfo.read(db, "ColorTheme");
                if (!colorThemeInfo.equals(colorThemeFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ColorTheme(com.l4b.app.repository.models.ColorTheme).\n Expected:\n");
                    sb.append(colorThemeInfo);
                    sb.append("\n Found:\n");
                    sb.append(colorThemeFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Content has 37 columns, the largest map here, and only uuid is required. lat and
                // lng are expected as REAL; a live column declared with another type, such as
                // INTEGER, makes the whole check fail.
                Map<String, TableInfo.Column> contentColumns = new HashMap<>(37);
                contentColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                contentColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                contentColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                contentColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                contentColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                contentColumns.put("channelInfo", new TableInfo.Column("channelInfo", "TEXT", false, 0, null, 1));
                contentColumns.put("contentState", new TableInfo.Column("contentState", "TEXT", false, 0, null, 1));
                contentColumns.put("contentStateReason", new TableInfo.Column("contentStateReason", "TEXT", false, 0, null, 1));
                contentColumns.put("contentStatus", new TableInfo.Column("contentStatus", "TEXT", false, 0, null, 1));
                contentColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                contentColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                contentColumns.put("incidentDate", new TableInfo.Column("incidentDate", "INTEGER", false, 0, null, 1));
                contentColumns.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                contentColumns.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
                contentColumns.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, 1));
                contentColumns.put("subContentType", new TableInfo.Column("subContentType", "TEXT", false, 0, null, 1));
                contentColumns.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
                contentColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                contentColumns.put("vehicleRegistration", new TableInfo.Column("vehicleRegistration", "TEXT", false, 0, null, 1));
                contentColumns.put("reactions", new TableInfo.Column("reactions", "TEXT", false, 0, null, 1));
                contentColumns.put("comments", new TableInfo.Column("comments", "INTEGER", false, 0, null, 1));
                contentColumns.put("abuseReports", new TableInfo.Column("abuseReports", "INTEGER", false, 0, null, 1));
                contentColumns.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, 1));
                contentColumns.put("following", new TableInfo.Column("following", "INTEGER", false, 0, null, 1));
                contentColumns.put("abuseReported", new TableInfo.Column("abuseReported", "INTEGER", false, 0, null, 1));
                contentColumns.put("recentComments", new TableInfo.Column("recentComments", "TEXT", false, 0, null, 1));
                contentColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                contentColumns.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", false, 0, null, 1));
                contentColumns.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                contentColumns.put("expandable", new TableInfo.Column("expandable", "INTEGER", false, 0, null, 1));
                contentColumns.put("html", new TableInfo.Column("html", "INTEGER", false, 0, null, 1));
                contentColumns.put("shouldFetch", new TableInfo.Column("shouldFetch", "INTEGER", false, 0, null, 1));
                contentColumns.put("taskUuid", new TableInfo.Column("taskUuid", "TEXT", false, 0, null, 1));
                contentColumns.put("publisherType", new TableInfo.Column("publisherType", "TEXT", false, 0, null, 1));
                contentColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                contentColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                contentColumns.put("contentSettings", new TableInfo.Column("contentSettings", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> contentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> contentIndices = new HashSet<>(0);
                TableInfo contentInfo = new TableInfo("Content", contentColumns, contentForeignKeys, contentIndices);
                TableInfo contentFound = TableInfo.read(db, "Content");
                if (!contentInfo.equals(contentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Content(com.l4b.app.repository.models.Content).\n Expected:\n");
                    sb.append(contentInfo);
                    sb.append("\n Found:\n");
                    sb.append(contentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ContentStatus has nine columns, and only uuid is required.
                Map<String, TableInfo.Column> contentStatusColumns = new HashMap<>(9);
                contentStatusColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                contentStatusColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                contentStatusColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                contentStatusColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                contentStatusColumns.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, 1));
                contentStatusColumns.put("accessible", new TableInfo.Column("accessible", "INTEGER", false, 0, null, 1));
                contentStatusColumns.put("accessibleContentStatuses", new TableInfo.Column("accessibleContentStatuses", "TEXT", false, 0, null, 1));
                contentStatusColumns.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                contentStatusColumns.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> contentStatusForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> contentStatusIndices = new HashSet<>(0);
                TableInfo contentStatusInfo = new TableInfo("ContentStatus", contentStatusColumns, contentStatusForeignKeys, contentStatusIndices);
                TableInfo contentStatusFound = TableInfo.read(db, "ContentStatus");
                if (!contentStatusInfo.equals(contentStatusFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ContentStatus(com.l4b.app.repository.models.ContentStatus).\n Expected:\n");
                    sb.append(contentStatusInfo);
                    sb.append("\n Found:\n");
                    sb.append(contentStatusFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ChannelFollower has nine columns, and only uuid is required. channelUuid and
                // userUuid are plain TEXT with no index declared.
                Map<String, TableInfo.Column> channelFollowerColumns = new HashMap<>(9);
                channelFollowerColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                channelFollowerColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                channelFollowerColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                channelFollowerColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                channelFollowerColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                channelFollowerColumns.put("channelFollowerState", new TableInfo.Column("channelFollowerState", "TEXT", false, 0, null, 1));
                channelFollowerColumns.put("channelFollowerStateReason", new TableInfo.Column("channelFollowerStateReason", "TEXT", false, 0, null, 1));
                channelFollowerColumns.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                channelFollowerColumns.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> channelFollowerForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> channelFollowerIndices = new HashSet<>(0);
                TableInfo channelFollowerInfo = new TableInfo("ChannelFollower", channelFollowerColumns, channelFollowerForeignKeys, channelFollowerIndices);
                TableInfo channelFollowerFound = TableInfo.read(db, "ChannelFollower");
                if (!channelFollowerInfo.equals(channelFollowerFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ChannelFollower(com.l4b.app.repository.models.ChannelFollower).\n Expected:\n");
                    sb.append(channelFollowerInfo);
                    sb.append("\n Found:\n");
                    sb.append(channelFollowerFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Group has six columns; groupUuid (key position 1) and title are required.
                Map<String, TableInfo.Column> groupColumns = new HashMap<>(6);
                groupColumns.put("groupUuid", new TableInfo.Column("groupUuid", "TEXT", true, 1, null, 1));
                groupColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                groupColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                groupColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                groupColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                groupColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> groupForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> groupIndices = new HashSet<>(0);
                TableInfo groupInfo = new TableInfo("Group", groupColumns, groupForeignKeys, groupIndices);
                TableInfo groupFound = TableInfo.read(db, "Group");
                if (!groupInfo.equals(groupFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Group(com.l4b.app.repository.models.Group).\n Expected:\n");
                    sb.append(groupInfo);
                    sb.append("\n Found:\n");
                    sb.append(groupFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinChannelCategoryWithChannel has three columns with a nullable INTEGER id key.
                // The two linking columns are not part of the key.
                Map<String, TableInfo.Column> joinChannelCategoryWithChannelColumns = new HashMap<>(3);
                joinChannelCategoryWithChannelColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                joinChannelCategoryWithChannelColumns.put("channelCategoryUuid", new TableInfo.Column("channelCategoryUuid", "TEXT", false, 0, null, 1));
                joinChannelCategoryWithChannelColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> joinChannelCategoryWithChannelForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinChannelCategoryWithChannelIndices = new HashSet<>(0);
                TableInfo joinChannelCategoryWithChannelInfo = new TableInfo("JoinChannelCategoryWithChannel", joinChannelCategoryWithChannelColumns, joinChannelCategoryWithChannelForeignKeys, joinChannelCategoryWithChannelIndices);
                TableInfo joinChannelCategoryWithChannelFound = TableInfo.read(db, "JoinChannelCategoryWithChannel");
                if (!joinChannelCategoryWithChannelInfo.equals(joinChannelCategoryWithChannelFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinChannelCategoryWithChannel(com.l4b.app.repository.models.JoinChannelCategoryWithChannel).\n Expected:\n");
                    sb.append(joinChannelCategoryWithChannelInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinChannelCategoryWithChannelFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinChannelAttachment has the same three-column shape: an id key plus
                // channelUuid and attachmentUuid.
                Map<String, TableInfo.Column> joinChannelAttachmentColumns = new HashMap<>(3);
                joinChannelAttachmentColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                joinChannelAttachmentColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                joinChannelAttachmentColumns.put("attachmentUuid", new TableInfo.Column("attachmentUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> joinChannelAttachmentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinChannelAttachmentIndices = new HashSet<>(0);
                TableInfo joinChannelAttachmentInfo = new TableInfo("JoinChannelAttachment", joinChannelAttachmentColumns, joinChannelAttachmentForeignKeys, joinChannelAttachmentIndices);
                TableInfo joinChannelAttachmentFound = TableInfo.read(db, "JoinChannelAttachment");
                if (!joinChannelAttachmentInfo.equals(joinChannelAttachmentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinChannelAttachment(com.l4b.app.repository.models.JoinChannelAttachment).\n Expected:\n");
                    sb.append(joinChannelAttachmentInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinChannelAttachmentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinChatParticipant has a composite key, with chatId at position 1 and
                // phoneNumber at position 2, and both are required. Swapping their order in the
                // SQL PRIMARY KEY clause would swap these positions and fail the check.
                Map<String, TableInfo.Column> joinChatParticipantColumns = new HashMap<>(2);
                joinChatParticipantColumns.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, 1));
                joinChatParticipantColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 2, null, 1));
                Set<TableInfo.ForeignKey> joinChatParticipantForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinChatParticipantIndices = new HashSet<>(0);
                TableInfo joinChatParticipantInfo = new TableInfo("JoinChatParticipant", joinChatParticipantColumns, joinChatParticipantForeignKeys, joinChatParticipantIndices);
                TableInfo joinChatParticipantFound = TableInfo.read(db, "JoinChatParticipant");
                if (!joinChatParticipantInfo.equals(joinChatParticipantFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinChatParticipant(com.l4b.app.repository.models.JoinChatParticipant).\n Expected:\n");
                    sb.append(joinChatParticipantInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinChatParticipantFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinContentAttachment has the same id-keyed shape as JoinChannelAttachment, over
                // contentUuid and attachmentUuid.
                Map<String, TableInfo.Column> joinContentAttachmentColumns = new HashMap<>(3);
                joinContentAttachmentColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                joinContentAttachmentColumns.put("contentUuid", new TableInfo.Column("contentUuid", "TEXT", false, 0, null, 1));
                joinContentAttachmentColumns.put("attachmentUuid", new TableInfo.Column("attachmentUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> joinContentAttachmentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinContentAttachmentIndices = new HashSet<>(0);
                TableInfo joinContentAttachmentInfo = new TableInfo("JoinContentAttachment", joinContentAttachmentColumns, joinContentAttachmentForeignKeys, joinContentAttachmentIndices);
                TableInfo joinContentAttachmentFound = TableInfo.read(db, "JoinContentAttachment");
                if (!joinContentAttachmentInfo.equals(joinContentAttachmentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinContentAttachment(com.l4b.app.repository.models.JoinContentAttachment).\n Expected:\n");
                    sb.append(joinContentAttachmentInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinContentAttachmentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinGroupUser has a composite key, with groupUuid at position 1 and userUuid at
                // position 2.
                Map<String, TableInfo.Column> joinGroupUserColumns = new HashMap<>(2);
                joinGroupUserColumns.put("groupUuid", new TableInfo.Column("groupUuid", "TEXT", true, 1, null, 1));
                joinGroupUserColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", true, 2, null, 1));
                Set<TableInfo.ForeignKey> joinGroupUserForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinGroupUserIndices = new HashSet<>(0);
                TableInfo joinGroupUserInfo = new TableInfo("JoinGroupUser", joinGroupUserColumns, joinGroupUserForeignKeys, joinGroupUserIndices);
                TableInfo joinGroupUserFound = TableInfo.read(db, "JoinGroupUser");
                if (!joinGroupUserInfo.equals(joinGroupUserFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinGroupUser(com.l4b.app.repository.models.JoinGroupUser).\n Expected:\n");
                    sb.append(joinGroupUserInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinGroupUserFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinTaskAttachment is an id-keyed link between taskUuid and attachmentUuid.
                Map<String, TableInfo.Column> joinTaskAttachmentColumns = new HashMap<>(3);
                joinTaskAttachmentColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                joinTaskAttachmentColumns.put("taskUuid", new TableInfo.Column("taskUuid", "TEXT", false, 0, null, 1));
                joinTaskAttachmentColumns.put("attachmentUuid", new TableInfo.Column("attachmentUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> joinTaskAttachmentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinTaskAttachmentIndices = new HashSet<>(0);
                TableInfo joinTaskAttachmentInfo = new TableInfo("JoinTaskAttachment", joinTaskAttachmentColumns, joinTaskAttachmentForeignKeys, joinTaskAttachmentIndices);
                TableInfo joinTaskAttachmentFound = TableInfo.read(db, "JoinTaskAttachment");
                if (!joinTaskAttachmentInfo.equals(joinTaskAttachmentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinTaskAttachment(com.l4b.app.repository.models.JoinTaskAttachment).\n Expected:\n");
                    sb.append(joinTaskAttachmentInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinTaskAttachmentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // JoinTaskUser has a composite key, with taskUuid at position 1 and userUuid at
                // position 2.
                Map<String, TableInfo.Column> joinTaskUserColumns = new HashMap<>(2);
                joinTaskUserColumns.put("taskUuid", new TableInfo.Column("taskUuid", "TEXT", true, 1, null, 1));
                joinTaskUserColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", true, 2, null, 1));
                Set<TableInfo.ForeignKey> joinTaskUserForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> joinTaskUserIndices = new HashSet<>(0);
                TableInfo joinTaskUserInfo = new TableInfo("JoinTaskUser", joinTaskUserColumns, joinTaskUserForeignKeys, joinTaskUserIndices);
                TableInfo joinTaskUserFound = TableInfo.read(db, "JoinTaskUser");
                if (!joinTaskUserInfo.equals(joinTaskUserFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("JoinTaskUser(com.l4b.app.repository.models.JoinTaskUser).\n Expected:\n");
                    sb.append(joinTaskUserInfo);
                    sb.append("\n Found:\n");
                    sb.append(joinTaskUserFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Comment has eight columns, and only uuid is required.
                Map<String, TableInfo.Column> commentColumns = new HashMap<>(8);
                commentColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                commentColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                commentColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                commentColumns.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                commentColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                commentColumns.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, 1));
                commentColumns.put("contentUuid", new TableInfo.Column("contentUuid", "TEXT", false, 0, null, 1));
                commentColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> commentForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> commentIndices = new HashSet<>(0);
                TableInfo commentInfo = new TableInfo("Comment", commentColumns, commentForeignKeys, commentIndices);
                TableInfo commentFound = TableInfo.read(db, "Comment");
                if (!commentInfo.equals(commentFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Comment(com.l4b.app.repository.models.Comment).\n Expected:\n");
                    sb.append(commentInfo);
                    sb.append("\n Found:\n");
                    sb.append(commentFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ContentAction has six columns, and only uuid is required.
                Map<String, TableInfo.Column> contentActionColumns = new HashMap<>(6);
                contentActionColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                contentActionColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                contentActionColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                contentActionColumns.put("contentUuid", new TableInfo.Column("contentUuid", "TEXT", false, 0, null, 1));
                contentActionColumns.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
                contentActionColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> contentActionForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> contentActionIndices = new HashSet<>(0);
                TableInfo contentActionInfo = new TableInfo("ContentAction", contentActionColumns, contentActionForeignKeys, contentActionIndices);
                TableInfo contentActionFound = TableInfo.read(db, "ContentAction");
                if (!contentActionInfo.equals(contentActionFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ContentAction(com.l4b.app.repository.models.ContentAction).\n Expected:\n");
                    sb.append(contentActionInfo);
                    sb.append("\n Found:\n");
                    sb.append(contentActionFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Member has twelve columns, and only uuid is required.
                Map<String, TableInfo.Column> memberColumns = new HashMap<>(12);
                memberColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                memberColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                memberColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                memberColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                memberColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                memberColumns.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                memberColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                memberColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                memberColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                memberColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                memberColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                memberColumns.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> memberForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> memberIndices = new HashSet<>(0);
                TableInfo memberInfo = new TableInfo("Member", memberColumns, memberForeignKeys, memberIndices);
                TableInfo memberFound = TableInfo.read(db, "Member");
                if (!memberInfo.equals(memberFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Member(com.l4b.app.repository.models.Member).\n Expected:\n");
                    sb.append(memberInfo);
                    sb.append("\n Found:\n");
                    sb.append(memberFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // In Notification, id is INTEGER, true, 1, like CallLog's AUTOINCREMENT key. The
                // other nine columns are nullable.
                Map<String, TableInfo.Column> notificationColumns = new HashMap<>(10);
                notificationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                notificationColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                notificationColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                notificationColumns.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, 1));
                notificationColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                notificationColumns.put("persist", new TableInfo.Column("persist", "INTEGER", false, 0, null, 1));
                notificationColumns.put("displayed", new TableInfo.Column("displayed", "INTEGER", false, 0, null, 1));
                notificationColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                notificationColumns.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, 1));
                notificationColumns.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> notificationForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> notificationIndices = new HashSet<>(0);
                TableInfo notificationInfo = new TableInfo("Notification", notificationColumns, notificationForeignKeys, notificationIndices);
                TableInfo notificationFound = TableInfo.read(db, "Notification");
                if (!notificationInfo.equals(notificationFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Notification(com.l4b.app.repository.models.Notification).\n Expected:\n");
                    sb.append(notificationInfo);
                    sb.append("\n Found:\n");
                    sb.append(notificationFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Persona has eleven columns, and only uuid is required.
                Map<String, TableInfo.Column> personaColumns = new HashMap<>(11);
                personaColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                personaColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                personaColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                personaColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                personaColumns.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", false, 0, null, 1));
                personaColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                personaColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                personaColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                personaColumns.put("showContactDetails", new TableInfo.Column("showContactDetails", "INTEGER", false, 0, null, 1));
                personaColumns.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", false, 0, null, 1));
                personaColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> personaForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> personaIndices = new HashSet<>(0);
                TableInfo personaInfo = new TableInfo("Persona", personaColumns, personaForeignKeys, personaIndices);
                TableInfo personaFound = TableInfo.read(db, "Persona");
                if (!personaInfo.equals(personaFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Persona(com.l4b.app.repository.models.Persona).\n Expected:\n");
                    sb.append(personaInfo);
                    sb.append("\n Found:\n");
                    sb.append(personaFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // PreSignedGet has four columns; expiresAt is a nullable INTEGER.
                Map<String, TableInfo.Column> preSignedGetColumns = new HashMap<>(4);
                preSignedGetColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                preSignedGetColumns.put("attachmentUrl", new TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, 1));
                preSignedGetColumns.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
                preSignedGetColumns.put("qualities", new TableInfo.Column("qualities", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> preSignedGetForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> preSignedGetIndices = new HashSet<>(0);
                TableInfo preSignedGetInfo = new TableInfo("PreSignedGet", preSignedGetColumns, preSignedGetForeignKeys, preSignedGetIndices);
                TableInfo preSignedGetFound = TableInfo.read(db, "PreSignedGet");
                if (!preSignedGetInfo.equals(preSignedGetFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("PreSignedGet(com.l4b.app.repository.models.PreSignedGet).\n Expected:\n");
                    sb.append(preSignedGetInfo);
                    sb.append("\n Found:\n");
                    sb.append(preSignedGetFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Reaction has four columns and, unlike most tables here, no createdAt or
                // updatedAt.
                Map<String, TableInfo.Column> reactionColumns = new HashMap<>(4);
                reactionColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                reactionColumns.put("reactionType", new TableInfo.Column("reactionType", "TEXT", false, 0, null, 1));
                reactionColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                reactionColumns.put("reactionObjectUuid", new TableInfo.Column("reactionObjectUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> reactionForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> reactionIndices = new HashSet<>(0);
                TableInfo reactionInfo = new TableInfo("Reaction", reactionColumns, reactionForeignKeys, reactionIndices);
                TableInfo reactionFound = TableInfo.read(db, "Reaction");
                if (!reactionInfo.equals(reactionFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Reaction(com.l4b.app.repository.models.Reaction).\n Expected:\n");
                    sb.append(reactionInfo);
                    sb.append("\n Found:\n");
                    sb.append(reactionFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // In RemoteSetting, value is the only required column besides the key.
                Map<String, TableInfo.Column> remoteSettingColumns = new HashMap<>(5);
                remoteSettingColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                remoteSettingColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                remoteSettingColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                remoteSettingColumns.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
                remoteSettingColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> remoteSettingForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> remoteSettingIndices = new HashSet<>(0);
                TableInfo remoteSettingInfo = new TableInfo("RemoteSetting", remoteSettingColumns, remoteSettingForeignKeys, remoteSettingIndices);
                TableInfo remoteSettingFound = TableInfo.read(db, "RemoteSetting");
                if (!remoteSettingInfo.equals(remoteSettingFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("RemoteSetting(com.l4b.app.repository.models.RemoteSetting).\n Expected:\n");
                    sb.append(remoteSettingInfo);
                    sb.append("\n Found:\n");
                    sb.append(remoteSettingFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // User has 13 columns; userUuid is the key and deleted is the only other required
                // column.
                Map<String, TableInfo.Column> userColumns = new HashMap<>(13);
                userColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", true, 1, null, 1));
                userColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                userColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                userColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                userColumns.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                userColumns.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                userColumns.put("invitedNumber", new TableInfo.Column("invitedNumber", "TEXT", false, 0, null, 1));
                userColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                userColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                userColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                userColumns.put("zaarkUserNumber", new TableInfo.Column("zaarkUserNumber", "TEXT", false, 0, null, 1));
                userColumns.put("personaUuid", new TableInfo.Column("personaUuid", "TEXT", false, 0, null, 1));
                userColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> userForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> userIndices = new HashSet<>(0);
                TableInfo userInfo = new TableInfo("User", userColumns, userForeignKeys, userIndices);
                TableInfo userFound = TableInfo.read(db, "User");
                if (!userInfo.equals(userFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("User(com.l4b.app.repository.models.User).\n Expected:\n");
                    sb.append(userInfo);
                    sb.append("\n Found:\n");
                    sb.append(userFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // UserRolesData is keyed by name at position 1.
                Map<String, TableInfo.Column> userRolesDataColumns = new HashMap<>(3);
                userRolesDataColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                userRolesDataColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                userRolesDataColumns.put("userRole", new TableInfo.Column("userRole", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> userRolesDataForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> userRolesDataIndices = new HashSet<>(0);
                TableInfo userRolesDataInfo = new TableInfo("UserRolesData", userRolesDataColumns, userRolesDataForeignKeys, userRolesDataIndices);
                TableInfo userRolesDataFound = TableInfo.read(db, "UserRolesData");
                if (!userRolesDataInfo.equals(userRolesDataFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("UserRolesData(com.l4b.app.repository.models.UserRolesData).\n Expected:\n");
                    sb.append(userRolesDataInfo);
                    sb.append("\n Found:\n");
                    sb.append(userRolesDataFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Task has 15 columns keyed by taskUuid. responsibleUserUuid and
                // responsibleUserUuids are two separate nullable TEXT columns, and both must exist
                // in the live table.
                Map<String, TableInfo.Column> taskColumns = new HashMap<>(15);
                taskColumns.put("taskUuid", new TableInfo.Column("taskUuid", "TEXT", true, 1, null, 1));
                taskColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                taskColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                taskColumns.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, 1));
                taskColumns.put("dueTime", new TableInfo.Column("dueTime", "INTEGER", false, 0, null, 1));
                taskColumns.put("taskState", new TableInfo.Column("taskState", "TEXT", false, 0, null, 1));
                taskColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                taskColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                taskColumns.put("channelUuid", new TableInfo.Column("channelUuid", "TEXT", false, 0, null, 1));
                taskColumns.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                taskColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                taskColumns.put("responsibleUserUuid", new TableInfo.Column("responsibleUserUuid", "TEXT", false, 0, null, 1));
                taskColumns.put("responsibleUserUuids", new TableInfo.Column("responsibleUserUuids", "TEXT", false, 0, null, 1));
                taskColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                taskColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> taskForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> taskIndices = new HashSet<>(0);
                TableInfo taskInfo = new TableInfo("Task", taskColumns, taskForeignKeys, taskIndices);
                TableInfo taskFound = TableInfo.read(db, "Task");
                if (!taskInfo.equals(taskFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Task(com.l4b.app.repository.models.Task).\n Expected:\n");
                    sb.append(taskInfo);
                    sb.append("\n Found:\n");
                    sb.append(taskFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Workspace has six columns keyed by uuid, and all the others are nullable.
                Map<String, TableInfo.Column> workspaceColumns = new HashMap<>(6);
                workspaceColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                workspaceColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                workspaceColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                workspaceColumns.put("fmDomainId", new TableInfo.Column("fmDomainId", "TEXT", false, 0, null, 1));
                workspaceColumns.put("colorTheme", new TableInfo.Column("colorTheme", "TEXT", false, 0, null, 1));
                workspaceColumns.put("newIndication", new TableInfo.Column("newIndication", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> workspaceForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> workspaceIndices = new HashSet<>(0);
                TableInfo workspaceInfo = new TableInfo("Workspace", workspaceColumns, workspaceForeignKeys, workspaceIndices);
                TableInfo workspaceFound = TableInfo.read(db, "Workspace");
                if (!workspaceInfo.equals(workspaceFound)) {
                    StringBuilder sb = new StringBuilder();
                    // This message names a class in an entity subpackage, unlike most tables. The
                    // text affects only the report, not the comparison.
                    sb.append("Workspace(com.l4b.app.repository.models.entity.Workspace).\n Expected:\n");
                    sb.append(workspaceInfo);
                    sb.append("\n Found:\n");
                    sb.append(workspaceFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // WorkspacePlan has ten columns keyed by uuid, and every other column is nullable,
                // including the INTEGER ones.
                Map<String, TableInfo.Column> workspacePlanColumns = new HashMap<>(10);
                workspacePlanColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                workspacePlanColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", false, 0, null, 1));
                workspacePlanColumns.put("userLimit", new TableInfo.Column("userLimit", "INTEGER", false, 0, null, 1));
                workspacePlanColumns.put("dataLimitDate", new TableInfo.Column("dataLimitDate", "INTEGER", false, 0, null, 1));
                workspacePlanColumns.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, 1));
                workspacePlanColumns.put("storageBytesUsed", new TableInfo.Column("storageBytesUsed", "INTEGER", false, 0, null, 1));
                workspacePlanColumns.put("totalStorageBytesUsed", new TableInfo.Column("totalStorageBytesUsed", "INTEGER", false, 0, null, 1));
                workspacePlanColumns.put("userCount", new TableInfo.Column("userCount", "INTEGER", false, 0, null, 1));
                workspacePlanColumns.put("nextPayment", new TableInfo.Column("nextPayment", "TEXT", false, 0, null, 1));
                workspacePlanColumns.put("cancelAt", new TableInfo.Column("cancelAt", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> workspacePlanForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> workspacePlanIndices = new HashSet<>(0);
                TableInfo workspacePlanInfo = new TableInfo("WorkspacePlan", workspacePlanColumns, workspacePlanForeignKeys, workspacePlanIndices);
                TableInfo workspacePlanFound = TableInfo.read(db, "WorkspacePlan");
                if (!workspacePlanInfo.equals(workspacePlanFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("WorkspacePlan(com.l4b.app.repository.models.WorkspacePlan).\n Expected:\n");
                    sb.append(workspacePlanInfo);
                    sb.append("\n Found:\n");
                    sb.append(workspacePlanFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // WorkspaceDetail is keyed by workspaceUuid, so each workspace has at most one
                // row.
                Map<String, TableInfo.Column> workspaceDetailColumns = new HashMap<>(5);
                workspaceDetailColumns.put("workspaceUuid", new TableInfo.Column("workspaceUuid", "TEXT", true, 1, null, 1));
                workspaceDetailColumns.put("workspaceToken", new TableInfo.Column("workspaceToken", "TEXT", false, 0, null, 1));
                workspaceDetailColumns.put("colorPalette", new TableInfo.Column("colorPalette", "TEXT", false, 0, null, 1));
                workspaceDetailColumns.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
                workspaceDetailColumns.put("workspacePlan", new TableInfo.Column("workspacePlan", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> workspaceDetailForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> workspaceDetailIndices = new HashSet<>(0);
                TableInfo workspaceDetailInfo = new TableInfo("WorkspaceDetail", workspaceDetailColumns, workspaceDetailForeignKeys, workspaceDetailIndices);
                TableInfo workspaceDetailFound = TableInfo.read(db, "WorkspaceDetail");
                if (!workspaceDetailInfo.equals(workspaceDetailFound)) {
                    StringBuilder sb = new StringBuilder();
                    // As with Workspace, the report names a class in the entity subpackage.
                    sb.append("WorkspaceDetail(com.l4b.app.repository.models.entity.WorkspaceDetail).\n Expected:\n");
                    sb.append(workspaceDetailInfo);
                    sb.append("\n Found:\n");
                    sb.append(workspaceDetailFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // ZkParticipantLocal has two columns: the phoneNumber key and a nullable
                // contactId.
                Map<String, TableInfo.Column> zkParticipantLocalColumns = new HashMap<>(2);
                zkParticipantLocalColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1, null, 1));
                zkParticipantLocalColumns.put("contactId", new TableInfo.Column("contactId", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> zkParticipantLocalForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> zkParticipantLocalIndices = new HashSet<>(0);
                TableInfo zkParticipantLocalInfo = new TableInfo("ZkParticipantLocal", zkParticipantLocalColumns, zkParticipantLocalForeignKeys, zkParticipantLocalIndices);
                TableInfo zkParticipantLocalFound = TableInfo.read(db, "ZkParticipantLocal");
                if (!zkParticipantLocalInfo.equals(zkParticipantLocalFound)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ZkParticipantLocal(com.l4b.app.repository.models.ZkParticipantLocal).\n Expected:\n");
                    sb.append(zkParticipantLocalInfo);
                    sb.append("\n Found:\n");
                    sb.append(zkParticipantLocalFound);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                // Reached only when all 36 tables matched. A valid result needs no message, so
                // null is passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2df8fd7936fe485ff4553f64e7b9b4ba", "347c9237245992022a717dc5247fb1c8");
        // The builder starts from the Android context held in the configuration.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // The database file name comes from the configuration, so the same name reaches both Room
        // and the SQLite helper.
        configBuilder.name(configuration.name);
        // The RoomOpenHelper is registered as the callback, so the platform's create, upgrade and
        // open events reach it, and it in turn calls the delegate methods above.
        configBuilder.callback(openHelper);
        // The factory from the configuration makes the actual helper. Switching factories changes
        // how SQLite is opened without any change to the schema steps in this class.
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    /**
     * Builds one AttachmentDaoImpl lazily. Once the field is set, the first unlocked read returns
     * at once. Otherwise the lock on this object is taken and the field is checked again, because
     * another thread may have built the DAO while this one waited. Without that second check, two
     * threads racing on the first call could each build an instance and return different ones. The
     * local copy is taken inside the lock, so the value returned is the one stored.
     */
    @Override
    public AttachmentDao attachmentDao() {
        AttachmentDao attachmentDao;
        if (this._attachmentDao != null) {
            return this._attachmentDao;
        }
        synchronized (this) {
            if (this._attachmentDao == null) {
                this._attachmentDao = new AttachmentDaoImpl(this);
            }
            attachmentDao = this._attachmentDao;
        }
        return attachmentDao;
    }

    /**
     * Same double-checked pattern for CallLogDaoImpl. Every getter locks the same object, so first
     * calls to two different getters at the same moment take turns briefly; once the fields are
     * set, calls never lock.
     */
    @Override
    public CallLogDao callLogDao() {
        CallLogDao callLogDao;
        if (this._callLogDao != null) {
            return this._callLogDao;
        }
        synchronized (this) {
            if (this._callLogDao == null) {
                this._callLogDao = new CallLogDaoImpl(this);
            }
            callLogDao = this._callLogDao;
        }
        return callLogDao;
    }

    /**
     * channelDao builds a ChannelDaoImpl, exposed as ChannelDao, with the same double-checked
     * pattern.
     */
    @Override
    public ChannelDao channelDao() {
        ChannelDao channelDao2;
        // Fast path: a non-null volatile read means construction has finished, so no lock is
        // needed.
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            // The second null check under the lock keeps construction to a single ChannelDaoImpl
            // per database object.
            if (this._channelDao == null) {
                this._channelDao = new ChannelDaoImpl(this);
            }
            channelDao2 = this._channelDao;
        }
        return channelDao2;
    }

    /**
     * channelFollowerDao builds a ChannelUserDao, exposed as ChannelFollowerDao. This is not the
     * ChannelDaoImpl behind channelDao.
     */
    @Override
    public ChannelFollowerDao channelFollowerDao() {
        // The local named channelDao holds the follower DAO here, not the object in
        // _channelFollowerDao's neighbour _channelDao.
        ChannelFollowerDao channelDao;
        if (this._channelFollowerDao != null) {
            return this._channelFollowerDao;
        }
        synchronized (this) {
            if (this._channelFollowerDao == null) {
                // If the ChannelUserDao constructor throws, the field stays null and the exception
                // reaches the caller, so the next call tries to construct it again.
                this._channelFollowerDao = new ChannelUserDao(this);
            }
            channelDao = this._channelFollowerDao;
        }
        return channelDao;
    }

    /**
     * Builds a ChannelTypeDaoImpl once and returns it as a ChannelTypeStore, so every call gets
     * the same instance.
     */
    @Override
    public ChannelTypeStore channelTypeDao() {
        ChannelTypeStore channelTypeStore;
        if (this._channelTypeDao != null) {
            return this._channelTypeDao;
        }
        synchronized (this) {
            if (this._channelTypeDao == null) {
                this._channelTypeDao = new ChannelTypeDaoImpl(this);
            }
            channelTypeStore = this._channelTypeDao;
        }
        return channelTypeStore;
    }

    /**
     * Same pattern for ColorPaletteDaoImpl. Each DAO receives this database object in its
     * constructor, which is how it reaches the tables created above.
     */
    @Override
    public ColorPaletteDao colorPaletteDao() {
        ColorPaletteDao colorPaletteDao;
        if (this._colorPaletteDao != null) {
            return this._colorPaletteDao;
        }
        synchronized (this) {
            if (this._colorPaletteDao == null) {
                this._colorPaletteDao = new ColorPaletteDaoImpl(this);
            }
            colorPaletteDao = this._colorPaletteDao;
        }
        return colorPaletteDao;
    }

    /**
     * Returns the CommentStore, built as a UserCommentDaoImpl on the first call. Later calls
     * return the cached object without locking.
     */
    @Override
    public CommentStore commentDao() {
        CommentStore commentStore;
        if (this._commentDao != null) {
            return this._commentDao;
        }
        synchronized (this) {
            if (this._commentDao == null) {
                this._commentDao = new UserCommentDaoImpl(this);
            }
            commentStore = this._commentDao;
        }
        return commentStore;
    }

    /**
     * contentActionsDao is backed by ReactionDaoImpl, exposed as ReactionDao.
     */
    @Override
    public ReactionDao contentActionsDao() {
        ReactionDao reactionDao;
        if (this._contentActionsDao != null) {
            return this._contentActionsDao;
        }
        synchronized (this) {
            // Construction happens only while the field is still null under the lock, so at most
            // one ReactionDaoImpl is created here.
            if (this._contentActionsDao == null) {
                this._contentActionsDao = new ReactionDaoImpl(this);
            }
            reactionDao = this._contentActionsDao;
        }
        return reactionDao;
    }

    /**
     * ContentDaoImpl is created on the first call and returned as a ContentRepository. A caller
     * reading _contentDao directly before that first call sees null.
     */
    @Override
    public ContentRepository contentDao() {
        ContentRepository contentRepository;
        if (this._contentDao != null) {
            return this._contentDao;
        }
        synchronized (this) {
            if (this._contentDao == null) {
                this._contentDao = new ContentDaoImpl(this);
            }
            contentRepository = this._contentDao;
        }
        return contentRepository;
    }

    /**
     * Returns the DelegateContract in _groupsDao, creating a DelegateImpl on first use under the
     * shared lock.
     */
    @Override
    public DelegateContract groupsDao() {
        DelegateContract delegateContract;
        if (this._groupsDao != null) {
            return this._groupsDao;
        }
        synchronized (this) {
            if (this._groupsDao == null) {
                this._groupsDao = new DelegateImpl(this);
            }
            delegateContract = this._groupsDao;
        }
        return delegateContract;
    }

    /**
     * NotificationDaoImpl is built lazily in the same way. The unlocked check at the top makes
     * repeat calls cheap.
     */
    @Override
    public NotificationDao notificationDao() {
        NotificationDao notificationDao;
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDaoImpl(this);
            }
            notificationDao = this._notificationDao;
        }
        return notificationDao;
    }

    /**
     * Lazily builds a PersonaDaoImpl. After the first call, the locked block is never entered
     * again for this field.
     */
    @Override
    public PersonaDao personaDao() {
        PersonaDao personaDao;
        if (this._personaDao != null) {
            return this._personaDao;
        }
        synchronized (this) {
            if (this._personaDao == null) {
                this._personaDao = new PersonaDaoImpl(this);
            }
            personaDao = this._personaDao;
        }
        return personaDao;
    }

    /**
     * Returns the PreSignedUrlCallback in _preSignedGetDao, creating a PreSignedUrlCallbackImpl
     * under the lock only while the field is null.
     */
    @Override
    public PreSignedUrlCallback preSignedGetDao() {
        PreSignedUrlCallback preSignedUrlCallback;
        if (this._preSignedGetDao != null) {
            return this._preSignedGetDao;
        }
        synchronized (this) {
            if (this._preSignedGetDao == null) {
                this._preSignedGetDao = new PreSignedUrlCallbackImpl(this);
            }
            preSignedUrlCallback = this._preSignedGetDao;
        }
        return preSignedUrlCallback;
    }

    /**
     * Lazily creates the UserRolesDaoImpl behind rolesDao. As with every getter here, a
     * constructor that throws leaves the field null for a later retry.
     */
    @Override
    public UserRolesDao rolesDao() {
        UserRolesDao userRolesDao;
        if (this._rolesDao != null) {
            return this._rolesDao;
        }
        synchronized (this) {
            if (this._rolesDao == null) {
                this._rolesDao = new UserRolesDaoImpl(this);
            }
            userRolesDao = this._rolesDao;
        }
        return userRolesDao;
    }

    /**
     * Returns the TaskUserSaver in _taskDao, built as a TaskDaoImpl on first use.
     */
    @Override
    public TaskUserSaver taskDao() {
        TaskUserSaver taskUserSaver;
        if (this._taskDao != null) {
            return this._taskDao;
        }
        synchronized (this) {
            if (this._taskDao == null) {
                this._taskDao = new TaskDaoImpl(this);
            }
            taskUserSaver = this._taskDao;
        }
        return taskUserSaver;
    }

    /**
     * userDao is backed by UserDaoImpl, exposed as UserDao.
     */
    @Override
    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            // Only the thread that finds the field still null under the lock builds the
            // UserDaoImpl; any thread that waited returns that same object.
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * workspaceDao is backed by WorkspaceDaoImpl. Do not confuse it with WorkspaceDetailsDaoImpl, which
     * backs workspaceDetailsDao.
     */
    @Override
    public WorkspaceDao workspaceDao() {
        WorkspaceDao workspaceDao;
        if (this._workspaceDao != null) {
            return this._workspaceDao;
        }
        synchronized (this) {
            if (this._workspaceDao == null) {
                // WorkspaceDaoImpl is constructed once per database object; the field is never
                // cleared afterwards.
                this._workspaceDao = new WorkspaceDaoImpl(this);
            }
            workspaceDao = this._workspaceDao;
        }
        return workspaceDao;
    }

    /**
     * workspaceDetailsDao is backed by WorkspaceDetailsDaoImpl, exposed as WorkspaceSaver, and held in
     * its own field apart from workspaceDao.
     */
    @Override
    public WorkspaceSaver workspaceDetailsDao() {
        WorkspaceSaver workspaceSaver;
        if (this._workspaceDetailsDao != null) {
            return this._workspaceDetailsDao;
        }
        synchronized (this) {
            if (this._workspaceDetailsDao == null) {
                this._workspaceDetailsDao = new WorkspaceDetailsDaoImpl(this);
            }
            // The value is copied to the local while the lock is held, so the return after the
            // block needs no second volatile read.
            workspaceSaver = this._workspaceDetailsDao;
        }
        return workspaceSaver;
    }
}
