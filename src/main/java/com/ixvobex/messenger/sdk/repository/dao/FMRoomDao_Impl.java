/*
 * Stores and reads chat rooms, their participants, messages, attachments and the links between
 * attachments and messages in a Room database, implementing FMRoomDao. Writes go through
 * insert-or-replace adapters, which bind each entity field to a positional argument, and through
 * reusable single-statement updates and deletes; each of these writes runs in its own transaction.
 * The *WithRelations methods, leaveRoom and removeParticipantsFromRoom instead wrap the
 * interface's default bodies in one outer transaction. Reads bind their arguments, walk a cursor
 * and rebuild entities through the same converter instances the writes used, so every encode and
 * decode pair must stay symmetric. Blocking reads release their pooled query before returning,
 * while LiveData reads keep it until the LiveData is finalized and re-run it whenever an observed
 * table changes. Loading the last message of a room also loads that message's attachments through
 * the join table, in a second query split into chunks when needed.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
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

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

//@formatter:off
@SuppressWarnings("unchecked")
public final class FMRoomDao_Impl implements FMRoomDao {
  /**
   * The database every statement here runs against. It supplies the transactions that wrap each
   * write, the invalidation tracker that re-runs the LiveData queries, and the connection the
   * blocking cursors read from.
   */
  public final RoomDatabase __db;

  /**
   * Converts Date values to nullable Long timestamps and back. The room, message and attachment
   * date columns all use this one instance, including the attachments loaded through the
   * relationship fetch, so changing its encoding changes how all stored dates are read.
   */
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * Converts FMRoomType to the text kept in the room type column and back. The participant-to-room
   * lookups encode their type argument with the same instance, so the bound string matches what a
   * room insert stored.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  /**
   * Converts FMRoomCreationStatus for the room status column. updateRoomStatus encodes its
   * argument with the same instance, so a status written there reads back exactly like one written
   * by a full room insert.
   */
  public final RoomCreationStatusConverter __roomCreationStatusConverter = new RoomCreationStatusConverter();

  /**
   * Converts FMRoomAccessType to and from the access type text column of a room row.
   */
  public final AccessTypeConverter __accessTypeConverter = new AccessTypeConverter();

  /**
   * Serializes a room's participant list into one text cell of the room row. That embedded list
   * and the rows in the FMParticipant table are separate copies: adding or deleting participant
   * rows through this class leaves the embedded text as it was, and the reverse also holds.
   */
  public final FMParticipantsConverter __fMParticipantsConverter = new FMParticipantsConverter();

  /**
   * Serializes a room's message list into one text cell of the room row. As with participants,
   * this copy is independent of the rows in the FMMessage table.
   */
  public final FMMessagesConverter __fMMessagesConverter = new FMMessagesConverter();

  /**
   * Converts the single lastMessage object of a room to one text cell and back; it is distinct
   * from the list converter for the messages column.
   */
  public final FMMessageConverter __fMMessageConverter = new FMMessageConverter();

  /**
   * Converts FMParticipantRole. Both room rows and participant rows store a role column through
   * this same instance.
   */
  public final RoleConverter __roleConverter = new RoleConverter();

  /**
   * Converts FMRoomState. Room rows, participant rows and the argument of updateRoomState all use
   * this instance, so one encoding serves all three.
   */
  public final RoomStateConverter __roomStateConverter = new RoomStateConverter();

  /**
   * Converts the metadata value of rooms, messages and attachments to text and back; the
   * attachment relationship fetch decodes with it too.
   */
  public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

  /**
   * Converts the message type column of FMMessage rows in both directions.
   */
  public final FMMessageTypeConverter __fMMessageTypeConverter = new FMMessageTypeConverter();

  /**
   * Converts the message state column of FMMessage rows in both directions.
   */
  public final FMMessageStateConverter __fMMessageStateConverter = new FMMessageStateConverter();

  /**
   * Converts FMMessageSenderType. Besides the senderType column, it encodes the argument that the
   * filtered getLastMessageForRoom overload compares with !=, so both sides of that comparison
   * come from one mapping.
   */
  public final FMMessageSenderTypeConverter __fMMessageSenderTypeConverter = new FMMessageSenderTypeConverter();

  /**
   * Insert-or-replace writer for room rows. Its column list and the bind positions in its bind
   * method must line up one to one; adding a field means changing both, plus every room read that
   * passes values to the FMRoomObject constructor.
   */
  public final EntityInsertionAdapter<FMRoomObject> __insertionAdapterOfFMRoomObject;

  /**
   * Insert-or-replace writer for FMParticipant rows; isMe is written as 1 or 0, which the
   * participant-to-room lookups rely on.
   */
  public final EntityInsertionAdapter<FMParticipant> __insertionAdapterOfFMParticipant;

  /**
   * Insert-or-replace writer for FMMessage rows, with 17 columns bound in the order named by its
   * query.
   */
  public final EntityInsertionAdapter<FMMessage> __insertionAdapterOfFMMessage;

  /**
   * Insert-or-replace writer for FMAttachment rows. Its ten columns are the same ones the
   * relationship fetch selects back by alias.
   */
  public final EntityInsertionAdapter<FMAttachment> __insertionAdapterOfFMAttachment;

  /**
   * Insert-or-replace writer for JoinMessageAttachment link rows; these rows are what the
   * relationship fetch joins through to find a message's attachments.
   */
  public final EntityInsertionAdapter<JoinMessageAttachment> __insertionAdapterOfJoinMessageAttachment;

  /**
   * Reusable statement that deletes every room row; deleteRooms acquires it and releases it after
   * its transaction ends.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRooms;

  /**
   * Reusable statement for a single-column status update; its first placeholder is the status and
   * its second the roomId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRoomStatus;

  /**
   * Reusable title update, bound as title then roomId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRoomTitle;

  /**
   * Reusable description update, bound as description then roomId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRoomDescription;

  /**
   * Reusable delete of one room row selected by roomId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRoomByUuid;

  /**
   * Reusable delete of participant rows selected by participantId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteParticipantById;

  /**
   * Reusable statement that zeroes the badge of one room; only the roomId is bound.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAllBadgesForRoom;

  /**
   * Reusable room state update, bound as encoded state then roomId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRoomState;

  /**
   * Builds all insertion adapters and shared statements against the given database. Each later
   * write acquires one of these objects instead of building SQL, so the query text lives only
   * here.
   */
  public FMRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room adapter: the query below names 20 columns, and bind fills placeholders 1 to 20 in that
    // same order.
    this.__insertionAdapterOfFMRoomObject = new EntityInsertionAdapter<FMRoomObject>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a row colliding with an existing one on a unique or primary
        // key constraint replaces that row entirely, so every column, badge included, takes the
        // new object's value and no old value survives.
        return "INSERT OR REPLACE INTO `FMRoomObject` (`roomId`,`insertedAt`,`updatedAt`,`title`,`description`,`customType`,`type`,`status`,`accessType`,`badge`,`participants`,`messages`,`lastMessage`,`lastMessageInsertedAt`,`domainId`,`ownerId`,`role`,`state`,`metadata`,`isDistinct`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMRoomObject value) {
        // Nullable strings bind NULL explicitly because SupportSQLiteStatement.bindString does not
        // accept a null value; the same pattern repeats for every nullable column below.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        // Dates are converted before binding, and the null test is made on the converted Long, so
        // a missing date is stored as SQL NULL rather than as a zero timestamp.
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
        // Enum-like fields are stored as the converter's text. Nullness is tested on the converter
        // output, not on the field, so what decides NULL is what the converter returns.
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
        // The badge is a primitive int and so cannot be null; it binds straight to position 10
        // with no NULL branch.
        stmt.bindLong(10, value.getBadge());
        // The whole participant list becomes one text value in position 11; the FMParticipant
        // table is not written here.
        final String _tmp_5 = __fMParticipantsConverter.listToString(value.getParticipants());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        // The message list is likewise flattened into one text cell at position 12, separate from
        // the FMMessage table.
        final String _tmp_6 = __fMMessagesConverter.listToString(value.getMessages());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // The last message is stored as its own text cell at position 13, next to its insertion
        // time at position 14, which the room listing queries sort by.
        final String _tmp_7 = __fMMessageConverter.convert(value.getLastMessage());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // lastMessageInsertedAt is the sort key of every room listing. Storing NULL here makes the
        // room sort after all dated rooms in those descending orders, because SQLite ranks NULL
        // lowest.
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
        // Metadata binds through the list-named method of the JSON converter; a null result
        // becomes SQL NULL at position 19.
        final String _tmp_11 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_11);
        }
        // A boolean is stored as 1 or 0. Readers treat any non-zero value as true, so only 0 reads
        // back as false.
        final int _tmp_12 = value.isDistinct() ? 1 : 0;
        stmt.bindLong(20, _tmp_12);
      }
    };
    // Participant adapter: six columns in the order participantId, identifier, isMe, roomId, role,
    // state.
    this.__insertionAdapterOfFMParticipant = new EntityInsertionAdapter<FMParticipant>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict overwrites every column of a matching participant row, including
        // its role and state, with this object's values.
        return "INSERT OR REPLACE INTO `FMParticipant` (`participantId`,`identifier`,`isMe`,`roomId`,`role`,`state`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMParticipant value) {
        if (value.getParticipantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParticipantId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        // isMe is written as 1 for the local user and 0 otherwise. getRSingleRoomForParticipant
        // filters on isMe = 0, so false must keep encoding as 0 for that lookup to find other
        // participants.
        final int _tmp = value.isMe() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // roomId ties the participant to a room; the participant reads and the participant-to-room
        // join both match on this column.
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        final String _tmp_1 = __roleConverter.convert(value.getRole());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __roomStateConverter.convert(value.getState());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Message adapter: 17 columns. The filtered getLastMessageForRoom overload depends on how
    // senderType is encoded, and both last-message reads order by insertedAt.
    this.__insertionAdapterOfFMMessage = new EntityInsertionAdapter<FMMessage>(__db) {
      @Override
      public String createQuery() {
        // Replace semantics mean that writing a message again with the same key overwrites every
        // stored field, such as state or deleted, with the new object's values.
        return "INSERT OR REPLACE INTO `FMMessage` (`messageId`,`body`,`type`,`roomId`,`domainId`,`senderId`,`state`,`metadata`,`deleted`,`encrypted`,`encryption`,`timeStamp`,`insertedAt`,`updatedAt`,`validFor`,`readBeginTs`,`senderType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMMessage value) {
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
        // Message type is stored as converter text at position 3 and is read back through the same
        // converter when the last message is loaded.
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
        // Message state text at position 7, decoded by the same converter instance on read.
        final String _tmp_1 = __fMMessageStateConverter.convert(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // deleted and encrypted are stored as 1 or 0; reads map any non-zero value back to true.
        final int _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getEncrypted() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        if (value.getEncryption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncryption());
        }
        // timeStamp, insertedAt, updatedAt and readBeginTs all pass through the date converter;
        // insertedAt is the column the last-message queries order by.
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
        // validFor is a primitive int and always bound as a number, never NULL.
        stmt.bindLong(15, value.getValidFor());
        final Long _tmp_8 = __dateTypeConverter.toTimestamp(value.getReadBeginTs());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        // The sender type text at position 17 is what the != filter in the two-argument
        // getLastMessageForRoom compares against. A NULL here means that query never selects this
        // message, because a comparison with NULL is never true.
        final String _tmp_9 = __fMMessageSenderTypeConverter.convert(value.getSenderType());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
      }
    };
    // Attachment adapter: ten columns in the same order the relationship fetch later selects them.
    this.__insertionAdapterOfFMAttachment = new EntityInsertionAdapter<FMAttachment>(__db) {
      @Override
      public String createQuery() {
        // Replace semantics on attachments mean a re-sent attachment with the same key fully
        // overwrites the stored one.
        return "INSERT OR REPLACE INTO `FMAttachment` (`attachmentId`,`body`,`attachmentType`,`deleted`,`insertedAt`,`updatedAt`,`thumbnailUuid`,`originalUuid`,`domainId`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMAttachment value) {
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
        // The deleted flag is stored as 1 or 0, and the relationship fetch maps it back with != 0.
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
        // Attachment metadata is encoded by the same JSON converter the relationship fetch uses to
        // decode it.
        final String _tmp_3 = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
      }
    };
    // Join adapter: each row links one attachmentId to one messageId. A message with three
    // attachments needs three such rows before the relationship fetch can return them.
    this.__insertionAdapterOfJoinMessageAttachment = new EntityInsertionAdapter<JoinMessageAttachment>(__db) {
      @Override
      public String createQuery() {
        // Replace semantics let the same link be written twice without a duplicate-row error when
        // the pair collides with an existing unique key.
        return "INSERT OR REPLACE INTO `JoinMessageAttachment` (`attachmentId`,`messageId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMessageAttachment value) {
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
    this.__preparedStmtOfDeleteRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every room row with no WHERE clause. The statement itself names only
        // FMRoomObject; participant, message, attachment and link rows are not mentioned.
        final String _query = "delete from FMRoomObject";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status then roomId, which is why updateRoomStatus binds the status
        // at index 1 and the roomId at index 2.
        final String _query = "update FMRoomObject set status = ? where roomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the title of the matching room; the other 19 columns keep their stored
        // values, unlike a full room insert-or-replace.
        final String _query = "update FMRoomObject set title = ? where roomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the description column, bound first, with the roomId bound second.
        final String _query = "update FMRoomObject set description = ? where roomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoomByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one room row by roomId; a roomId that matches nothing deletes zero rows without
        // error.
        final String _query = "delete from FMRoomObject where roomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParticipantById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes participant rows by participantId. The rooms' embedded participant text is not
        // touched.
        final String _query = "delete from FMParticipant where participantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllBadgesForRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The zero is part of the SQL text, so only the roomId is bound; for example a room with
        // badge 7 ends at 0 and drops out of the badge sums.
        final String _query = "update FMRoomObject set badge = 0 where roomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is state then roomId, matching the bind order in updateRoomState.
        final String _query = "update FMRoomObject set state = ? where roomId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one room row in its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back, so no partial row is left.
   */
  @Override
  public void addRoom(final FMRoomObject roomObject) {
    // Asks Room to reject this blocking call if it is made from inside a suspending transaction,
    // before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMRoomObject.insert(roomObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body for a list of rooms inside one outer transaction, passing
   * this instance so its DAO calls reach the methods in this class. A failure anywhere inside
   * rolls back every write that body made.
   */
  @Override
  public void addRoomsWithRelations(final List<FMRoomObject> rooms) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addRoomsWithRelations(FMRoomDao_Impl.this, rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same outer-transaction wrapper for one room: whatever rows the default body writes for the
   * room commit together or not at all.
   */
  @Override
  public void addRoomWithRelations(final FMRoomObject roomObject) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addRoomWithRelations(FMRoomDao_Impl.this, roomObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one participant row in its own transaction; the room's embedded
   * participant text is not changed.
   */
  @Override
  public void addParticipant(final FMParticipant fmParticipant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMParticipant.insert(fmParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body that adds participants to a room in one transaction, so a failure
   * partway leaves none of that call's writes behind.
   */
  @Override
  public void addParticipantsToRoom(final String roomId, final List<FMParticipant> participants) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addParticipantsToRoom(FMRoomDao_Impl.this, roomId, participants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one message row; the room's lastMessage fields are not changed by this
   * method.
   */
  @Override
  public void addMessage(final FMMessage fmMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMMessage.insert(fmMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body for a message and its related rows in one transaction; its DAO calls
   * nest inside it and commit together.
   */
  @Override
  public void addMessageWithRelations(final FMMessage fmMessage) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addMessageWithRelations(FMRoomDao_Impl.this, fmMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one attachment row. It does not link the attachment to a message; that
   * needs a JoinMessageAttachment row.
   */
  @Override
  public void addAttachment(final FMAttachment fmAttachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMAttachment.insert(fmAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body for an attachment and its related rows in one transaction.
   */
  @Override
  public void addAttachmentWithRelations(final FMAttachment attachment) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addAttachmentWithRelations(FMRoomDao_Impl.this, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one link row between an attachment and a message; only after such a row
   * exists does the relationship fetch return the attachment with that message.
   */
  @Override
  public void addJoinMessageAttachment(final JoinMessageAttachment joinMessageAttachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMessageAttachment.insert(joinMessageAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body for a link row and its related rows in one transaction.
   */
  @Override
  public void addJoinMessageAttachmentWithRelations(
      final JoinMessageAttachment joinMessageAttachment) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.addJoinMessageAttachmentWithRelations(FMRoomDao_Impl.this, joinMessageAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body of leaveRoom in one transaction, so every write it makes for the given
   * roomId commits or rolls back as a unit.
   */
  @Override
  public void leaveRoom(final String roomId) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.leaveRoom(FMRoomDao_Impl.this, roomId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body that removes the given participants from a room in one transaction.
   */
  @Override
  public void removeParticipantsFromRoom(final String roomId, final List<FMParticipant> fmParticipant) {
    __db.beginTransaction();
    try {
      FMRoomDao.DefaultImpls.removeParticipantsFromRoom(FMRoomDao_Impl.this, roomId, fmParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes participant rows with the given participantId in a transaction, reusing the shared
   * statement.
   */
  @Override
  public void deleteParticipantById(final String participantId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and released in finally
    // after endTransaction, so it returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantById.acquire();
    // A null id binds NULL, and participantId = NULL is never true in SQL, so nothing is deleted
    // in that case.
    if (participantId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, participantId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteParticipantById.release(_stmt);
    }
  }

  /**
   * Empties the room table in one transaction; the affected row count that executeUpdateDelete
   * returns is discarded.
   */
  @Override
  public void deleteRooms() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRooms.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRooms.release(_stmt);
    }
  }

  /**
   * Sets one room's badge to zero. It only lowers the sums that getTotalBadgeCount and the domain
   * variant report, and their LiveData re-run because FMRoomObject changed.
   */
  @Override
  public void clearAllBadgesForRoom(final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllBadgesForRoom.acquire();
    // A null roomId binds NULL and so matches no room; the call then changes nothing.
    if (roomId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllBadgesForRoom.release(_stmt);
    }
  }

  /**
   * Writes a new state into one room row without touching its other columns.
   */
  @Override
  public void updateRoomState(final String roomId, final FMRoomState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomState.acquire();
    // The index is moved by hand from 1 to 2 to follow the placeholder order in the update
    // statement: state first, roomId second.
    int _argIndex = 1;
    // The state is encoded by the same converter the room reads decode with; a null encoding
    // stores NULL in the state column.
    final String _tmp = __roomStateConverter.convert(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomState.release(_stmt);
    }
  }

  /**
   * Writes a new creation status into one room row; the rest of the row is unchanged.
   */
  @Override
  public void updateRoomStatus(final String roomId, final FMRoomCreationStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomStatus.acquire();
    int _argIndex = 1;
    // Encodes the status with the converter the room insert uses, so the value matches what a full
    // insert would have stored.
    final String _tmp = __roomCreationStatusConverter.convert(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomStatus.release(_stmt);
    }
  }

  /**
   * Updates only the title; a null title stores NULL, and a null roomId matches no row.
   */
  @Override
  public void updateRoomTitle(final String roomId, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomTitle.release(_stmt);
    }
  }

  /**
   * Updates only the description, with the same binding rules as the title update.
   */
  @Override
  public void updateRoomDescription(final String roomId, final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomDescription.acquire();
    int _argIndex = 1;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomDescription.release(_stmt);
    }
  }

  /**
   * Deletes the room row whose roomId matches. Participant, message and link rows for that room
   * are not named by this statement.
   */
  @Override
  public void deleteRoomByUuid(final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomByUuid.acquire();
    if (roomId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomByUuid.release(_stmt);
    }
  }

  /**
   * Observes every room, newest last message first. Rooms with a NULL lastMessageInsertedAt come
   * after all dated rooms, because SQLite ranks NULL lowest and the order is descending.
   */
  @Override
  public LiveData<List<FMRoomObject>> getFMRooms() {
    final String _sql = "select * from FMRoomObject order by lastMessageInsertedAt desc";
    // The pooled query has no arguments and must outlive this method, since the LiveData re-runs
    // it on every invalidation; it is released in finalize, not in a finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only FMRoomObject: any write to that table makes Room run call() again while the
    // LiveData is active. The false argument runs each query without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMRoomObject"}, false, new Callable<List<FMRoomObject>>() {
      @Override
      public List<FMRoomObject> call() {
        // Passing false lets DBUtil return the cursor as it is, with no copy; the cursor is walked
        // once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. The OrThrow form raises
          // IllegalArgumentException if a column is missing, for example after a schema change.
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
          // The list is sized to the row count, so appending every row never forces a resize.
          final List<FMRoomObject> _result = new ArrayList<FMRoomObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMRoomObject _item;
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final Date _tmpInsertedAt;
            final Long _tmp;
            // Checking isNull first is needed because getLong returns a primitive and cannot show
            // NULL; this keeps a missing date apart from a timestamp of zero.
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
            // badge is read straight into an int, matching the primitive constructor parameter.
            _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            final List<FMParticipant> _tmpParticipants;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
            _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
            final List<FMMessage> _tmpMessages;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
            _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
            final FMMessage _tmpLastMessage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
            _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
            final Date _tmpLastMessageInsertedAt;
            final Long _tmp_8;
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
            // Any non-zero stored value becomes true, so the 1 and 0 written by the room adapter
            // round-trip exactly.
            _tmpIsDistinct = _tmp_12 != 0;
            // The FMRoomObject constructor takes its 20 values by position, so this argument order
            // must match the constructor exactly.
            _item = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter throws while a row is decoded.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the anonymous Callable is collected along with the LiveData, returning the
        // pooled query for reuse.
        _statement.release();
      }
    });
  }

  /**
   * Returns one page of rooms in the same order as getFMRooms. For example, limit 20 with offset
   * 40 yields the 41st to 60th rooms; a negative limit sets no upper bound in SQLite.
   */
  @Override
  public List<FMRoomObject> getFMRoomsByPage(final int limit, final int offset) {
    final String _sql = "select * from FMRoomObject order by lastMessageInsertedAt desc limit ? offset ?";
    // Two arguments, bound in placeholder order: limit at 1, offset at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The blocking query runs only after the suspending-transaction check, on the caller's thread.
    __db.assertNotSuspendingTransaction();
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
      // An empty page, for example an offset past the end, gives an empty list rather than null.
      final List<FMRoomObject> _result = new ArrayList<FMRoomObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FMRoomObject _item;
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Date _tmpInsertedAt;
        final Long _tmp;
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
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final List<FMParticipant> _tmpParticipants;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
        _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
        final List<FMMessage> _tmpMessages;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
        _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
        final FMMessage _tmpLastMessage;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
        _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
        final Date _tmpLastMessageInsertedAt;
        final Long _tmp_8;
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
        _tmpIsDistinct = _tmp_12 != 0;
        _item = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right after the cursor closes, since this blocking read never
      // reuses it.
      _statement.release();
    }
  }

  /**
   * Domain-scoped page of rooms: three placeholders bound as domainId, limit, offset.
   */
  @Override
  public List<FMRoomObject> getFMDomainRoomsByPage(final int limit, final int offset,
      final String domainId) {
    final String _sql = "select * from FMRoomObject where domainId = ? order by lastMessageInsertedAt desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null domainId binds NULL, and domainId = NULL matches no row, so the page is empty.
    if (domainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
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
      // An empty list is returned when the domain has no rooms in the requested range.
      final List<FMRoomObject> _result = new ArrayList<FMRoomObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FMRoomObject _item;
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Date _tmpInsertedAt;
        final Long _tmp;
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
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final List<FMParticipant> _tmpParticipants;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
        _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
        final List<FMMessage> _tmpMessages;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
        _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
        final FMMessage _tmpLastMessage;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
        _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
        final Date _tmpLastMessageInsertedAt;
        final Long _tmp_8;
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
        _tmpIsDistinct = _tmp_12 != 0;
        _item = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the rooms of one domain, newest last message first. The invalidation covers the whole
   * FMRoomObject table, so writes to other domains also re-run the query, which yields the same
   * rows.
   */
  @Override
  public LiveData<List<FMRoomObject>> getFMRoomsForDomain(final String domainId) {
    final String _sql = "select * from FMRoomObject where domainId = ? order by lastMessageInsertedAt desc";
    // The domainId is bound once, before the LiveData is created, and stays fixed for the lifetime
    // of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMRoomObject"}, false, new Callable<List<FMRoomObject>>() {
      @Override
      public List<FMRoomObject> call() {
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
          final List<FMRoomObject> _result = new ArrayList<FMRoomObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMRoomObject _item;
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final Date _tmpInsertedAt;
            final Long _tmp;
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
            _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            final List<FMParticipant> _tmpParticipants;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
            _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
            final List<FMMessage> _tmpMessages;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
            _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
            final FMMessage _tmpLastMessage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
            _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
            final Date _tmpLastMessageInsertedAt;
            final Long _tmp_8;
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
            _tmpIsDistinct = _tmp_12 != 0;
            _item = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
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

  /**
   * Looks up one room by roomId. It returns null when no row matches, so callers must handle the
   * missing case.
   */
  @Override
  public FMRoomObject getFMRoomByUuid(final String roomUuid) {
    final String _sql = "select * from FMRoomObject where roomId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomUuid);
    }
    __db.assertNotSuspendingTransaction();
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
      // moveToFirst fails when there is no matching row, which leads to the null result below
      // instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Date _tmpInsertedAt;
        final Long _tmp;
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
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final List<FMParticipant> _tmpParticipants;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
        _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
        final List<FMMessage> _tmpMessages;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
        _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
        final FMMessage _tmpLastMessage;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
        _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
        final Date _tmpLastMessageInsertedAt;
        final Long _tmp_8;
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
        _tmpIsDistinct = _tmp_12 != 0;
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

  /**
   * Observes one room by roomId. It emits null while the row is absent and emits again when a
   * write to FMRoomObject makes it appear or change.
   */
  @Override
  public LiveData<FMRoomObject> getFMRoomByUuidLiveData(final String roomUuid) {
    final String _sql = "select * from FMRoomObject where roomId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomUuid);
    }
    // The callable rebuilds the single room on each invalidation; the bound roomId stays fixed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMRoomObject"}, false, new Callable<FMRoomObject>() {
      @Override
      public FMRoomObject call() {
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
          if(_cursor.moveToFirst()) {
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final Date _tmpInsertedAt;
            final Long _tmp;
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
            _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            final List<FMParticipant> _tmpParticipants;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfParticipants);
            _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_5);
            final List<FMMessage> _tmpMessages;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfMessages);
            _tmpMessages = __fMMessagesConverter.stringToList(_tmp_6);
            final FMMessage _tmpLastMessage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfLastMessage);
            _tmpLastMessage = __fMMessageConverter.convert(_tmp_7);
            final Date _tmpLastMessageInsertedAt;
            final Long _tmp_8;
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
            _tmpIsDistinct = _tmp_12 != 0;
            _result = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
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
   * Lists the participant rows stored for one roomId. It returns an empty list, not null, when the
   * room has none or the roomId is null.
   */
  @Override
  public List<FMParticipant> getRoomByParticipants(final String roomId) {
    final String _sql = "select * from FMParticipant where roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<FMParticipant> _result = new ArrayList<FMParticipant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FMParticipant _item;
        final String _tmpParticipantId;
        _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final boolean _tmpIsMe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMe);
        // isMe follows the same rule as other flags: any non-zero value is the local user.
        _tmpIsMe = _tmp != 0;
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final FMParticipantRole _tmpRole;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRole);
        _tmpRole = __roleConverter.convert(_tmp_1);
        final FMRoomState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __roomStateConverter.convert(_tmp_2);
        // The FMParticipant constructor takes six values by position: id, identifier, isMe,
        // roomId, role, state.
        _item = new FMParticipant(_tmpParticipantId,_tmpIdentifier,_tmpIsMe,_tmpRoomId,_tmpRole,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the participants of one room. It watches only FMParticipant, so changes to room rows
   * do not re-run it.
   */
  @Override
  public LiveData<List<FMParticipant>> getRoomByParticipantsLiveData(final String roomId) {
    final String _sql = "select * from FMParticipant where roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMParticipant"}, false, new Callable<List<FMParticipant>>() {
      @Override
      public List<FMParticipant> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final List<FMParticipant> _result = new ArrayList<FMParticipant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FMParticipant _item;
            final String _tmpParticipantId;
            _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp != 0;
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final FMParticipantRole _tmpRole;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRole);
            _tmpRole = __roleConverter.convert(_tmp_1);
            final FMRoomState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __roomStateConverter.convert(_tmp_2);
            _item = new FMParticipant(_tmpParticipantId,_tmpIdentifier,_tmpIsMe,_tmpRoomId,_tmpRole,_tmpState);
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

  /**
   * Returns the newest message of a room by insertedAt, together with its attachments, or null
   * when the room has no messages. Messages with a NULL insertedAt sort last and are chosen only
   * when no dated message exists.
   */
  @Override
  public FMMessageWithAttachments getLastMessageForRoom(final String roomId) {
    final String _sql = "select * from FMMessage where roomId = ? order by insertedAt desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing true lets DBUtil copy the result into memory when needed, so the cursor can be
    // walked a second time after the relationship query has run.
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
      // The map goes from messageId to the list that will receive that message's attachments. It
      // is filled with empty lists first; the relationship fetch then appends into those same list
      // objects.
      final ArrayMap<String, ArrayList<FMAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<FMAttachment>>();
      // The first pass only collects keys. ArrayMap keeps one entry per distinct messageId, and
      // with limit 1 it holds at most one key.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
        if (!_collectionAttachments.containsKey(_tmpKey)) {
          _collectionAttachments.put(_tmpKey, new ArrayList<FMAttachment>());
        }
      }
      // Rewinds to before the first row so the second pass starts from the beginning.
      _cursor.moveToPosition(-1);
      // Loads, in one pass, the attachments for every key collected above; an empty map makes it
      // return at once.
      __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
      final FMMessageWithAttachments _result;
      if(_cursor.moveToFirst()) {
        final FMMessage _tmpFMMessage;
        // A message object is built only if at least one column is non-NULL; a row with every
        // column NULL yields a null message paired with its attachment list.
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
          // Unlike the rooms, messages are built with the no-argument constructor and then filled
          // through setters, column by column.
          _tmpFMMessage = new FMMessage();
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          _tmpFMMessage.setMessageId(_tmpMessageId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          _tmpFMMessage.setBody(_tmpBody);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpFMMessage.setType(__fMMessageTypeConverter.convert(_tmp));
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _tmpFMMessage.setRoomId(_tmpRoomId);
          final String _tmpDomainId;
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
          _tmpFMMessage.setDomainId(_tmpDomainId);
          final String _tmpSenderId;
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
          _tmpFMMessage.setSenderId(_tmpSenderId);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpFMMessage.setState(__fMMessageStateConverter.convert(_tmp_1));
          final JsonPrimitive _tmpMetadata;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
          _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_2);
          _tmpFMMessage.setMetadata(_tmpMetadata);
          final boolean _tmpDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_3 != 0;
          _tmpFMMessage.setDeleted(_tmpDeleted);
          final boolean _tmpEncrypted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfEncrypted);
          _tmpEncrypted = _tmp_4 != 0;
          _tmpFMMessage.setEncrypted(_tmpEncrypted);
          final String _tmpEncryption;
          _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
          _tmpFMMessage.setEncryption(_tmpEncryption);
          final Date _tmpTimeStamp;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
          }
          _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_5);
          _tmpFMMessage.setTimeStamp(_tmpTimeStamp);
          final Date _tmpInsertedAt;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfInsertedAt);
          }
          _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_6);
          _tmpFMMessage.setInsertedAt(_tmpInsertedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_7);
          _tmpFMMessage.setUpdatedAt(_tmpUpdatedAt);
          final int _tmpValidFor;
          // validFor is read as a primitive int, mirroring the int bound on insert.
          _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
          _tmpFMMessage.setValidFor(_tmpValidFor);
          final Date _tmpReadBeginTs;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfReadBeginTs);
          }
          _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_8);
          _tmpFMMessage.setReadBeginTs(_tmpReadBeginTs);
          final FMMessageSenderType _tmpSenderType;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfSenderType);
          _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_9);
          _tmpFMMessage.setSenderType(_tmpSenderType);
        }  else  {
          _tmpFMMessage = null;
        }
        // The attachment list is looked up by the same messageId key used in the first pass. If no
        // entry exists, a fresh empty list is used, so the result never carries a null list.
        ArrayList<FMAttachment> _tmpAttachmentsCollection = null;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
        _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_1);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
        }
        _result = new FMMessageWithAttachments(_tmpFMMessage,_tmpAttachmentsCollection);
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
   * Newest message of a room whose sender type differs from the given one, with its attachments.
   * For example, if the newest message has that sender type, the next newest with another type is
   * returned instead.
   */
  @Override
  public FMMessageWithAttachments getLastMessageForRoom(final String roomId,
      final FMMessageSenderType senderType) {
    // Rows with a NULL senderType are skipped too, since comparing NULL with != is never true.
    final String _sql = "select * from FMMessage where roomId = ? and senderType != ? order by insertedAt desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    // If the converter yields null for the argument, NULL is bound and != matches no row, so the
    // method returns null.
    final String _tmp = __fMMessageSenderTypeConverter.convert(senderType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The result is copied when needed so the cursor survives being walked twice around the
    // relationship fetch.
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
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
        if (!_collectionAttachments.containsKey(_tmpKey)) {
          _collectionAttachments.put(_tmpKey, new ArrayList<FMAttachment>());
        }
      }
      // Rewinding is needed because the key-collection loop left the cursor after its last row.
      _cursor.moveToPosition(-1);
      __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_collectionAttachments);
      final FMMessageWithAttachments _result;
      if(_cursor.moveToFirst()) {
        final FMMessage _tmpFMMessage;
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfEncrypted) && _cursor.isNull(_cursorIndexOfEncryption) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfInsertedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfValidFor) && _cursor.isNull(_cursorIndexOfReadBeginTs) && _cursor.isNull(_cursorIndexOfSenderType))) {
          _tmpFMMessage = new FMMessage();
          final String _tmpMessageId;
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
          _tmpFMMessage.setMessageId(_tmpMessageId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          _tmpFMMessage.setBody(_tmpBody);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          _tmpFMMessage.setType(__fMMessageTypeConverter.convert(_tmp_1));
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _tmpFMMessage.setRoomId(_tmpRoomId);
          final String _tmpDomainId;
          _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
          _tmpFMMessage.setDomainId(_tmpDomainId);
          final String _tmpSenderId;
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
          _tmpFMMessage.setSenderId(_tmpSenderId);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
          _tmpFMMessage.setState(__fMMessageStateConverter.convert(_tmp_2));
          final JsonPrimitive _tmpMetadata;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
          _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_3);
          _tmpFMMessage.setMetadata(_tmpMetadata);
          final boolean _tmpDeleted;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_4 != 0;
          _tmpFMMessage.setDeleted(_tmpDeleted);
          final boolean _tmpEncrypted;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfEncrypted);
          _tmpEncrypted = _tmp_5 != 0;
          _tmpFMMessage.setEncrypted(_tmpEncrypted);
          final String _tmpEncryption;
          _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
          _tmpFMMessage.setEncryption(_tmpEncryption);
          final Date _tmpTimeStamp;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfTimeStamp);
          }
          _tmpTimeStamp = __dateTypeConverter.toDate(_tmp_6);
          _tmpFMMessage.setTimeStamp(_tmpTimeStamp);
          final Date _tmpInsertedAt;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfInsertedAt);
          }
          _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_7);
          _tmpFMMessage.setInsertedAt(_tmpInsertedAt);
          final Date _tmpUpdatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_8);
          _tmpFMMessage.setUpdatedAt(_tmpUpdatedAt);
          final int _tmpValidFor;
          _tmpValidFor = _cursor.getInt(_cursorIndexOfValidFor);
          _tmpFMMessage.setValidFor(_tmpValidFor);
          final Date _tmpReadBeginTs;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfReadBeginTs)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfReadBeginTs);
          }
          _tmpReadBeginTs = __dateTypeConverter.toDate(_tmp_9);
          _tmpFMMessage.setReadBeginTs(_tmpReadBeginTs);
          final FMMessageSenderType _tmpSenderType;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfSenderType);
          _tmpSenderType = __fMMessageSenderTypeConverter.convert(_tmp_10);
          _tmpFMMessage.setSenderType(_tmpSenderType);
        }  else  {
          _tmpFMMessage = null;
        }
        ArrayList<FMAttachment> _tmpAttachmentsCollection = null;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
        _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_1);
        if (_tmpAttachmentsCollection == null) {
          _tmpAttachmentsCollection = new ArrayList<FMAttachment>();
        }
        // The message, or null when every column was NULL, is paired with its attachment list,
        // which is never null.
        _result = new FMMessageWithAttachments(_tmpFMMessage,_tmpAttachmentsCollection);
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
   * Counts all room rows; an empty table gives 0.
   */
  @Override
  public int getTotalRoomsCount() {
    final String _sql = "select count(*) from FMRoomObject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always returns exactly one row, so this branch is always taken;
      // the else keeps the result defined anyway.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rooms of one domain; a null domainId matches no row and gives 0.
   */
  @Override
  public int getTotalDomainRoomsCount(final String domainId) {
    final String _sql = "select count(*) from FMRoomObject where domainId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the sum of all room badges; for example, badges 2, 0 and 5 give 7. With no rooms, SQL
   * sum returns NULL, so the LiveData value is null, not 0.
   */
  @Override
  public LiveData<Integer> getTotalBadgeCount() {
    final String _sql = "select sum(badge) from FMRoomObject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMRoomObject"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // getInt cannot show NULL, so isNull is checked first to pass the empty-table case
            // through as null.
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
        _statement.release();
      }
    });
  }

  /**
   * Same badge sum limited to one domain. A domain with no rooms, or a null domainId, gives a null
   * value.
   */
  @Override
  public LiveData<Integer> getTotalBadgeCountForDomain(final String domainId) {
    final String _sql = "select sum(badge) from FMRoomObject where domainId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domainId);
    }
    // Invalidation covers the whole room table, so a badge change in any domain re-runs this sum.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMRoomObject"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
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
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with the attachments linked to that messageId through
   * JoinMessageAttachment. Both getLastMessageForRoom overloads call it after collecting their
   * keys. It appends into the caller's list objects and returns nothing.
   */
  private void __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(
      final ArrayMap<String, ArrayList<FMAttachment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, so an IN clause with no placeholders is
    // never produced.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks so each query stays within the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The inner map holds one chunk. For instance, if the limit is 999, 2,500 keys are fetched
      // as chunks of 999, 999 and 502.
      ArrayMap<String, ArrayList<FMAttachment>> _tmpInnerMap = new ArrayMap<String, ArrayList<FMAttachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Each value copied into the chunk is the caller's own list object, so attachments the
        // recursive call adds land directly in the original map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call sees a map no larger than the limit and so takes the single-query
          // path below.
          __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FMAttachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk; with an exact multiple of the limit, _tmpIndex is 0
      // here and nothing more is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipFMAttachmentAscomIxvobexMessengerSdkRepositoryModelsEntitiesFMAttachment(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the ten attachment columns by alias followed by _junction.messageId, so the
    // messageId sits at index 10, after positions 0 to 9. Only attachments that have a link row
    // for a requested message come back.
    _stringBuilder.append("SELECT `FMAttachment`.`attachmentId` AS `attachmentId`,`FMAttachment`.`body` AS `body`,`FMAttachment`.`attachmentType` AS `attachmentType`,`FMAttachment`.`deleted` AS `deleted`,`FMAttachment`.`insertedAt` AS `insertedAt`,`FMAttachment`.`updatedAt` AS `updatedAt`,`FMAttachment`.`thumbnailUuid` AS `thumbnailUuid`,`FMAttachment`.`originalUuid` AS `originalUuid`,`FMAttachment`.`domainId` AS `domainId`,`FMAttachment`.`metadata` AS `metadata`,_junction.`messageId` FROM `JoinMessageAttachment` AS _junction INNER JOIN `FMAttachment` ON (_junction.`attachmentId` = `FMAttachment`.`attachmentId`) WHERE _junction.`messageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key; three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the IN list is the only place with
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder; order makes no difference to an IN
    // test.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is read once and closed in finally; this query is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.messageId
      final int _itemKeyIndex = 10;
      // getColumnIndex returns -1 instead of throwing when a column is missing, so each setter
      // below runs only for columns that exist.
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
      // Each row is one link. Its messageId selects the target list, and rows whose key is not in
      // the map are skipped. An attachment linked to two requested messages is added to both lists
      // as separate objects.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FMAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FMAttachment _item_1;
          // Each attachment is built with the no-argument constructor and filled through setters,
          // like the message in the last-message reads.
          _item_1 = new FMAttachment();
          if (_cursorIndexOfAttachmentId != -1) {
            _item_1.setAttachmentId(_cursor.getString(_cursorIndexOfAttachmentId));
          }
          if (_cursorIndexOfBody != -1) {
            _item_1.setBody(_cursor.getString(_cursorIndexOfBody));
          }
          if (_cursorIndexOfAttachmentType != -1) {
            _item_1.setAttachmentType(_cursor.getString(_cursorIndexOfAttachmentType));
          }
          if (_cursorIndexOfDeleted != -1) {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero value for deleted is read as true, matching the 1 or 0 written by the
            // attachment adapter.
            _item_1.setDeleted(_tmp != 0);
          }
          if (_cursorIndexOfInsertedAt != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _item_1.setInsertedAt(__dateTypeConverter.toDate(_tmp_1));
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(__dateTypeConverter.toDate(_tmp_2));
          }
          if (_cursorIndexOfThumbnailUuid != -1) {
            _item_1.setThumbnailUuid(_cursor.getString(_cursorIndexOfThumbnailUuid));
          }
          if (_cursorIndexOfOriginalUuid != -1) {
            _item_1.setOriginalUuid(_cursor.getString(_cursorIndexOfOriginalUuid));
          }
          if (_cursorIndexOfDomainId != -1) {
            _item_1.setDomainId(_cursor.getString(_cursorIndexOfDomainId));
          }
          if (_cursorIndexOfMetadata != -1) {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
            _item_1.setMetadata(__jsonPrimitiveConverter.stringToList(_tmp_3));
          }
          // Attachments are appended in cursor order; with no ORDER BY in the query, their order
          // within a list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Finds a room of the given type in which someone other than the local user has the given
   * identifier, or null. With no ORDER BY, the first matching row SQLite reaches is the one
   * returned.
   */
  @Override
  public FMRoomObject getRSingleRoomForParticipant(final String identifier, final FMRoomType type) {
    // The join keeps only room columns through r.*, so the same column names as the other room
    // reads apply; isMe = 0 excludes the local user's own participant rows.
    final String _sql = "select r.* from FMParticipant p join FMRoomObject r on p.roomId = r.roomId where r.type = ? and p.identifier = ? and p.isMe = 0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type is encoded first because it fills the first placeholder, r.type = ?; the identifier
    // fills the second.
    final String _tmp = __roomTypeConverter.convert(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null identifier binds NULL, and p.identifier = NULL matches nothing, so the result is
    // null.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    __db.assertNotSuspendingTransaction();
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
      if(_cursor.moveToFirst()) {
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Date _tmpInsertedAt;
        // Temporaries start at _tmp_1 here because _tmp already holds the encoded type argument;
        // each column decodes exactly as in the other room reads.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
        }
        _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_1);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_2);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCustomType;
        _tmpCustomType = _cursor.getString(_cursorIndexOfCustomType);
        final FMRoomType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __roomTypeConverter.convert(_tmp_3);
        final FMRoomCreationStatus _tmpStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomCreationStatusConverter.convert(_tmp_4);
        final FMRoomAccessType _tmpAccessType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAccessType);
        _tmpAccessType = __accessTypeConverter.convert(_tmp_5);
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final List<FMParticipant> _tmpParticipants;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfParticipants);
        _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_6);
        final List<FMMessage> _tmpMessages;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMessages);
        _tmpMessages = __fMMessagesConverter.stringToList(_tmp_7);
        final FMMessage _tmpLastMessage;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLastMessage);
        _tmpLastMessage = __fMMessageConverter.convert(_tmp_8);
        final Date _tmpLastMessageInsertedAt;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLastMessageInsertedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageInsertedAt);
        }
        _tmpLastMessageInsertedAt = __dateTypeConverter.toDate(_tmp_9);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final FMParticipantRole _tmpRole;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfRole);
        _tmpRole = __roleConverter.convert(_tmp_10);
        final FMRoomState _tmpState;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __roomStateConverter.convert(_tmp_11);
        final JsonPrimitive _tmpMetadata;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_12);
        final boolean _tmpIsDistinct;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDistinct);
        _tmpIsDistinct = _tmp_13 != 0;
        // The constructor receives its 20 values in the same positional order as every other room
        // read.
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

  /**
   * LiveData form of the participant-to-room lookup, bound once with the same type and identifier
   * rules.
   */
  @Override
  public LiveData<FMRoomObject> getRSingleRoomForParticipantLiveData(final String identifier,
      final FMRoomType type) {
    final String _sql = "select r.* from FMParticipant p join FMRoomObject r on p.roomId = r.roomId where r.type = ? and p.identifier = ? and p.isMe = 0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomTypeConverter.convert(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // Watches both FMParticipant and FMRoomObject, because a new participant row or a change to a
    // room's type can each change which room, if any, matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMParticipant","FMRoomObject"}, false, new Callable<FMRoomObject>() {
      @Override
      public FMRoomObject call() {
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
          // It emits null while no room matches, and the room itself once a write to either table
          // creates a match.
          if(_cursor.moveToFirst()) {
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final Date _tmpInsertedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
            }
            _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_2);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCustomType;
            _tmpCustomType = _cursor.getString(_cursorIndexOfCustomType);
            final FMRoomType _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __roomTypeConverter.convert(_tmp_3);
            final FMRoomCreationStatus _tmpStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __roomCreationStatusConverter.convert(_tmp_4);
            final FMRoomAccessType _tmpAccessType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessType);
            _tmpAccessType = __accessTypeConverter.convert(_tmp_5);
            final int _tmpBadge;
            _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            final List<FMParticipant> _tmpParticipants;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfParticipants);
            _tmpParticipants = __fMParticipantsConverter.stringToList(_tmp_6);
            final List<FMMessage> _tmpMessages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMessages);
            _tmpMessages = __fMMessagesConverter.stringToList(_tmp_7);
            final FMMessage _tmpLastMessage;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfLastMessage);
            _tmpLastMessage = __fMMessageConverter.convert(_tmp_8);
            final Date _tmpLastMessageInsertedAt;
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLastMessageInsertedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageInsertedAt);
            }
            _tmpLastMessageInsertedAt = __dateTypeConverter.toDate(_tmp_9);
            final String _tmpDomainId;
            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            final String _tmpOwnerId;
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            final FMParticipantRole _tmpRole;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfRole);
            _tmpRole = __roleConverter.convert(_tmp_10);
            final FMRoomState _tmpState;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __roomStateConverter.convert(_tmp_11);
            final JsonPrimitive _tmpMetadata;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfMetadata);
            _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_12);
            final boolean _tmpIsDistinct;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDistinct);
            _tmpIsDistinct = _tmp_13 != 0;
            _result = new FMRoomObject(_tmpRoomId,_tmpInsertedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpCustomType,_tmpType,_tmpStatus,_tmpAccessType,_tmpBadge,_tmpParticipants,_tmpMessages,_tmpLastMessage,_tmpLastMessageInsertedAt,_tmpDomainId,_tmpOwnerId,_tmpRole,_tmpState,_tmpMetadata,_tmpIsDistinct);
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
        // Returns the pooled two-argument query when this LiveData's callable is collected.
        _statement.release();
      }
    });
  }
}
//@formatter:on
