/*
 * Stores and loads Attachment rows through a Room database. On the way in, each field becomes a
 * column value through a matching converter, and on the way out the same converter turns it back
 * into an object field. Writes go three ways: an INSERT OR REPLACE adapter for one object, two
 * reusable one-parameter delete statements, or four bulk methods that open a transaction and pass
 * this DAO and a list to static helpers on AttachmentDao.AttachmentCleanup. Reads either fetch one
 * row by uuid or join JoinChannelAttachment to Attachment for one channel and fixed attachmentType
 * strings. Each read returns a list at once or a LiveData that re-runs its query when a watched
 * table changes. Every method shares the converter instances and prepared statements built once
 * per DAO, so the bind path and all read paths use the same objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.models.Attachment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AttachmentDao against the RoomDatabase passed to the constructor; the annotation
 * silences unchecked and deprecation warnings for the Room calls below. One instance holds all
 * converters and prepared statements, so its methods can be called repeatedly without rebuilding
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDaoImpl implements AttachmentDao {
  // Database every method runs against. Its transaction calls and invalidation tracker link the
  // write methods to the LiveData readers, which re-query after a write touches a table they
  // watch.
  public final RoomDatabase __db;
  
  // Binds one Attachment per call into the INSERT OR REPLACE statement; in this class it is called
  // directly only from insert.
  public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;
  
  // Converts createdAt and updatedAt to nullable Long column values when binding and back into
  // dates when reading. When binding, a null Long result is stored as SQL NULL; when reading, a
  // NULL column is handed to toDate as null.
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();
  
  // Each remaining converter maps one Attachment field to the TEXT value of one column through
  // convert, called with the field value when binding and with the column string when reading,
  // always through this same instance.
  public final AttachmentCategoryConverter __attachmentCategoryConverter = new AttachmentCategoryConverter();
  
  // Writes the attachmentType column. The string it produces is what the readers' literal filters
  // 'link', 'file', 'location', 'image' and 'video' are compared against, so changing its output
  // changes which rows each channel query returns.
  public final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();
  
  // Handles attachmentState, bound at parameter 7 and read back from the column of the same name.
  public final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();
  
  // Handles attachmentMetaData at parameter 8; a null string from convert is stored as SQL NULL
  // rather than as text.
  public final AttachmentMetaDataConverter __attachmentMetaDataConverter = new AttachmentMetaDataConverter();
  
  // Handles qualities at parameter 9.
  public final AttachmentQualitiesConverter __attachmentQualitiesConverter = new AttachmentQualitiesConverter();
  
  // Handles parentObjectType at parameter 10; parentObjectUuid at parameter 11 is stored as plain
  // text with no converter.
  public final ParentObjectTypeConverter __parentObjectTypeConverter = new ParentObjectTypeConverter();
  
  // Handles parentObject, the twelfth and last parameter.
  public final ParentObjectConverter __parentObjectConverter = new ParentObjectConverter();
  
  // Reusable delete by uuid used by deleteFile; acquire and release must be paired so the
  // statement can be handed to the next caller.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;
  
  // Reusable delete of JoinChannelAttachment rows by attachmentUuid, used by deleteBlob; this
  // statement touches only the join table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteJoin;
  
  // Stores the database first, because the adapter and both shared statements are each constructed
  // with it.
  public AttachmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL from createQuery with bind, which must fill exactly the twelve
    // placeholders in the same column order.
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that would break a uniqueness constraint on Attachment delete
        // the conflicting row and insert this one, so re-inserting a conflicting object overwrites
        // it instead of failing. Placeholder n matches the n-th listed column, from uuid at 1 to
        // parentObject at 12.
        return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachment value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        final Long _tmp;
        // A date first goes through toTimestamp; its Long result is unboxed into bindLong only
        // after the null check, which would otherwise throw.
        _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final String _tmp_2;
        // Category and every later converted field are stored as TEXT: the converter's string goes
        // in as is, or NULL when convert returns null.
        _tmp_2 = __attachmentCategoryConverter.convert(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // url is copied directly into column 5 with no converter in between.
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        final String _tmp_3;
        _tmp_3 = __attachmentTypeConverter.convert(value.getAttachmentType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __attachmentStateConverter.convert(value.getAttachmentState());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __attachmentMetaDataConverter.convert(value.getAttachmentMetaData());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __attachmentQualitiesConverter.convert(value.getQualities());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __parentObjectTypeConverter.convert(value.getParentObjectType());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        // parentObjectUuid, like uuid and url, is stored verbatim and is separate from
        // parentObject at 12, which has its own converter, so the two are written independently.
        if (value.getParentObjectUuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentObjectUuid());
        }
        final String _tmp_8;
        _tmp_8 = __parentObjectConverter.convert(value.getParentObject());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null uuid the bound NULL makes uuid = NULL never true in SQL, so no row is
        // deleted.
        final String _query = "delete from Attachment where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJoin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every join row for the attachment, whatever its channel; an attachment linked to
        // three channels loses all three links in one execution.
        final String _query = "delete from JoinChannelAttachment where attachmentUuid = ?";
        return _query;
      }
    };
  }

  // Writes one Attachment in its own transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction in finally rolls the write back; when called inside an outer
  // transaction, this one nests into it.
  @Override
  public void insert(final Attachment attachment) {
    // Room guard that throws when this blocking call comes from a coroutine context inherited from
    // a suspending transaction but not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachment.insert(attachment);
      // Marks the work for commit. It sits last in the try block so that any exception before it
      // leaves the transaction uncommitted.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Runs AttachmentCleanup.deleteLocationAttachments with this DAO and the list inside one
  // transaction. Any statements the helper issues through this DAO on the calling thread join that
  // transaction, so they commit together when it returns or roll back together if it throws.
  @Override
  public void insertAll(final List<Attachment> dm) {
    __db.beginTransaction();
    try {
      // Passing AttachmentDaoImpl.this lets the helper call this DAO's interface methods while the
      // outer transaction is open; their own begin and end calls nest inside it.
      AttachmentDao.AttachmentCleanup.deleteLocationAttachments(AttachmentDaoImpl.this, dm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper as insertAll around AttachmentCleanup.deleteMediaAttachments: a normal return
  // commits the helper's work, and a throw propagates after endTransaction rolls it back.
  @Override
  public void updateAll(final List<Attachment> dm) {
    __db.beginTransaction();
    try {
      AttachmentDao.AttachmentCleanup.deleteMediaAttachments(AttachmentDaoImpl.this, dm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData that re-reads the row for the given uuid whenever the Attachment table is
  // invalidated, and emits null while no row matches. The bound query is made once here and reused
  // by every re-run, so it is released only in finalize, not after each call.
  @Override
  public LiveData<Attachment> getByUuid(final String uuid) {
    final String _sql = "select * from Attachment where uuid = ?";
    // Takes a pooled query sized for one bind argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and uuid = NULL matches nothing, so the LiveData then always
    // yields null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Only Attachment is watched, so changes to JoinChannelAttachment alone trigger no re-read.
    // The false argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Attachment"}, false, new Callable<Attachment>() {
      @Override
      public Attachment call() {
        // Runs once per recomputation, off the caller's thread, with no cursor copy and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, and a missing name throws rather than reading
          // a wrong index. A renamed column therefore has to change in the SQL, the bind order and
          // these lookups together.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
          final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
          final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
          final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
          final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
          final Attachment _result;
          // Only the first matching row is read, and when there is none the result is null.
          if(_cursor.moveToFirst()) {
            _result = new Attachment();
            final String _tmpUuid;
            // uuid is copied as read, so a NULL column leaves the field null.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final Long _tmp;
            // isNull is checked before getLong so that a NULL timestamp reaches toDate as null
            // instead of as a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
            // Text columns are read with getString and passed straight to the converter, so how
            // each converter treats a null string decides that field's value.
            _result.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            _result.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
            _result.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
            _result.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
            _result.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
            _result.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
            final String _tmpParentObjectUuid;
            _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
            _result.setParentObjectUuid(_tmpParentObjectUuid);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
            _result.setParentObject(__parentObjectConverter.convert(_tmp_8));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when a column lookup throws, while the
          // query itself stays alive for later runs.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when the callable is finalized, after which no re-run can
      // use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Hands the list to AttachmentCleanup.deleteFileAttachments inside a transaction, with the same
  // commit-on-return and roll-back-on-throw behaviour as the other bulk methods.
  @Override
  public void deleteAll(final List<Attachment> dm) {
    __db.beginTransaction();
    try {
      AttachmentDao.AttachmentCleanup.deleteFileAttachments(AttachmentDaoImpl.this, dm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the Attachment row whose uuid equals the argument. The shared statement is bound
  // before the transaction begins and released only after the transaction ends.
  @Override
  public void deleteFile(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Acquire gives the statement to this call until release; binding replaces any value left from
    // an earlier use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // Ending this transaction lets the invalidation tracker see the change, so LiveData readers
    // that watch Attachment re-query.
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is ignored; a uuid with no row
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  // Passes the list to AttachmentCleanup.deleteLinkAttachments inside a transaction; like the
  // other bulk methods it returns nothing and reports failure only through the exception the
  // helper throws.
  @Override
  public void removeAll(final List<Attachment> dm) {
    __db.beginTransaction();
    try {
      AttachmentDao.AttachmentCleanup.deleteLinkAttachments(AttachmentDaoImpl.this, dm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every JoinChannelAttachment row whose attachmentUuid equals the argument, with the
  // same bind, transaction and release order as deleteFile. Afterwards the channel queries below
  // no longer return that attachment for any channel, because they reach Attachment only through
  // the join.
  @Override
  public void deleteBlob(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoin.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJoin.release(_stmt);
    }
  }

  // Blocking read of one channel's attachments whose attachmentType is 'link', newest createdAt
  // first, each mapped to a new Attachment. Returns an empty list, never null, when nothing
  // matches or channelUuid is null.
  @Override
  public List<Attachment> getByParent(final String channelUuid) {
    // The inner join keeps only attachments linked to the channel. The channel and type tests sit
    // in the ON clause, which for an inner join filters the same way WHERE would. In SQLite ==
    // means =, and under DESC any rows with a NULL createdAt come last.
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'link' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    // Checked after binding and before the query, which is the blocking step.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
      final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
      final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
      final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
      final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
      final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
      // getCount sizes the list to the row count up front; 25 matching rows fill a list of
      // capacity 25 without regrowth.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      // Each row becomes a fresh Attachment filled through the same converters that bind used, so
      // a field reads back intact only when both directions of its converter agree.
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
        _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
        _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
        _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
        _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
        _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
        final String _tmpParentObjectUuid;
        _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
        _item.setParentObjectUuid(_tmpParentObjectUuid);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
        _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData methods, the query is released right after the single read, because
      // nothing runs it again.
      _statement.release();
    }
  }

  // LiveData of one channel's attachments whose attachmentType is 'file', newest first. It
  // re-queries whenever JoinChannelAttachment or Attachment changes, so linking, unlinking and
  // editing an attachment all refresh it.
  @Override
  public LiveData<List<Attachment>> observeByParent(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'file' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    // Both joined tables are watched, unlike in getByUuid; a change in either re-runs the callable
    // and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinChannelAttachment","Attachment"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
          final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
          final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
          final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
          final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
          // Each run builds a new list, so observers get a new list instance after every change
          // rather than an updated one.
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attachment _item;
            _item = new Attachment();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
            _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
            _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
            _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
            _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
            final String _tmpParentObjectUuid;
            _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
            _item.setParentObjectUuid(_tmpParentObjectUuid);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
            _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only at finalization, since every invalidation re-runs this same bound query.
        _statement.release();
      }
    });
  }

  // LiveData over the same join as observeByParent but filtered on attachmentType 'link', the rows
  // getByParent returns once; this one keeps re-querying after changes.
  @Override
  public LiveData<List<Attachment>> observeImages(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'link' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinChannelAttachment","Attachment"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
          final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
          final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
          final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
          final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attachment _item;
            _item = new Attachment();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
            _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
            _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
            _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
            _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
            final String _tmpParentObjectUuid;
            _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
            _item.setParentObjectUuid(_tmpParentObjectUuid);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
            _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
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

  // LiveData of the channel's 'location' attachments, newest first; getLocations runs the same SQL
  // once and blocks.
  @Override
  public LiveData<List<Attachment>> observeFiles(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'location' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinChannelAttachment","Attachment"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
          final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
          final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
          final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
          final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attachment _item;
            _item = new Attachment();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
            _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
            _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
            _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
            _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
            final String _tmpParentObjectUuid;
            _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
            _item.setParentObjectUuid(_tmpParentObjectUuid);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
            _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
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

  // Blocking counterpart of observeByParent: the same 'file' filter and order, read once on the
  // calling thread, with the query released before returning.
  @Override
  public List<Attachment> getImages(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'file' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
      final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
      final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
      final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
      final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
      final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
        _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
        _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
        _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
        _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
        _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
        final String _tmpParentObjectUuid;
        _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
        _item.setParentObjectUuid(_tmpParentObjectUuid);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
        _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the channel's attachments whose type is 'image' or 'video', merged into one list
  // ordered only by createdAt, so images and videos interleave by time.
  @Override
  public LiveData<List<Attachment>> observeLinks(final String channelUuid) {
    // The parentheses matter: without them the OR would bind more loosely than the ANDs, and every
    // 'video' attachment would join to every join row regardless of channel.
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and (a.attachmentType == 'image' or a.attachmentType =='video') order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"JoinChannelAttachment","Attachment"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
          final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
          final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
          final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
          final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
          final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attachment _item;
            _item = new Attachment();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
            _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
            _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
            _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
            _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
            _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
            final String _tmpParentObjectUuid;
            _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
            _item.setParentObjectUuid(_tmpParentObjectUuid);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
            _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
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

  // Blocking read with the same SQL as observeLinks. Example: linked rows of type 'image' with
  // createdAt 300, 'video' with 200 and 'file' with 100 yield the image, then the video, and no
  // file.
  @Override
  public List<Attachment> getLinks(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and (a.attachmentType == 'image' or a.attachmentType =='video') order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
      final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
      final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
      final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
      final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
      final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
        _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
        _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
        _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
        _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
        _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
        final String _tmpParentObjectUuid;
        _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
        _item.setParentObjectUuid(_tmpParentObjectUuid);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
        _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the channel's 'location' attachments with the same SQL as observeFiles; with
  // a null channelUuid the test channelUuid = NULL fails for every row, so the list is empty.
  @Override
  public List<Attachment> getLocations(final String channelUuid) {
    final String _sql = "select * from JoinChannelAttachment jca join Attachment a on jca.attachmentUuid = a.uuid and jca.channelUuid =? and a.attachmentType == 'location' order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentState");
      final int _cursorIndexOfAttachmentMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentMetaData");
      final int _cursorIndexOfQualities = CursorUtil.getColumnIndexOrThrow(_cursor, "qualities");
      final int _cursorIndexOfParentObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectType");
      final int _cursorIndexOfParentObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectUuid");
      final int _cursorIndexOfParentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObject");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(__attachmentCategoryConverter.convert(_tmp_2));
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAttachmentType);
        _item.setAttachmentType(__attachmentTypeConverter.convert(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachmentState);
        _item.setAttachmentState(__attachmentStateConverter.convert(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAttachmentMetaData);
        _item.setAttachmentMetaData(__attachmentMetaDataConverter.convert(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfQualities);
        _item.setQualities(__attachmentQualitiesConverter.convert(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfParentObjectType);
        _item.setParentObjectType(__parentObjectTypeConverter.convert(_tmp_7));
        final String _tmpParentObjectUuid;
        _tmpParentObjectUuid = _cursor.getString(_cursorIndexOfParentObjectUuid);
        _item.setParentObjectUuid(_tmpParentObjectUuid);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfParentObject);
        _item.setParentObject(__parentObjectConverter.convert(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to Room in finally, after the cursor is closed, so a failing
      // column lookup still returns it.
      _statement.release();
    }
  }
}
