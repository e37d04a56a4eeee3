/*
 * Defines the SQLite schema for the messenger's local store through Room and hands out one lazily
 * built DAO per entity group. createOpenHelper wraps a RoomOpenHelper delegate whose hooks create,
 * drop, open and validate ten entity tables plus room_master_table, and Room calls them as the
 * database file is first opened. createInvalidationTracker registers the same ten tables so that
 * observers hear of writes to them. clearAllTables empties every table in one transaction and then
 * compacts the file. Each DAO accessor uses double-checked locking on this instance, so concurrent
 * callers get a single shared DAO object.
 */
package com.ixvobex.messenger.sdk.repository.db;

import com.ixvobex.messenger.sdk.repository.dao.FMAttachmentDao;
import com.ixvobex.messenger.sdk.repository.dao.FMAttachmentDao_Impl;
import com.ixvobex.messenger.sdk.repository.dao.FMDeviceDao;
import com.ixvobex.messenger.sdk.repository.dao.FMDeviceDao_Impl;
import com.ixvobex.messenger.sdk.repository.dao.FMDomainDao;
import com.ixvobex.messenger.sdk.repository.dao.FMDomainDao_Impl;
import com.ixvobex.messenger.sdk.repository.dao.FMMessageDao;
import com.ixvobex.messenger.sdk.repository.dao.FMMessageDao_Impl;
import com.ixvobex.messenger.sdk.repository.dao.FMRoomDao;
import com.ixvobex.messenger.sdk.repository.dao.FMRoomDao_Impl;
import com.ixvobex.messenger.sdk.repository.dao.FMUserDao;
import com.ixvobex.messenger.sdk.repository.dao.FMUserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;

/**
 * Room database backed by the ten tables below; it holds no state of its own beyond the six cached
 * DAO references, which stay null until their accessor is first called.
 */
