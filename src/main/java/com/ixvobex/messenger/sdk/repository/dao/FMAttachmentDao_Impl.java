/*
 * Room-backed implementation that writes attachments and attachment-to-message link rows and reads
 * every attachment back. The constructor builds one insertion adapter per table. Each adapter
 * binds an object's fields to the numbered parameters of an INSERT OR REPLACE, using the shared
 * DateTypeConverter for dates and JsonPrimitiveConverter for metadata; the read path applies the
 * reverse conversions. Every add runs inside a transaction. The WithRelations methods open an
 * outer transaction, then forward through DefaultImpls to the plain add, which nests its own
 * transaction.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import com.ixvobex.messenger.sdk.repository.db.converter.DateTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.JsonPrimitiveConverter;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;

public final class FMAttachmentDao_Impl implements FMAttachmentDao {
  /**
   * Database handle shared by both adapters, the transactions and the query; it is set once in the
   * constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FMAttachment> __insertionAdapterOfFMAttachment;

  public final EntityInsertionAdapter<JoinMessageAttachment> __insertionAdapterOfJoinMessageAttachment;

  
  /**
   * The converters are per-instance fields, so the same objects serve binding in the adapters and
   * reading in getFMAttachments.
   */
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
  
  public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

  public FMAttachmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFMAttachment = new EntityInsertionAdapter<FMAttachment>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, an insert that hits a uniqueness or primary key conflict deletes
        // the old row and writes this one instead of failing. The column order here fixes the
        // parameter indexes 1 to 10 used in bind.
        return "INSERT OR REPLACE INTO `FMAttachment` (`attachmentId`,`body`,`attachmentType`,`deleted`,`insertedAt`,`updatedAt`,`thumbnailUuid`,`originalUuid`,`domainId`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMAttachment value) {
        // Each nullable string is bound with bindNull when absent, so the column stores SQL NULL;
        // the same pattern repeats for every string column.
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
        final int _tmp;
        // The boolean is stored as an integer (true becomes 1, false becomes 0); reading treats
        // any nonzero value as true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        // Dates are stored as Long timestamps from toTimestamp; when the converter yields null,
        // the column gets NULL.
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getInsertedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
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
        final String _tmp_3;
        // Metadata is serialized to a string by listToString; a null result stores NULL in column
        // 10.
        _tmp_3 = __jsonPrimitiveConverter.listToString(value.getMetadata());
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
        // Link row tying an attachment to a message; on a key conflict the existing link row is
        // replaced rather than the insert failing.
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
  }

  @Override
  public void addAttachment(final FMAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMAttachment.insert(attachment);
      // Success is marked only after insert returns. If insert throws, endTransaction in finally
      // runs without it and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAttachmentWithRelations(final FMAttachment attachment) {
    // There is no assertNotSuspendingTransaction here. The forwarded addAttachment performs that
    // check and opens a transaction nested in this one, so the outer transaction decides the
    // commit.
    __db.beginTransaction();
    try {
      // Passing this dao makes DefaultImpls call back into addAttachment above.
      FMAttachmentDao.DefaultImpls.addAttachmentWithRelations(FMAttachmentDao_Impl.this, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addJoinMessageAttachment(final JoinMessageAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMessageAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addJoinMessageAttachmentWithRelations(final JoinMessageAttachment attachment) {
    // Same outer-transaction pattern as addAttachmentWithRelations, forwarding to
    // addJoinMessageAttachment.
    __db.beginTransaction();
    try {
      FMAttachmentDao.DefaultImpls.addJoinMessageAttachmentWithRelations(FMAttachmentDao_Impl.this, attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FMAttachment> getFMAttachments() {
    // Newest insertedAt comes first. SQLite sorts NULL below every value, so rows without
    // insertedAt come last in descending order.
    final String _sql = "select * from FMAttachment order by insertedAt desc";
    // Zero bind arguments because the SQL has no placeholders; the pooled statement and the cursor
    // are both freed in finally, even when a column lookup or conversion throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow throws if
      // the result lacks a column, for example metadata.
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfThumbnailUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUuid");
      final int _cursorIndexOfOriginalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUuid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      // Capacity is the row count; an empty table yields an empty list, never null.
      final List<FMAttachment> _result = new ArrayList<FMAttachment>(_cursor.getCount());
      
      while (_cursor.moveToNext()) {
        final FMAttachment _item;
        _item = new FMAttachment();
        final String _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
        _item.setAttachmentId(_tmpAttachmentId);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final String _tmpAttachmentType;
        _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
        _item.setAttachmentType(_tmpAttachmentType);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final Date _tmpInsertedAt;
        final Long _tmp_1;
        // isNull is checked first because getLong cannot signal NULL; this keeps a missing
        // timestamp as a null Long for toDate instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfInsertedAt);
        }
        _tmpInsertedAt = __dateTypeConverter.toDate(_tmp_1);
        _item.setInsertedAt(_tmpInsertedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_2);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpThumbnailUuid;
        _tmpThumbnailUuid = _cursor.getString(_cursorIndexOfThumbnailUuid);
        _item.setThumbnailUuid(_tmpThumbnailUuid);
        final String _tmpOriginalUuid;
        _tmpOriginalUuid = _cursor.getString(_cursorIndexOfOriginalUuid);
        _item.setOriginalUuid(_tmpOriginalUuid);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        _item.setDomainId(_tmpDomainId);
        final JsonPrimitive _tmpMetadata;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        // The stored string is passed to stringToList without a NULL check, unlike the date
        // columns.
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_3);
        _item.setMetadata(_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
