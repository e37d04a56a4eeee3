/*
 * Implements the user store on a Room database whose FMUser table has the columns userId,
 * nickname, domainId and metadata. Writes go through an INSERT OR REPLACE adapter or a shared
 * delete statement, each inside a transaction. The relation methods open an outer transaction and
 * hand over to FMUserDao.DefaultImpls, which calls back into addUser. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments from position 1, resolve column indexes by name and build FMUser
 * objects, turning metadata text into a JsonPrimitive with the shared converter. One-shot reads
 * release their statement at once, while LiveData reads keep it for reruns whenever the FMUser
 * table changes.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.db.converter.JsonPrimitiveConverter;
import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FMUserDao_Impl implements FMUserDao {
  // Database that every statement, cursor and transaction in this class runs against.
  public final RoomDatabase __db;

  // Upsert adapter: a row that conflicts with the new one is replaced instead of making the insert
  // fail.
  public final EntityInsertionAdapter<FMUser> __insertionAdapterOfFMUser;

  // One converter instance serves both directions, listToString on insert and stringToList on
  // every read, so metadata is read back through the same mapping that wrote it.
  public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

  // Compiled once and reused; deleteUsers releases it after each use so a later call can acquire
  // it again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  public FMUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFMUser = new EntityInsertionAdapter<FMUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FMUser` (`userId`,`nickname`,`domainId`,`metadata`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FMUser value) {
        // Positions 1 to 4 follow the column order in the INSERT text. A null field is bound as
        // SQL NULL rather than skipped, so replacing an existing row also clears that column.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomainId());
        }
        // Metadata is stored as the converter's text form, or NULL when the converter gives null.
        final String _tmp = __jsonPrimitiveConverter.listToString(value.getMetadata());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No where clause, so every FMUser row is removed.
        final String _query = "delete from FMUser";
        return _query;
      }
    };
  }

  @Override
  public void addUser(final FMUser user) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFMUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addUserWithRelations(final FMUser user) {
    // addUser's own transaction nests inside this one, so the insert commits only when this outer
    // transaction ends successfully.
    __db.beginTransaction();
    try {
      FMUserDao.DefaultImpls.addUserWithRelations(FMUserDao_Impl.this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addUsersWithRelations(final List<FMUser> users) {
    // One transaction covers the whole list. If any user's insert throws, none of the users in
    // this call are kept, and 100 users are committed once rather than 100 times.
    __db.beginTransaction();
    try {
      FMUserDao.DefaultImpls.addUsersWithRelations(FMUserDao_Impl.this, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsers.release(_stmt);
    }
  }

  @Override
  public List<FMUser> getFMDomainUsersByPage(final int limit, final int offset,
      final String domainId) {
    // There is no order by clause, so which rows form a page follows SQLite's row order. For
    // example, limit 20 with offset 40 skips 40 matching rows and returns up to the next 20.
    final String _sql = "select * from FMUser where domainId = ? limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null domainId binds NULL, and domainId = NULL is never true in SQL, so the result is then
    // an empty list.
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
    // Runs on the calling thread. Cursor and pooled statement are both released in finally, even
    // if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; getColumnIndexOrThrow throws if a
      // column is absent rather than reading a wrong position.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      // Capacity comes from the row count so the list does not grow while filling; no matches
      // gives an empty list, never null.
      final List<FMUser> _result = new ArrayList<FMUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FMUser _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final JsonPrimitive _tmpMetadata;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
        _item = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FMUser getFMUserByUuid(final String uuid) {
    // At most one row is read; no match, including a null uuid, returns null.
    final String _sql = "select * from FMUser where userId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final FMUser _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final JsonPrimitive _tmpMetadata;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
        _result = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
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
  public LiveData<FMUserHolder> getFMUserByUuidLiveData(final String uuid) {
    final String _sql = "select * from FMUser where userId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Room reruns the callable whenever the FMUser table is invalidated; the false flag means a
    // run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMUser"}, false, new Callable<FMUserHolder>() {
      @Override
      public FMUserHolder call() throws Exception {
        // Every rerun queries the same bound statement, so the uuid captured at call time stays
        // fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final FMUserHolder _result;
          // With no matching row the emitted value is null itself rather than a holder; any
          // matching row yields an FMUserHolder.
          if(_cursor.moveToFirst()) {
            // a row with only null columns yields a holder without a user
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfDomainId) && _cursor.isNull(_cursorIndexOfMetadata)) {
              _result = new FMUserHolder(null);
              return _result;
            }
            final FMUser _tmpData;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpDomainId;
            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            final JsonPrimitive _tmpMetadata;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMetadata);
            _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
            _tmpData = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
            _result = new FMUserHolder(_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired across reruns and returns to the pool only when this callable
      // is finalized, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FMUser>> getFMUsers() {
    // Unfiltered and unpaged: each change to FMUser reloads and maps the whole table.
    final String _sql = "select * from FMUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMUser"}, false, new Callable<List<FMUser>>() {
      @Override
      public List<FMUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final List<FMUser> _result = new ArrayList<FMUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FMUser _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpDomainId;
            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            final JsonPrimitive _tmpMetadata;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMetadata);
            _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
            _item = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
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

  @Override
  public List<FMUser> getFMUsersByPage(final int limit, final int offset) {
    // Same paging as getFMDomainUsersByPage, but over all users, with limit at position 1 and
    // offset at position 2.
    final String _sql = "select * from FMUser limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final List<FMUser> _result = new ArrayList<FMUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FMUser _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final JsonPrimitive _tmpMetadata;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetadata);
        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp);
        _item = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FMUser>> getFMUsersByUuidsLiveData(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from FMUser where userId in (");
    // One placeholder per uuid: for three ids the text ends with in (?,?,?), and arguments 1 to 3
    // are bound in list order.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens now, before the LiveData exists, so later changes to the uuids list do not
    // alter the query; null entries bind NULL and match no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"FMUser"}, false, new Callable<List<FMUser>>() {
      @Override
      public List<FMUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          // Rows come back in SQLite's order, not the order of uuids. A uuid with no stored user
          // has no entry, and repeating a uuid in the list does not repeat its row.
          final List<FMUser> _result = new ArrayList<FMUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FMUser _item_1;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpDomainId;
            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            final JsonPrimitive _tmpMetadata;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
            _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_1);
            _item_1 = new FMUser(_tmpUserId,_tmpNickname,_tmpDomainId,_tmpMetadata);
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

  @Override
  public int getTotalDomainUsersCount(final String domainId) {
    // count(*) without group by returns exactly one row, so the value comes from getInt(0); a null
    // domainId binds NULL and counts 0.
    final String _sql = "select count(*) from FMUser where domainId = ?";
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

  @Override
  public int getTotalUsersCount() {
    // Counts the same rows getFMUsersByPage pages through; for example, 45 users with limit 20
    // need offsets 0, 20 and 40.
    final String _sql = "select count(*) from FMUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
}
