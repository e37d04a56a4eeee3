/*
 * Maps chat messages, rooms, attachments and message-to-attachment links between Java objects and
 * SQLite tables through a Room database. Writes go through insertion adapters or shared UPDATE and
 * DELETE statements, each wrapped in its own transaction. Reads bind parameters into pooled
 * queries, find columns by name, and use converter instances held as fields to turn stored strings
 * and longs back into enums, dates and JSON. Message reads walk the cursor twice: the first pass
 * gathers message ids, a private helper fills each id's attachment list from the junction table,
 * and the second pass builds the wrappers. List queries return LiveData that reruns the query when
 * any watched table changes.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.db.converter.AccessTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.DateTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMMessageConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMMessageSenderTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMMessageStateConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMMessageTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMMessagesConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.FMParticipantsConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.JsonPrimitiveConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.RoleConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.RoomCreationStatusConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.RoomStateConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.RoomTypeConverter;
import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.ArrayMap;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;

/**
 * Implements FMMessageDao over a single RoomDatabase. Every field is final and is set either by an
 * initializer or by the constructor. The methods keep no mutable state of their own between calls.
 * Anything that persists lives in the database or in the statement pools that Room manages for it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FMMessageDao_Impl implements FMMessageDao {
  // The database that every method runs against. Transactions, the invalidation tracker behind the
  // LiveData queries, and the pools that the RoomSQLiteQuery and SharedSQLiteStatement objects
  // draw from all belong to it.
  public final RoomDatabase __db;

  // Used by addMessage to write one FMMessage row per insert call. Its bind method fills all
  // seventeen placeholders in the same order as the column list in its INSERT statement. A column
  // added to one of the two must be added to the other at the same position.
  public final EntityInsertionAdapter<FMMessage> __insertionAdapterOfFMMessage;

  // Used by addRoom to write one FMRoomObject row. It binds twenty values, several of which are
  // whole lists or objects flattened to text by the converters below.
  public final EntityInsertionAdapter<FMRoomObject> __insertionAdapterOfFMRoomObject;

  // Used by addAttachment to write one FMAttachment row. Reads of this table happen only inside
  // the private relation helper at the bottom of the class, which rebuilds these objects column by
  // column.
  public final EntityInsertionAdapter<FMAttachment> __insertionAdapterOfFMAttachment;

  // Writes one link row joining an attachment id to a message id. All attachment lists returned by
  // the message queries are assembled by reading these rows back.
  public final EntityInsertionAdapter<JoinMessageAttachment> __insertionAdapterOfJoinMessageAttachment;

  // A compiled UPDATE statement shared across calls. Each call acquires it, binds the new state
  // and then the message id, and must release it afterwards so that the next caller can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;

  // A compiled DELETE statement shared across calls. It follows the same acquire, bind, execute
  // and release cycle as the status update.
  public final SharedSQLiteStatement __preparedStmtOfDeleteMessageByUuid;

  // Turns FMMessageType values into stored strings when binding, and turns stored strings back
  // into values when reading. The type filters in the queries below compare against whatever
  // string this converter produces, so a change to it affects rows that are already stored.
  public final FMMessageTypeConverter __fMMessageTypeConverter = new FMMessageTypeConverter();

  // Converts message states in both directions. It is also used by updateMessageStatus, so a state
  // written by an update and one written by a full insert are stored in the same form.
  public final FMMessageStateConverter __fMMessageStateConverter = new FMMessageStateConverter();

  // Shared by messages, rooms and attachments. Its listToString and stringToList methods are
  // applied to the metadata column of all three tables.
  public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

  // Converts every date column to a nullable Long for storage and back again. Because each read
  // checks isNull before calling getLong, a null from this converter survives the round trip as
  // null.
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  // Converts the sender type used by the FMMessage adapter, by each row read, and by the filter in
  // the getLastMessageForRoom overload that takes a sender type.
  public final FMMessageSenderTypeConverter __fMMessageSenderTypeConverter = new FMMessageSenderTypeConverter();

  // Converts room type values in both directions. It is used only by the room adapter and by
  // getRoomByID.
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  // Converts the room creation status column in both directions. Like the room type converter, it
  // is used only for FMRoomObject rows.
  public final RoomCreationStatusConverter __roomCreationStatusConverter = new RoomCreationStatusConverter();

  // Converts the room access type column in both directions. It is used only for FMRoomObject
  // rows.
  public final AccessTypeConverter __accessTypeConverter = new AccessTypeConverter();

  // Flattens a room's participant list into one text column and rebuilds it on read. Rows already
  // on disk depend on both directions staying compatible.
  public final FMParticipantsConverter __fMParticipantsConverter = new FMParticipantsConverter();

  // Flattens a room's own message list into one text column. This copy lives inside the room row
  // and is independent of the rows in the FMMessage table.
  public final FMMessagesConverter __fMMessagesConverter = new FMMessagesConverter();

  // Stores a room's last message as a single text value. Like the message list, it is kept apart
  // from the FMMessage table.
  public final FMMessageConverter __fMMessageConverter = new FMMessageConverter();

  // Converts the role column of a room row between FMParticipantRole and its stored string.
  public final RoleConverter __roleConverter = new RoleConverter();

  // Converts the room state column between FMRoomState and its stored string.
  public final RoomStateConverter __roomStateConverter = new RoomStateConverter();

  // Builds every insertion adapter and shared statement up front against the given database. No
  // SQL runs here. Room prepares each statement the first time it is acquired and then reuses it
  // for later calls.
  public FMMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFMMessage = new EntityInsertionAdapter<FMMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row collides with an existing row on a unique or
        // primary key, SQLite deletes the old row and inserts this one. Re-adding a message with
        // the same key therefore overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `FMMessage` (`messageId`,`body`,`type`,`roomId`,`domainId`,`senderId`,`state`,`metadata`,`deleted`,`encrypted`,`encryption`,`timeStamp`,`insertedAt`,`updatedAt`,`validFor`,`readBeginTs`,`senderType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMMessage value) {
        // Placeholders are numbered from 1 and follow the column list in the INSERT statement. A
        // null value binds SQL NULL through bindNull, because the platform statement rejects a
        // null passed to bindString.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        // The message type is stored as the string the converter returns. If the converter returns
        // null, the column holds NULL, and none of the type filters further down can ever match
        // that row.
        final String _tmp = __fMMessageTypeConverter.convert(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomainId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderId());
        }
        final String _tmp_1 = __fMMessageStateConverter.convert(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Metadata is serialized to a single text column. On read, stringToList turns the stored
        // text back into the JsonPrimitive that setMetadata expects.
        final String _tmp_2 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Booleans are stored as 1 or 0. Reads treat any non-zero value as true, so true
        // round-trips as 1 and false as 0.
        final int _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getEncrypted() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getEncryption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncryption());
        }
        // Each date goes through toTimestamp to a nullable Long. A null result stores NULL rather
        // than 0, which keeps a missing time distinct from the epoch.
        final Long _tmp_5 = __dateTypeConverter.toTimestamp(value.getTimeStamp());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        final Long _tmp_6 = __dateTypeConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        final Long _tmp_7 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_7);
        }
        // validFor comes from a primitive int and is widened to long, so this column is never
        // bound as NULL. A value of 30 is stored as 30 and read back with getInt.
        stmt.bindLong(15, value.getValidFor());
        final Long _tmp_8 = __dateTypeConverter.toTimestamp(value.getReadBeginTs());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        // The sender type written here is what the senderType != ? filter in the
        // getLastMessageForRoom overload compares against.
        final String _tmp_9 = __fMMessageSenderTypeConverter.convert(value.getSenderType());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
      }
    };
    this.__insertionAdapterOfFMRoomObject = new EntityInsertionAdapter<FMRoomObject>(__db) {
      @Override
      public String createQuery() {
        // Room rows are replaced in full on a key collision. A later addRoom for the same key
        // discards the previous participants, messages and badge stored in that row.
        return "INSERT OR REPLACE INTO `FMRoomObject` (`roomId`,`insertedAt`,`updatedAt`,`title`,`description`,`customType`,`type`,`status`,`accessType`,`badge`,`participants`,`messages`,`lastMessage`,`lastMessageInsertedAt`,`domainId`,`ownerId`,`role`,`state`,`metadata`,`isDistinct`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMRoomObject value) {
        // The same null-to-bindNull rule applies to every reference column of the room. Primitive
        // columns such as badge and isDistinct are always bound as numbers.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        final Long _tmp = __dateTypeConverter.toTimestamp(value.getInsertedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getCustomType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomType());
        }
        // The three enum-like room columns (type, status and access type) each go through their
        // own converter. A null result stores NULL.
        final String _tmp_2 = __roomTypeConverter.convert(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __roomCreationStatusConverter.convert(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __accessTypeConverter.convert(value.getAccessType());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // The badge is a primitive int bound as a long. A room with a badge of 5 stores 5.
        stmt.bindLong(10, value.getBadge());
        // Participants, the message list and the last message are flattened into text columns by
        // their converters. getRoomByID reverses all three, so a change to any of these converters
        // must still read rows that were written earlier.
        final String _tmp_5 = __fMParticipantsConverter.listToString(value.getParticipants());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __fMMessagesConverter.listToString(value.getMessages());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __fMMessageConverter.convert(value.getLastMessage());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final Long _tmp_8 = __dateTypeConverter.toTimestamp(value.getLastMessageInsertedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomainId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOwnerId());
        }
        // Role and state come after the owner id, in the same order as the column list. Keep this
        // order if columns are ever added.
        final String _tmp_9 = __roleConverter.convert(value.getRole());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        final String _tmp_10 = __roomStateConverter.convert(value.getState());
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_10);
        }
        final String _tmp_11 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_11);
        }
        // isDistinct is stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp_12 = value.isDistinct() ? 1 : 0;
        stmt.bindLong(20, _tmp_12);
      }
    };
    this.__insertionAdapterOfFMAttachment = new EntityInsertionAdapter<FMAttachment>(__db) {
      @Override
      public String createQuery() {
        // Attachment rows are replaced in full on a key collision. The link rows in
        // JoinMessageAttachment are written separately, through addJoinMessageAttachment.
        return "INSERT OR REPLACE INTO `FMAttachment` (`attachmentId`,`body`,`attachmentType`,`deleted`,`insertedAt`,`updatedAt`,`thumbnailUuid`,`originalUuid`,`domainId`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMAttachment value) {
        // Attachment ids, body, type, UUIDs and domain id are plain strings. Null values become
        // NULL columns.
        if (value.getAttachmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttachmentId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getAttachmentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentType());
        }
        // The deleted flag is stored as 1 or 0. The relation helper reads any non-zero value back
        // as true.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1 = __dateTypeConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getThumbnailUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnailUuid());
        }
        if (value.getOriginalUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOriginalUuid());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDomainId());
        }
        // Attachment metadata uses the same JSON converter as message metadata, so the two are
        // stored in the same text form.
        final String _tmp_3 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfJoinMessageAttachment = new EntityInsertionAdapter<JoinMessageAttachment>(__db) {
      @Override
      public String createQuery() {
        // Each row links one attachment id to one message id. The relation helper joins these rows
        // with FMAttachment to group attachments under their messages. A message with three links
        // gets three attachments.
        return "INSERT OR REPLACE INTO `JoinMessageAttachment` (`attachmentId`,`messageId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMessageAttachment value) {
        // A null attachment id or message id binds NULL. The helper's IN filter and its INNER JOIN
        // both use equality, which never matches NULL, so such a link is never read back.
        if (value.getAttachmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttachmentId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new state is the first placeholder and the message id the second, matching the bind
        // order used in updateMessageStatus.
        final String _query = "update FMMessage set state = ? where messageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the message id. The statement names only the FMMessage table.
        final String _query = "delete from FMMessage where messageId = ?";
        return _query;
      }
    };
  }

  // Inserts a single attachment inside its own transaction. setTransactionSuccessful runs only if
  // the insert returns normally. If the insert throws, that call is skipped and endTransaction
  // rolls the write back.
  @Override
  public void addAttachment(final FMAttachment object) {
    // Room's guard that throws when this blocking call is made inside a coroutine-style suspending
    // transaction. Without it, such a call could block the thread that owns that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMAttachment.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body inside one transaction. Every write it makes through this
  // DAO therefore commits or rolls back together. When called inside an outer transaction,
  // beginTransaction nests within it.
  @Override
  public void addAttachmentWithRelations(final FMAttachment object) {
    __db.beginTransaction();
    try {
      // The default implementation receives this DAO, so any adapter calls it makes run inside the
      // transaction opened just above.
      FMMessageDao.DefaultImpls.addAttachmentWithRelations(this, object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a single link row in its own transaction. If an attachment and its link are added by
  // two separate calls, they commit separately, and a failure between them leaves the attachment
  // unlinked.
  @Override
  public void addJoinMessageAttachment(final JoinMessageAttachment object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMessageAttachment.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Like addAttachmentWithRelations, this delegates to the interface default inside one
  // transaction. Whatever that body writes stays atomic.
  @Override
  public void addJoinMessageAttachmentWithRelations(final JoinMessageAttachment object) {
    __db.beginTransaction();
    try {
      FMMessageDao.DefaultImpls.addJoinMessageAttachmentWithRelations(this, object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one message in its own transaction. LiveData queries that watch FMMessage
  // are invalidated once it commits.
  @Override
  public void addMessage(final FMMessage object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMMessage.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The enabled flag is passed unchanged to the default body, which alone decides what it means.
  // This class only supplies the transaction around that body.
  @Override
  public void addMessageWithRelations(final FMMessage object, final boolean enabled) {
    __db.beginTransaction();
    try {
      FMMessageDao.DefaultImpls.addMessageWithRelations(this, object, enabled);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list runs in one transaction. An exception thrown for any message rolls back the
  // writes for all of them, and observers see a single change when the transaction commits.
  @Override
  public void addMessagesWithRelations(final List<FMMessage> messages) {
    __db.beginTransaction();
    try {
      FMMessageDao.DefaultImpls.addMessagesWithRelations(this, messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one room in its own transaction. The invalidation tracker then notifies
  // any queries over FMRoomObject.
  @Override
  public void addRoom(final FMRoomObject object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMRoomObject.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the arguments before the transaction begins and executes inside it. A messageId that
  // matches no row changes nothing and raises no error.
  @Override
  public void updateMessageStatus(final String messageId, final FMMessageState status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus.acquire();
    int _argIndex = 1;
    // The state goes through the same converter that the insert adapter uses, so the updated value
    // is in the form that reads expect. A null result sets the column to NULL.
    final String _tmp = __fMMessageStateConverter.convert(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null id binds NULL. Because messageId = NULL is never true in SQL, a null id updates no
    // row at all.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but that number is dropped here.
      // Callers cannot tell whether a message was found.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release is in the finally block after endTransaction, so the shared statement returns
      // to its owner even when the update throws. A statement that was never released would block
      // later acquires from reusing it.
      __preparedStmtOfUpdateMessageStatus.release(_stmt);
    }
  }

  // Deletes at most the rows whose messageId equals the argument. It follows the same acquire,
  // bind, transaction and release cycle as updateMessageStatus.
  @Override
  public void deleteMessageByUuid(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByUuid.acquire();
    int _argIndex = 1;
    // Passing null deletes nothing, because the equality test against NULL matches no row.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes last, so the shared DELETE is reusable even after a failed execution.
      __preparedStmtOfDeleteMessageByUuid.release(_stmt);
    }
  }

  // A synchronous lookup of one message together with its attachments. It returns null when no row
  // matches. Otherwise it returns a wrapper whose attachment list is empty when the message has no
  // link rows.
  @Override
  public FMMessageWithAttachments getFmMessage(final String messageId) {
    final String _sql = "select * from FMMessage where messageId = ? limit 1";
    // Takes a pooled query sized for one argument. The finally block releases it after the cursor
    // is closed, because releasing it earlier would let another caller reuse it while it is still
    // in use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing true lets DBUtil return an in-memory copy of the rows when it chooses to. That suits
    // this cursor, which is walked twice: once for ids and once for values.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Column indexes are looked up by name once. If the table lacks an expected column, the call
      // throws here instead of reading the wrong column.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
      final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
      final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      // This pass only maps each message id to an empty list. With limit 1 the map holds at most
      // one key. An empty result leaves the map empty, and the helper then runs no query.
      final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
        ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
          _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
        }
      }
      // Rewinds the cursor to before the first row after the key pass. moveToFirst follows
      // immediately here, but the list variants need this reset for their second while loop.
      _cursor.moveToPosition(-1);
      // Fills the map's lists in place with the linked attachments. The lists are therefore
      // complete before any FMMessage object is built.
      __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
      final FMMessageWithAttachments _result;
      if(_cursor.moveToFirst()) {
        final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
        _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
        final ArrayList<FMAttachment> _tmpAttachments;
        // The first pass added a key for every row, so this lookup normally finds a list, possibly
        // empty. A fresh list is created only as a fallback.
        if (_tmpAttachmentsCollection_1 == null) {
          _tmpAttachments = new ArrayList<FMAttachment>();
        } else {
          _tmpAttachments = _tmpAttachmentsCollection_1;
        }
        final FMMessage _tmpFmMessage;
        // An FMMessage is built only if at least one of the seventeen columns is non-NULL. A row
        // with every column NULL still yields a wrapper, holding a null message and the attachment
        // list.
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
          _tmpFmMessage = new FMMessage();
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          _tmpFmMessage.setMessageId(_tmpMessageId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          _tmpFmMessage.setBody(_tmpBody);
          final FMMessageType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          // Each stored type string is turned back into an enum by the same converter that wrote
          // it.
          _tmpType = __fMMessageTypeConverter.convert(_tmp);
          _tmpFmMessage.setType(_tmpType);
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _tmpFmMessage.setRoomId(_tmpRoomId);
          final String _tmpDomainId;
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
          _tmpFmMessage.setDomainId(_tmpDomainId);
          final String _tmpSenderId;
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
          _tmpFmMessage.setSenderId(_tmpSenderId);
          final FMMessageState _tmpState;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __fMMessageStateConverter.convert(_tmp_1);
          _tmpFmMessage.setState(_tmpState);
          final JsonPrimitive _tmpMetadata;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
          // stringToList rebuilds the metadata from text. The column's stored form is whatever
          // listToString produced on insert.
          _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
          _tmpFmMessage.setMetadata(_tmpMetadata);
          final boolean _tmpDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
          // Any non-zero integer reads as true. A stored 1 becomes true and 0 becomes false.
          _tmpDeleted = _tmp_3 != 0;
          _tmpFmMessage.setDeleted(_tmpDeleted);
          final boolean _tmpEncrypted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
          _tmpEncrypted = _tmp_4 != 0;
          _tmpFmMessage.setEncrypted(_tmpEncrypted);
          final String _tmpEncryption;
          _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
          _tmpFmMessage.setEncryption(_tmpEncryption);
          final Date _tmpTimeStamp;
          final Long _tmp_5;
          // isNull is checked before getLong because a cursor's getLong result for NULL is not a
          // reliable null marker. The check keeps a missing time as null instead of turning it
          // into epoch 0.
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
          }
          _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
          _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
          final Date _tmpInsertedAt;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
          }
          _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
          _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
          _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
          final int _tmpValidFor;
          // validFor is read back as an int with no null check, matching how it was written from a
          // primitive.
          _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
          _tmpFmMessage.setValidFor(_tmpValidFor);
          final Date _tmpReadBeginTs;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
          }
          _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
          _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
          final FMMessageSenderType _tmpSenderType;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
          _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
          _tmpFmMessage.setSenderType(_tmpSenderType);
        } else  {
          _tmpFmMessage = null;
        }
        // The wrapper always receives a list, even an empty one, so callers get a non-null
        // attachment list whenever they get a wrapper.
        _result = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor closes, and this runs on both normal
      // and exceptional exits.
      _statement.release();
    }
  }

  // An observable list of every message, newest insertedAt first. The query is acquired once and
  // then rerun by the LiveData whenever one of the three watched tables changes, so a new link row
  // refreshes the list even if no message changed.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessages() {
    final String _sql = "select * from FMMessage order by insertedAt desc";
    // The statement is acquired outside the callable and shared by every rerun. Its release is
    // deferred to finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable runs outside a transaction. The junction and attachment tables are
    // watched because the relation helper reads them while building each result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        // There is no assertNotSuspendingTransaction before this query, because it runs when the
        // LiveData computes its value rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          // Ids from every row become keys. If a hundred messages are returned, the helper binds a
          // hundred ids in one IN query.
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          // Moves back to before the first row so that the second while loop starts at the top.
          // Without this reset, the loop would see no rows and return an empty list.
          _cursor.moveToPosition(-1);
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          // The result list is sized to the cursor's row count, so it holds one wrapper per row in
          // the query's order.
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // Rows with every column NULL produce wrappers holding a null message. Other rows
            // build a full FMMessage.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // Each wrapper refers to the list stored in the map. Two rows with the same id would
            // share one list object.
            _item = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query stays tied to this callable and is released only when the callable is
        // garbage-collected, because the LiveData may run it any number of times before then.
        _statement.release();
      }
    });
  }

  // Filters all messages by type. The SQL text depends on the list size: for two types the tail
  // reads 'type in (?,?)' and two values are bound.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesByMessageType(
      final List<? extends FMMessageType> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from FMMessage where type in (");
    // An empty list produces 'type in ()'. SQLite accepts an empty list there and matches no rows,
    // so the LiveData emits an empty list.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by insertedAt desc");
    final String _sql = _stringBuilder.toString();
    // The argument count is simply the list size, with no fixed parameters before it. Three types
    // give a count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (FMMessageType _item : types) {
      // Each type goes through the same converter used on insert, so the compared strings match
      // the stored ones. A null result binds NULL, and 'in (NULL)' matches no stored value.
      final String _tmp = __fMMessageTypeConverter.convert(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The same three tables are watched as in getFmMessages. A change to any attachment link
    // reruns the filtered query as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          // The key pass is the same as in getFmMessages. Only the rows that survive the type
          // filter contribute ids.
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // The attachments loaded are every attachment linked to each matching message. The type
          // filter applies only to the messages themselves.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item_1;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // The all-NULL test is the same as in the other list reads. A normal stored row always
            // has at least one non-NULL column and yields a message.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // One wrapper is added per cursor row. The list keeps the insertedAt descending order
            // of the SQL.
            _item_1 = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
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

  // Joins message to junction to attachment and keeps messages that have at least one attachment
  // whose type is in the list. A message with two matching attachments produces two joined rows,
  // so it appears twice in the result.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesByAttachmentType(
      final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("m.*");
    // Both joins are inner joins. A message without any link row, or whose link points to a
    // missing attachment, never appears here.
    _stringBuilder.append(" from FMMessage m join JoinMessageAttachment jma on m.messageId = jma.messageId join FMAttachment a on a.attachmentId = jma.attachmentId where a.attachmentType in (");
    final int _inputSize = types.size();
    // An empty type list gives 'in ()', which matches nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by insertedAt desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Attachment types are plain strings bound as given, with no converter, so they must match the
    // stored attachmentType text exactly.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All three tables are watched. Here the junction and attachment tables drive the filter
    // itself, not only the loading of the lists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          // Duplicate message rows collapse to one key. If m1 links to image attachments a1 and a2
          // and the filter is [image], the cursor holds m1 twice, but the map gets a single entry.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // The helper loads every attachment linked to each key. A message matched on 'image'
          // that also has a 'file' attachment gets both in its list.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          // Continuing the m1 example: both rows look up the same key, so the two wrappers built
          // here refer to the same list object, which holds [a1, a2].
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item_1;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // The m.* projection gives exactly the FMMessage columns, so the same index lookups
            // and the same null test apply as in the unjoined queries.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            _item_1 = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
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

  // An observable list of one room's messages, newest insertedAt first. It reruns whenever
  // messages, attachments or links change anywhere, not only in this room.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoom(final String roomId) {
    final String _sql = "select * from FMMessage where roomId = ? order by insertedAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null room id binds NULL, and roomId = NULL matches nothing, so the LiveData emits an empty
    // list.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          // The key pass covers only this room's rows, so the helper loads attachments for those
          // messages alone.
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // The attachment lists are filled before the second pass. That pass only attaches the
          // finished lists to the new wrappers.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // The same all-NULL guard as the other reads. Any ordinary row yields an FMMessage
            // with the room id it was queried by.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // Result order follows the SQL order, newest insertedAt first.
            _item = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
            _result.add(_item);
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

  // Combines the room filter with a type filter. The room id takes the first placeholder, and the
  // type placeholders follow it.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomByMessageType(
      final String roomId, final List<? extends FMMessageType> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The room placeholder is appended as literal text before the IN list, so its index is always
    // 1.
    _stringBuilder.append(" from FMMessage where roomId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by insertedAt desc");
    final String _sql = _stringBuilder.toString();
    // One fixed parameter plus one per type. For room r and types [A, B, C] the count is 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // The types start binding at index 2. In the example, A binds to 2, B to 3 and C to 4.
    _argIndex = 2;
    // Each type is converted exactly as on insert. A null conversion binds NULL and can never
    // match a row.
    for (FMMessageType _item : types) {
      final String _tmp = __fMMessageTypeConverter.convert(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The watched tables are the same three as in every other message list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // Attachments are loaded for the filtered rows only, and each list holds every
          // attachment linked to its message.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item_1;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // The reading code is identical to the other list methods. Only the local variable
            // numbering differs.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp_1);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_2);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_3);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_5 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_9);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_10);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // Every cursor row becomes one wrapper, added in SQL order.
            _item_1 = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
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

  // The room-scoped form of the attachment-type filter. A message with several matching
  // attachments in the room appears once per match.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomByAttachmentType(
      final String roomId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("m.*");
    // The room test is qualified as m.roomId so that it refers to the message's room column in the
    // three-table join.
    _stringBuilder.append(" from FMMessage m join JoinMessageAttachment jma on m.messageId = jma.messageId join FMAttachment a on a.attachmentId = jma.attachmentId where m.roomId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and a.attachmentType in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by insertedAt desc");
    final String _sql = _stringBuilder.toString();
    // One room placeholder plus one per attachment type. For room r and types [image, file] the
    // count is 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // The attachment type strings bind from index 2 onward, without conversion.
    _argIndex = 2;
    // A null type in the list binds NULL, which matches no stored attachment type.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All three tables are watched, so adding or removing an attachment link reruns the filter.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          // Repeated message rows from the join collapse to one key, as in
          // getFmMessagesByAttachmentType.
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // Every attachment linked to each message is loaded, including those whose type was not
          // asked for.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item_1;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // The m.* projection gives the plain message columns, so the standard all-NULL guard
            // applies.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // Duplicate rows for one message produce separate wrappers that share the same
            // attachment list.
            _item_1 = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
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

  // Returns the newest messages of a room, up to limit. There is no offset parameter, so a larger
  // window needs a larger limit, and going from 20 to 40 reads the first 20 rows again.
  @Override
  public LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomPaginated(
      final String roomId, final int limit) {
    // The limit is a bound parameter. In SQLite, 0 returns no rows and a negative value removes
    // the upper bound.
    final String _sql = "select * from FMMessage where roomId = ? order by insertedAt desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null room id matches no row, whatever the limit.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    // The int limit is widened to a long for binding. A limit of 50 binds as 50.
    _statement.bindLong(_argIndex, limit);
    // Any change to messages, attachments or links reruns this query with the same room id and the
    // same limit.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinMessageAttachment","FMAttachment","FMMessage"}, false, new Callable<List<FMMessageWithAttachments>>() {
      @Override
      public List<FMMessageWithAttachments> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
          final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
            ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // Attachments are loaded only for the rows inside the limit. With limit 50, at most 50
          // ids are bound.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
          final List<FMMessageWithAttachments> _result = new ArrayList<FMMessageWithAttachments>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMMessageWithAttachments _item;
            final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
            final ArrayList<FMAttachment> _tmpAttachments;
            if (_tmpAttachmentsCollection_1 == null) {
              _tmpAttachments = new ArrayList<FMAttachment>();
            } else {
              _tmpAttachments = _tmpAttachmentsCollection_1;
            }
            final FMMessage _tmpFmMessage;
            // Each row goes through the same all-NULL guard before an FMMessage is built.
            if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
              _tmpFmMessage = new FMMessage();
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              _tmpFmMessage.setMessageId(_tmpMessageId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              _tmpFmMessage.setBody(_tmpBody);
              final FMMessageType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              _tmpType = __fMMessageTypeConverter.convert(_tmp);
              _tmpFmMessage.setType(_tmpType);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _tmpFmMessage.setRoomId(_tmpRoomId);
              final String _tmpDomainId;
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
              _tmpFmMessage.setDomainId(_tmpDomainId);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpFmMessage.setSenderId(_tmpSenderId);
              final FMMessageState _tmpState;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
              _tmpState = __fMMessageStateConverter.convert(_tmp_1);
              _tmpFmMessage.setState(_tmpState);
              final JsonPrimitive _tmpMetadata;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
              _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
              _tmpFmMessage.setMetadata(_tmpMetadata);
              final boolean _tmpDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_3 != 0;
              _tmpFmMessage.setDeleted(_tmpDeleted);
              final boolean _tmpEncrypted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
              _tmpEncrypted = _tmp_4 != 0;
              _tmpFmMessage.setEncrypted(_tmpEncrypted);
              final String _tmpEncryption;
              _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
              _tmpFmMessage.setEncryption(_tmpEncryption);
              final Date _tmpTimeStamp;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
              }
              _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
              _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
              final Date _tmpInsertedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
              }
              _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
              _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
              _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
              final int _tmpValidFor;
              _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
              _tmpFmMessage.setValidFor(_tmpValidFor);
              final Date _tmpReadBeginTs;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
              }
              _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
              _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
              final FMMessageSenderType _tmpSenderType;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
              _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
              _tmpFmMessage.setSenderType(_tmpSenderType);
            } else  {
              _tmpFmMessage = null;
            }
            // Results keep the newest-first order. Index 0 is the most recent message within the
            // limit.
            _item = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
            _result.add(_item);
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

  // Returns the single newest message of a room, with its attachments, or null for an empty room.
  // SQLite sorts NULL below any value, so rows whose insertedAt is NULL come last under desc and
  // are returned only if no row in the room has a time.
  @Override
  public FMMessageWithAttachments getLastMessageForRoom(final String roomId) {
    // limit 1 caps the first pass at one key, so the helper binds a single id.
    final String _sql = "select * from FMMessage where roomId = ? order by insertedAt desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null room id finds nothing, and the method returns null.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // This read runs on the caller's thread, so it checks first that it is not inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
      final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
      final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
        ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
          _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // The attachment lists are filled before moveToFirst rereads the single row.
      __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
      final FMMessageWithAttachments _result;
      // moveToFirst returns false for a room with no messages, and the method then returns null
      // instead of a wrapper.
      if(_cursor.moveToFirst()) {
        final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
        _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
        final ArrayList<FMAttachment> _tmpAttachments;
        if (_tmpAttachmentsCollection_1 == null) {
          _tmpAttachments = new ArrayList<FMAttachment>();
        } else {
          _tmpAttachments = _tmpAttachmentsCollection_1;
        }
        final FMMessage _tmpFmMessage;
        // A row with every column NULL returns a wrapper holding a null message rather than null
        // itself.
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
          _tmpFmMessage = new FMMessage();
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          _tmpFmMessage.setMessageId(_tmpMessageId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          _tmpFmMessage.setBody(_tmpBody);
          final FMMessageType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __fMMessageTypeConverter.convert(_tmp);
          _tmpFmMessage.setType(_tmpType);
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _tmpFmMessage.setRoomId(_tmpRoomId);
          final String _tmpDomainId;
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
          _tmpFmMessage.setDomainId(_tmpDomainId);
          final String _tmpSenderId;
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
          _tmpFmMessage.setSenderId(_tmpSenderId);
          final FMMessageState _tmpState;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __fMMessageStateConverter.convert(_tmp_1);
          _tmpFmMessage.setState(_tmpState);
          final JsonPrimitive _tmpMetadata;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
          _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
          _tmpFmMessage.setMetadata(_tmpMetadata);
          final boolean _tmpDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_3 != 0;
          _tmpFmMessage.setDeleted(_tmpDeleted);
          final boolean _tmpEncrypted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
          _tmpEncrypted = _tmp_4 != 0;
          _tmpFmMessage.setEncrypted(_tmpEncrypted);
          final String _tmpEncryption;
          _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
          _tmpFmMessage.setEncryption(_tmpEncryption);
          final Date _tmpTimeStamp;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
          }
          _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
          _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
          final Date _tmpInsertedAt;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
          }
          _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
          _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
          _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
          final int _tmpValidFor;
          _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
          _tmpFmMessage.setValidFor(_tmpValidFor);
          final Date _tmpReadBeginTs;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
          }
          _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
          _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
          final FMMessageSenderType _tmpSenderType;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
          _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
          _tmpFmMessage.setSenderType(_tmpSenderType);
        } else  {
          _tmpFmMessage = null;
        }
        // The wrapper pairs the newest message with its attachments, or an empty list if it has
        // none.
        _result = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest message in the room whose sender type differs from the given one.
  // senderType != ? also rejects rows whose senderType is NULL, because a comparison with NULL is
  // never true.
  @Override
  public FMMessageWithAttachments getLastMessageForRoom(final String roomId,
      final FMMessageSenderType type) {
    // The room is the first placeholder and the excluded sender type the second. With limit 1 at
    // most one row is read.
    final String _sql = "select * from FMMessage where roomId = ? and senderType != ? order by insertedAt desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    // The excluded type is converted exactly as on insert. If the conversion gives null, the !=
    // test against NULL matches no row and the method returns null.
    final String _tmp = __fMMessageSenderTypeConverter.convert(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Like the other synchronous reads, this checks first that it is not inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
      final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
      final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
        ArrayList<FMAttachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
          _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Attachments are loaded for the one surviving row, if there is one.
      __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
      final FMMessageWithAttachments _result;
      // No row means that every message in the room was either from the excluded sender type or
      // had a NULL sender type, and the result is null.
      if(_cursor.moveToFirst()) {
        final ArrayList<FMAttachment> _tmpAttachmentsCollection_1;
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
        _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
        final ArrayList<FMAttachment> _tmpAttachments;
        if (_tmpAttachmentsCollection_1 == null) {
          _tmpAttachments = new ArrayList<FMAttachment>();
        } else {
          _tmpAttachments = _tmpAttachmentsCollection_1;
        }
        final FMMessage _tmpFmMessage;
        // The same all-NULL guard applies. A normal row yields a full FMMessage.
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
          _tmpFmMessage = new FMMessage();
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          _tmpFmMessage.setMessageId(_tmpMessageId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          _tmpFmMessage.setBody(_tmpBody);
          final FMMessageType _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          _tmpType = __fMMessageTypeConverter.convert(_tmp_1);
          _tmpFmMessage.setType(_tmpType);
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _tmpFmMessage.setRoomId(_tmpRoomId);
          final String _tmpDomainId;
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
          _tmpFmMessage.setDomainId(_tmpDomainId);
          final String _tmpSenderId;
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
          _tmpFmMessage.setSenderId(_tmpSenderId);
          final FMMessageState _tmpState;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __fMMessageStateConverter.convert(_tmp_2);
          _tmpFmMessage.setState(_tmpState);
          final JsonPrimitive _tmpMetadata;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
          _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_3);
          _tmpFmMessage.setMetadata(_tmpMetadata);
          final boolean _tmpDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_4 != 0;
          _tmpFmMessage.setDeleted(_tmpDeleted);
          final boolean _tmpEncrypted;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfEncrypted);
          _tmpEncrypted = _tmp_5 != 0;
          _tmpFmMessage.setEncrypted(_tmpEncrypted);
          final String _tmpEncryption;
          _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
          _tmpFmMessage.setEncryption(_tmpEncryption);
          final Date _tmpTimeStamp;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfTimeStamp);
          }
          _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_6);
          _tmpFmMessage.setTimeStamp(_tmpTimeStamp);
          final Date _tmpInsertedAt;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfInsertedAt);
          }
          _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_7);
          _tmpFmMessage.setInsertedAt(_tmpInsertedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_8);
          _tmpFmMessage.setUpdatedAt(_tmpUpdatedAt);
          final int _tmpValidFor;
          _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
          _tmpFmMessage.setValidFor(_tmpValidFor);
          final Date _tmpReadBeginTs;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfReadBeginTs);
          }
          _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_9);
          _tmpFmMessage.setReadBeginTs(_tmpReadBeginTs);
          final FMMessageSenderType _tmpSenderType;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfSenderType);
          _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_10);
          _tmpFmMessage.setSenderType(_tmpSenderType);
        } else  {
          _tmpFmMessage = null;
        }
        // The wrapper is built as in the other single-row reads.
        _result = new FMMessageWithAttachments(_tmpFmMessage,_tmpAttachments);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the plain message without attachments, or null if no row matches. It skips the
  // all-NULL test, so any matching row yields a non-null FMMessage.
  @Override
  public FMMessage getMessageById(final String messageId) {
    // The same SQL as getFmMessage. This version reads the row directly and runs no second query
    // for attachments.
    final String _sql = "select * from FMMessage where messageId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    // Passes false because the cursor is walked only once and no relation helper needs a second
    // pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
      final int _cursorIndexOfEncryption = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValidFor = CursorUtil.getColumnIndexOrThrow(_cursor, "validFor");
      final int _cursorIndexOfReadBeginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "readBeginTs");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final FMMessage _result;
      // The first matching row is read straight into the result, and only if one exists.
      if(_cursor.moveToFirst()) {
        // FMMessage is built with its no-argument constructor and filled by setters, whereas
        // getRoomByID passes values through a constructor.
        _result = new FMMessage();
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
        final FMMessageType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __fMMessageTypeConverter.convert(_tmp);
        _result.setType(_tmpType);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        _result.setDomainId(_tmpDomainId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.setSenderId(_tmpSenderId);
        final FMMessageState _tmpState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __fMMessageStateConverter.convert(_tmp_1);
        _result.setState(_tmpState);
        final JsonPrimitive _tmpMetadata;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
        _result.setMetadata(_tmpMetadata);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any non-zero stored value reads as true.
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final boolean _tmpEncrypted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
        _tmpEncrypted = _tmp_4 != 0;
        _result.setEncrypted(_tmpEncrypted);
        final String _tmpEncryption;
        _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
        _result.setEncryption(_tmpEncryption);
        final Date _tmpTimeStamp;
        final Long _tmp_5;
        // A NULL time stays null instead of becoming 0, through the isNull check.
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
        _result.setTimeStamp(_tmpTimeStamp);
        final Date _tmpInsertedAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
        }
        _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
        _result.setInsertedAt(_tmpInsertedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final int _tmpValidFor;
        _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
        _result.setValidFor(_tmpValidFor);
        final Date _tmpReadBeginTs;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
        }
        _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
        _result.setReadBeginTs(_tmpReadBeginTs);
        final FMMessageSenderType _tmpSenderType;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
        _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
        // The last column read is senderType, so the object carries every stored field.
        _result.setSenderType(_tmpSenderType);
      } else {
        // A missing id returns null rather than an empty message.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one room, or null if none matches. Every column is read into a local first and passed
  // to the FMRoomObject constructor, so the argument order here must follow that constructor's
  // parameters.
  @Override
  public FMRoomObject getRoomByID(final String roomId) {
    // limit 1 with a single placeholder. At most one row is read.
    final String _sql = "select * from FMRoomObject where roomId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    // false, because the cursor is walked once and the room has no relation to load.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "participants");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageInsertedAt");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfIsDistinct = CursorUtil.getColumnIndexOrThrow(_cursor, "isDistinct");
      final FMRoomObject _result;
      // Values are read only when a row exists. With no row, the method returns null without
      // touching any column.
      if(_cursor.moveToFirst()) {
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Date _tmpInsertedAt;
        final Long _tmp;
        // Each room date uses the same isNull check before getLong as the message reads, so a
        // missing time stays null.
        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedAt);
        }
        _tmpInsertedAt = __dateTypeConverter.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCustomType;
        _tmpCustomType = _cursor.getString(_cursorIndexOfCustomType);
        final FMRoomType _tmpType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfType);
        // Type, status and access type each go through the converter that wrote them.
        _tmpType = __roomTypeConverter.convert(_tmp_2);
        final FMRoomCreationStatus _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomCreationStatusConverter.convert(_tmp_3);
        final FMRoomAccessType _tmpAccessType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAccessType);
        _tmpAccessType = __accessTypeConverter.convert(_tmp_4);
        final int _tmpBadge;
        // The badge is read as an int with no null check, since it was written from a primitive.
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final List<FMParticipant> _tmpParticipants;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
        // Rebuilds the participant list from the text that listToString stored.
        _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
        final List<FMMessage> _tmpMessages;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
        // The room's own message list is rebuilt from its text column, separately from any
        // FMMessage rows.
        _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
        final FMMessage _tmpLastMessage;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
        // The last message is decoded from one text value by its converter.
        _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
        final Date _tmpLastMessageInsertedAt;
        final Long _tmp_8;
        // The last message's time is read as a nullable long and turned back into a Date.
        if (_cursor.isNull(_cursorIndexOfLastMessageInsertedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageInsertedAt);
        }
        _tmpLastMessageInsertedAt = __dateTypeConverter.toDate(_tmp_8);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final FMParticipantRole _tmpRole;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfRole);
        // Role and state are converted back from their stored strings.
        _tmpRole = __roleConverter.convert(_tmp_9);
        final FMRoomState _tmpState;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __roomStateConverter.convert(_tmp_10);
        final JsonPrimitive _tmpMetadata;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_11);
        final boolean _tmpIsDistinct;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDistinct);
        // A stored 1 gives true and 0 gives false.
        _tmpIsDistinct = _tmp_12 != 0;
        // All twenty values go in by position. A swap between two arguments of the same type, such
        // as title and description, would compile but store them in the wrong fields.
        _result = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An observable message count for one room. It watches only FMMessage, so attachment changes do
  // not rerun it.
  @Override
  public LiveData<Integer> getTotalRoomMessagesCount(final String roomId) {
    // count(*) without GROUP BY always returns exactly one row. A room with three messages gives
    // 3, and an unknown or null room id gives 0.
    final String _sql = "select count(*) from FMMessage where roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Only FMMessage is watched, because the count reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMMessage"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Passes false because the single row is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst succeeds here, since count(*) always yields one row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count column is never NULL, so the isNull branch and the no-row branch below are
            // not reached for this SQL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        // The pooled query is released when this callable is garbage-collected, because the
        // LiveData reruns it on every FMMessage change.
        _statement.release();
      }
    });
  }

  // Fills each list in _map with the attachments linked through JoinMessageAttachment to its key
  // message id. Lists are filled in place, so callers read the results from the map they passed
  // in. A key with no links keeps its empty list.
  private void __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(
      final ArrayMap<String, ArrayList<FMAttachment>> _map) {
    // The key set gives both the placeholder count and the bind order, so both follow the map's
    // iteration order.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map issues no query. That happens when the outer query returned no rows.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets so that each query stays within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Worked case: 2,500 keys are copied in order into sub-maps of 999, 999 and 502. Each
      // sub-map goes back through this method, where its size of at most 999 takes the direct
      // query path.
      ArrayMap<String, ArrayList<FMAttachment>> _tmpInnerMap = new ArrayMap<String, ArrayList<FMAttachment>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // The key and its list are copied by reference. Filling a sub-map's list fills the same list
      // the caller's map holds.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, and the counter starts again at zero for the next
        // batch.
        if (_tmpIndex == 999) {
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_tmpInnerMap);
          // A fresh map is used for the next batch, because the previous one has just been passed
          // to the query and its lists already hold results.
          _tmpInnerMap = new ArrayMap<String, ArrayList<FMAttachment>>(999);
          _tmpIndex = 0;
        }
      }
      // The last, partial batch is sent after the loop. For 2,500 keys that is the final 502.
      if(_tmpIndex > 0) {
        __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_tmpInnerMap);
      }
      // Returns here because every key has been handled by a batch. Falling through would bind all
      // keys in one statement.
      return;
    }
    // The direct path below handles at most 999 keys in one IN query.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the ten attachment columns plus the junction's messageId. The INNER JOIN drops any
    // link row whose attachment id has no FMAttachment row.
    _stringBuilder.append("SELECT `FMAttachment`.`attachmentId` AS `attachmentId`,`FMAttachment`.`body` AS `body`,`FMAttachment`.`attachmentType` AS `attachmentType`,`FMAttachment`.`deleted` AS `deleted`,`FMAttachment`.`insertedAt` AS `insertedAt`,`FMAttachment`.`updatedAt` AS `updatedAt`,`FMAttachment`.`thumbnailUuid` AS `thumbnailUuid`,`FMAttachment`.`originalUuid` AS `originalUuid`,`FMAttachment`.`domainId` AS `domainId`,`FMAttachment`.`metadata` AS `metadata`,_junction.`messageId` FROM `JoinMessageAttachment` AS _junction INNER JOIN `FMAttachment` ON (_junction.`attachmentId` = `FMAttachment`.`attachmentId`) WHERE _junction.`messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. For 3 message ids the clause ends in 'IN (?,?,?)'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of keys, with no fixed parameters before them.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key binds NULL. The IN test never matches NULL, so a null key keeps its empty list.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes false because the rows are read once and appended straight into the caller's lists.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Each field below is set only when its
      // column exists, and otherwise keeps the value of a new FMAttachment.
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndex(_cursor, "attachmentId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndex(_cursor, "attachmentType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndex(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfThumbnailUuid = CursorUtil.getColumnIndex(_cursor, "thumbnailUuid");
      final int _cursorIndexOfOriginalUuid = CursorUtil.getColumnIndex(_cursor, "originalUuid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndex(_cursor, "domainId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      // Each row is one link, so an attachment appears once for every message it is linked to in
      // this batch.
      while(_cursor.moveToNext()) {
        // The junction's messageId is the last column of the select list
        final String _tmpKey = _cursor.getString(10);
        // The IN filter ties each row to a requested key. The null check skips any row whose
        // messageId does not map to a list.
        final ArrayList<FMAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // A new object is made for every row. An attachment linked to two messages becomes two
          // separate FMAttachment objects, one in each list.
          final FMAttachment _item_1 = new FMAttachment();
          // Each setter is guarded by its column check. With all ten columns present, every field
          // is filled.
          if (_cursorIndexOfAttachmentId != -1) {
            final String _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            _item_1.setAttachmentId(_tmpAttachmentId);
          }
          if (_cursorIndexOfBody != -1) {
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item_1.setBody(_tmpBody);
          }
          if (_cursorIndexOfAttachmentType != -1) {
            final String _tmpAttachmentType;
            _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
            _item_1.setAttachmentType(_tmpAttachmentType);
          }
          // Any non-zero value reads as true, matching the 1 or 0 written by the adapter.
          if (_cursorIndexOfDeleted != -1) {
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item_1.setDeleted(_tmpDeleted);
          }
          // Attachment dates use the same isNull check before getLong as the message reads, so a
          // NULL time stays null.
          if (_cursorIndexOfInsertedAt != -1) {
            final Date _tmpInsertedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_1);
            _item_1.setInsertedAt(_tmpInsertedAt);
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_2);
            _item_1.setUpdatedAt(_tmpUpdatedAt);
          }
          if (_cursorIndexOfThumbnailUuid != -1) {
            final String _tmpThumbnailUuid;
            _tmpThumbnailUuid = _cursor.getString(_cursorIndexOfThumbnailUuid);
            _item_1.setThumbnailUuid(_tmpThumbnailUuid);
          }
          if (_cursorIndexOfOriginalUuid != -1) {
            final String _tmpOriginalUuid;
            _tmpOriginalUuid = _cursor.getString(_cursorIndexOfOriginalUuid);
            _item_1.setOriginalUuid(_tmpOriginalUuid);
          }
          if (_cursorIndexOfDomainId != -1) {
            final String _tmpDomainId;
            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            _item_1.setDomainId(_tmpDomainId);
          }
          // Metadata is rebuilt from text with the same JSON converter used on insert.
          if (_cursorIndexOfMetadata != -1) {
            final JsonPrimitive _tmpMetadata;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
            _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_3);
            _item_1.setMetadata(_tmpMetadata);
          }
          // Attachments are appended in cursor order. The SQL has no ORDER BY, so that order is
          // not fixed by the query.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The RoomSQLiteQuery acquired above is not released in this
      // method.
      _cursor.close();
    }
  }
}