public final class ChatServiceDatabase_Impl extends ChatServiceDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is fully visible to a thread
   * that reads it on the unsynchronized fast path of the accessor; the same holds for the five
   * fields below.
   */
  public volatile FMAttachmentDao _fMAttachmentDao;

  public volatile FMDeviceDao _fMDeviceDao;

  public volatile FMDomainDao _fMDomainDao;

  public volatile FMMessageDao _fMMessageDao;

  public volatile FMRoomDao _fMRoomDao;

  public volatile FMUserDao _fMUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 3 is the schema version, which Room compares with the version stored
    // in the file to decide whether to migrate. The first string passed after the delegate must
    // equal the hash written into room_master_table by createAllTables, and a file whose stored
    // hash differs fails identity checking on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // attachmentId is the only key, so inserting a second attachment with the same id
        // conflicts with the existing row; deleted is NOT NULL INTEGER, so a boolean flag must
        // always be written as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMAttachment` (`attachmentId` TEXT NOT NULL, `body` TEXT, `attachmentType` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `insertedAt` INTEGER, `updatedAt` INTEGER, `thumbnailUuid` TEXT, `originalUuid` TEXT, `domainId` TEXT, `metadata` TEXT, PRIMARY KEY(`attachmentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMDevice` (`deviceID` TEXT NOT NULL, `type` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastSeenAt` INTEGER, `metadata` TEXT, PRIMARY KEY(`deviceID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMDomain` (`domainId` TEXT NOT NULL, `name` TEXT, `accessType` TEXT, `metadata` TEXT, PRIMARY KEY(`domainId`))");
        // Seventeen columns, keyed by messageId alone; senderId, state, encryption, senderType and
        // the integer flags deleted, encrypted and validFor are NOT NULL, so a message missing any
        // of them cannot be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMMessage` (`messageId` TEXT NOT NULL, `body` TEXT, `type` TEXT, `roomId` TEXT, `domainId` TEXT, `senderId` TEXT NOT NULL, `state` TEXT NOT NULL, `metadata` TEXT, `deleted` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `encryption` TEXT NOT NULL, `timeStamp` INTEGER, `insertedAt` INTEGER, `updatedAt` INTEGER, `validFor` INTEGER NOT NULL, `readBeginTs` INTEGER, `senderType` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        // Participants are keyed by participantId, and roomId is a plain text column with no
        // foreign key, so a participant row can outlive the room it names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMParticipant` (`participantId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `isMe` INTEGER NOT NULL, `roomId` TEXT NOT NULL, `role` TEXT, `state` TEXT, PRIMARY KEY(`participantId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMReceipt` (`receiptId` TEXT NOT NULL, `domainId` TEXT, PRIMARY KEY(`receiptId`))");
        // participants and messages are single NOT NULL TEXT columns on the room row rather than
        // keys into FMParticipant or FMMessage, so the room carries its own copy of those lists
        // and an empty list still has to be stored as some non-null text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMRoomObject` (`roomId` TEXT NOT NULL, `insertedAt` INTEGER, `updatedAt` INTEGER, `title` TEXT, `description` TEXT, `customType` TEXT, `type` TEXT, `status` TEXT, `accessType` TEXT NOT NULL, `badge` INTEGER NOT NULL, `participants` TEXT NOT NULL, `messages` TEXT NOT NULL, `lastMessage` TEXT, `lastMessageInsertedAt` INTEGER, `domainId` TEXT, `ownerId` TEXT, `role` TEXT, `state` TEXT, `metadata` TEXT, `isDistinct` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMRoomMember` (`roomMemberId` TEXT NOT NULL, `role` TEXT, `customData` TEXT, PRIMARY KEY(`roomMemberId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FMUser` (`userId` TEXT NOT NULL, `nickname` TEXT, `domainId` TEXT, `metadata` TEXT, PRIMARY KEY(`userId`))");
        // Links attachments to messages many to many; the composite key allows one attachment in
        // many messages and many attachments per message, but the same pair can be stored only
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JoinMessageAttachment` (`attachmentId` TEXT NOT NULL, `messageId` TEXT NOT NULL, PRIMARY KEY(`attachmentId`, `messageId`))");
        // Room's bookkeeping table; it is created here but left out of dropAllTables, the
        // invalidation tracker and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so re-running creation
        // overwrites the hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3c3c7da39c47cc8fc7c4ed652773a04')");
      }

      // Runs when Room rebuilds the schema destructively; all rows in the ten tables are lost, and
      // createAllTables then recreates them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FMAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `FMDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `FMDomain`");
        _db.execSQL("DROP TABLE IF EXISTS `FMMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `FMParticipant`");
        _db.execSQL("DROP TABLE IF EXISTS `FMReceipt`");
        _db.execSQL("DROP TABLE IF EXISTS `FMRoomObject`");
        _db.execSQL("DROP TABLE IF EXISTS `FMRoomMember`");
        _db.execSQL("DROP TABLE IF EXISTS `FMUser`");
        _db.execSQL("DROP TABLE IF EXISTS `JoinMessageAttachment`");
        // mCallbacks is null when no callbacks were registered at build time, so the null check
        // avoids a NullPointerException; the indexed loop visits callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist by the time this runs, since createAllTables does the DDL; this hook
      // only forwards the event to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after any create or migrate step for every open, whether the file was new or
      // existing.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both already see an open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before migration steps run so that migrations
      // altering tables are not blocked by them; with no FTS tables in this schema it has nothing
      // to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS triggers or other derived objects to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the open file and
      // compares them, returning a failure for the first table that differs, so tables after it
      // are not checked. Each Column takes name, SQL type, not-null flag, primary-key position,
      // default value and origin, and these must mirror the CREATE TABLE statements above exactly.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity, 10, is the table's column count; each table below does the
        // same (5 for FMDevice, 17 for FMMessage, 20 for FMRoomObject).
        final HashMap<String, TableInfo.Column> _columnsFMAttachment = new HashMap<String, TableInfo.Column>(10);
        // Position 1 marks attachmentId as the first and only key column; a 0 in the other columns
        // means they are not part of the key.
        _columnsFMAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("attachmentType", new TableInfo.Column("attachmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("thumbnailUuid", new TableInfo.Column("thumbnailUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("originalUuid", new TableInfo.Column("originalUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMAttachment.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected shape declares no foreign keys and no indices,
        // matching the DDL above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMAttachment = new TableInfo("FMAttachment", _columnsFMAttachment, _foreignKeysFMAttachment, _indicesFMAttachment);
        // Reads the columns, foreign keys and indices that the database file actually holds for
        // this table.
        final TableInfo _existingFMAttachment = TableInfo.read(_db, "FMAttachment");
        // On mismatch the result carries false and a message naming the entity class with the
        // expected and found shapes, which Room reports when it refuses to open the database.
        if (! _infoFMAttachment.equals(_existingFMAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "FMAttachment(com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment).\n"
                  + " Expected:\n" + _infoFMAttachment + "\n"
                  + " Found:\n" + _existingFMAttachment);
        }
        // Device rows: deviceID is the key, and type and displayName must be non-null.
        final HashMap<String, TableInfo.Column> _columnsFMDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsFMDevice.put("deviceID", new TableInfo.Column("deviceID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDevice.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDevice.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDevice.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMDevice = new TableInfo("FMDevice", _columnsFMDevice, _foreignKeysFMDevice, _indicesFMDevice);
        final TableInfo _existingFMDevice = TableInfo.read(_db, "FMDevice");
        if (! _infoFMDevice.equals(_existingFMDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "FMDevice(com.ixvobex.messenger.sdk.repository.models.entities.FMDevice).\n"
                  + " Expected:\n" + _infoFMDevice + "\n"
                  + " Found:\n" + _existingFMDevice);
        }
        // Domain rows: only domainId is required; name, accessType and metadata may be null.
        final HashMap<String, TableInfo.Column> _columnsFMDomain = new HashMap<String, TableInfo.Column>(4);
        _columnsFMDomain.put("domainId", new TableInfo.Column("domainId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDomain.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDomain.put("accessType", new TableInfo.Column("accessType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMDomain.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMDomain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMDomain = new TableInfo("FMDomain", _columnsFMDomain, _foreignKeysFMDomain, _indicesFMDomain);
        final TableInfo _existingFMDomain = TableInfo.read(_db, "FMDomain");
        if (! _infoFMDomain.equals(_existingFMDomain)) {
          return new RoomOpenHelper.ValidationResult(false, "FMDomain(com.ixvobex.messenger.sdk.repository.models.entities.FMDomain).\n"
                  + " Expected:\n" + _infoFMDomain + "\n"
                  + " Found:\n" + _existingFMDomain);
        }
        // The seventeen entries must match FMMessage's DDL one for one; adding a column to the
        // entity without changing both the DDL and this list makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsFMMessage = new HashMap<String, TableInfo.Column>(17);
        _columnsFMMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("encryption", new TableInfo.Column("encryption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("validFor", new TableInfo.Column("validFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("readBeginTs", new TableInfo.Column("readBeginTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMMessage.put("senderType", new TableInfo.Column("senderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMMessage = new TableInfo("FMMessage", _columnsFMMessage, _foreignKeysFMMessage, _indicesFMMessage);
        final TableInfo _existingFMMessage = TableInfo.read(_db, "FMMessage");
        if (! _infoFMMessage.equals(_existingFMMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "FMMessage(com.ixvobex.messenger.sdk.repository.models.entities.FMMessage).\n"
                  + " Expected:\n" + _infoFMMessage + "\n"
                  + " Found:\n" + _existingFMMessage);
        }
        // roomId, identifier and isMe are non-null here, matching the FMParticipant DDL.
        final HashMap<String, TableInfo.Column> _columnsFMParticipant = new HashMap<String, TableInfo.Column>(6);
        _columnsFMParticipant.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMParticipant.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMParticipant.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMParticipant.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMParticipant.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMParticipant.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMParticipant = new TableInfo("FMParticipant", _columnsFMParticipant, _foreignKeysFMParticipant, _indicesFMParticipant);
        final TableInfo _existingFMParticipant = TableInfo.read(_db, "FMParticipant");
        if (! _infoFMParticipant.equals(_existingFMParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "FMParticipant(com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant).\n"
                  + " Expected:\n" + _infoFMParticipant + "\n"
                  + " Found:\n" + _existingFMParticipant);
        }
        // Receipt rows hold just a key and an optional domainId.
        final HashMap<String, TableInfo.Column> _columnsFMReceipt = new HashMap<String, TableInfo.Column>(2);
        _columnsFMReceipt.put("receiptId", new TableInfo.Column("receiptId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMReceipt.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMReceipt = new TableInfo("FMReceipt", _columnsFMReceipt, _foreignKeysFMReceipt, _indicesFMReceipt);
        final TableInfo _existingFMReceipt = TableInfo.read(_db, "FMReceipt");
        if (! _infoFMReceipt.equals(_existingFMReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "FMReceipt(com.ixvobex.messenger.sdk.repository.models.entities.FMReceipt).\n"
                  + " Expected:\n" + _infoFMReceipt + "\n"
                  + " Found:\n" + _existingFMReceipt);
        }
        // Twenty columns; accessType, badge, participants, messages and isDistinct are the
        // non-null ones besides the key.
        final HashMap<String, TableInfo.Column> _columnsFMRoomObject = new HashMap<String, TableInfo.Column>(20);
        _columnsFMRoomObject.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("accessType", new TableInfo.Column("accessType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("badge", new TableInfo.Column("badge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("lastMessageInsertedAt", new TableInfo.Column("lastMessageInsertedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomObject.put("isDistinct", new TableInfo.Column("isDistinct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMRoomObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMRoomObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMRoomObject = new TableInfo("FMRoomObject", _columnsFMRoomObject, _foreignKeysFMRoomObject, _indicesFMRoomObject);
        final TableInfo _existingFMRoomObject = TableInfo.read(_db, "FMRoomObject");
        if (! _infoFMRoomObject.equals(_existingFMRoomObject)) {
          return new RoomOpenHelper.ValidationResult(false, "FMRoomObject(com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject).\n"
                  + " Expected:\n" + _infoFMRoomObject + "\n"
                  + " Found:\n" + _existingFMRoomObject);
        }
        // Room members are keyed by roomMemberId, with role and customData optional.
        final HashMap<String, TableInfo.Column> _columnsFMRoomMember = new HashMap<String, TableInfo.Column>(3);
        _columnsFMRoomMember.put("roomMemberId", new TableInfo.Column("roomMemberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomMember.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMRoomMember.put("customData", new TableInfo.Column("customData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMRoomMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMRoomMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMRoomMember = new TableInfo("FMRoomMember", _columnsFMRoomMember, _foreignKeysFMRoomMember, _indicesFMRoomMember);
        final TableInfo _existingFMRoomMember = TableInfo.read(_db, "FMRoomMember");
        if (! _infoFMRoomMember.equals(_existingFMRoomMember)) {
          return new RoomOpenHelper.ValidationResult(false, "FMRoomMember(com.ixvobex.messenger.sdk.repository.models.entities.FMRoomMember).\n"
                  + " Expected:\n" + _infoFMRoomMember + "\n"
                  + " Found:\n" + _existingFMRoomMember);
        }
        // User rows: userId key plus three nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsFMUser = new HashMap<String, TableInfo.Column>(4);
        _columnsFMUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMUser.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFMUser.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFMUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFMUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFMUser = new TableInfo("FMUser", _columnsFMUser, _foreignKeysFMUser, _indicesFMUser);
        final TableInfo _existingFMUser = TableInfo.read(_db, "FMUser");
        if (! _infoFMUser.equals(_existingFMUser)) {
          return new RoomOpenHelper.ValidationResult(false, "FMUser(com.ixvobex.messenger.sdk.repository.models.entities.FMUser).\n"
                  + " Expected:\n" + _infoFMUser + "\n"
                  + " Found:\n" + _existingFMUser);
        }
        // Composite key: attachmentId is key position 1 and messageId position 2, the same order
        // as PRIMARY KEY(attachmentId, messageId) in the DDL; swapping these positions would fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsJoinMessageAttachment = new HashMap<String, TableInfo.Column>(2);
        _columnsJoinMessageAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJoinMessageAttachment.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinMessageAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJoinMessageAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJoinMessageAttachment = new TableInfo("JoinMessageAttachment", _columnsJoinMessageAttachment, _foreignKeysJoinMessageAttachment, _indicesJoinMessageAttachment);
        final TableInfo _existingJoinMessageAttachment = TableInfo.read(_db, "JoinMessageAttachment");
        if (! _infoJoinMessageAttachment.equals(_existingJoinMessageAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "JoinMessageAttachment(com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment).\n"
                  + " Expected:\n" + _infoJoinMessageAttachment + "\n"
                  + " Found:\n" + _existingJoinMessageAttachment);
        }
        // Reached only when all ten tables matched; a null message accompanies a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3c3c7da39c47cc8fc7c4ed652773a04", "389b4f862f1855dc0cafcb49ba4a3dc9");
    // The callback is the RoomOpenHelper built above, so creation, migration and validation happen
    // through it when the helper first opens the named database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the supplied configuration, so the concrete SQLite implementation is
    // chosen by whoever builds the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables and no views are registered, so only direct writes to these ten tables
   * trigger invalidation.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the DDL; a table left out would never notify
    // observers of changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FMAttachment","FMDevice","FMDomain","FMMessage","FMParticipant","FMReceipt","FMRoomObject","FMRoomMember","FMUser","JoinMessageAttachment");
  }

  /**
   * Deletes every row from the ten tables but keeps the tables themselves and room_master_table,
   * so the schema and its hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all deletes in one transaction means that if any DELETE throws, endTransaction in
      // the finally block rolls every table back and the exception still propagates.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FMAttachment`");
      _db.execSQL("DELETE FROM `FMDevice`");
      _db.execSQL("DELETE FROM `FMDomain`");
      _db.execSQL("DELETE FROM `FMMessage`");
      _db.execSQL("DELETE FROM `FMParticipant`");
      _db.execSQL("DELETE FROM `FMReceipt`");
      _db.execSQL("DELETE FROM `FMRoomObject`");
      _db.execSQL("DELETE FROM `FMRoomMember`");
      _db.execSQL("DELETE FROM `FMUser`");
      _db.execSQL("DELETE FROM `JoinMessageAttachment`");
      // Marks success only after all ten deletes, so a partial clear is never committed.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving write-ahead log pages into the main
      // file; the returned cursor is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction; the file is then not compacted on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unsynchronized read returns the cached DAO cheaply, and the second
   * check inside the lock stops two threads that both saw null from each building an instance.
   * Every later call returns the same FMAttachmentDao_Impl bound to this database.
   */
  @Override
  public FMAttachmentDao fmAttachmentDao() {
    if (_fMAttachmentDao != null) {
      return _fMAttachmentDao;
    } else {
      synchronized(this) {
        if(_fMAttachmentDao == null) {
          _fMAttachmentDao = new FMAttachmentDao_Impl(this);
        }
        return _fMAttachmentDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern as fmAttachmentDao, caching a single FMDeviceDao_Impl.
   */
  @Override
  public FMDeviceDao fmDeviceDao() {
    if (_fMDeviceDao != null) {
      return _fMDeviceDao;
    } else {
      synchronized(this) {
        if(_fMDeviceDao == null) {
          _fMDeviceDao = new FMDeviceDao_Impl(this);
        }
        return _fMDeviceDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern, caching a single FMDomainDao_Impl.
   */
  @Override
  public FMDomainDao fmDomainDao() {
    if (_fMDomainDao != null) {
      return _fMDomainDao;
    } else {
      synchronized(this) {
        if(_fMDomainDao == null) {
          _fMDomainDao = new FMDomainDao_Impl(this);
        }
        return _fMDomainDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern, caching a single FMMessageDao_Impl.
   */
  @Override
  public FMMessageDao fmMessageDao() {
    if (_fMMessageDao != null) {
      return _fMMessageDao;
    } else {
      synchronized(this) {
        if(_fMMessageDao == null) {
          _fMMessageDao = new FMMessageDao_Impl(this);
        }
        return _fMMessageDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern, caching a single FMRoomDao_Impl.
   */
  @Override
  public FMRoomDao fmRoomDao() {
    if (_fMRoomDao != null) {
      return _fMRoomDao;
    } else {
      synchronized(this) {
        if(_fMRoomDao == null) {
          _fMRoomDao = new FMRoomDao_Impl(this);
        }
        return _fMRoomDao;
      }
    }
  }

  /**
   * Same lazy, locked pattern, caching a single FMUserDao_Impl; all six accessors lock on this
   * instance, so their first calls wait on one another.
   */
  @Override
  public FMUserDao fmUserDao() {
    if (_fMUserDao != null) {
      return _fMUserDao;
    } else {
      synchronized(this) {
        if(_fMUserDao == null) {
          _fMUserDao = new FMUserDao_Impl(this);
        }
        return _fMUserDao;
      }
    }
  }
}
