/*
 * Stores and reads domain rows in the FMDomain SQLite table through Room. The constructor builds
 * an INSERT OR REPLACE adapter and a reusable delete-all statement over the shared RoomDatabase.
 * Reads map rows to FMDomain by column name, converting accessType between FMRoomAccessType and
 * String and metadata between JsonPrimitive and String. getFmDomains and getFmDomainLiveData
 * return LiveData that queries again on every FMDomain change. getFmDomain runs once on the
 * calling thread and yields null when no row matches.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType;
import com.ixvobex.messenger.sdk.repository.db.converter.AccessTypeConverter;
import com.ixvobex.messenger.sdk.repository.db.converter.JsonPrimitiveConverter;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FMDomainDao_Impl implements FMDomainDao {
    public final RoomDatabase __db;

    /**
     * Inserts with INSERT OR REPLACE, so a domain whose key clashes with a stored row replaces
     * that row.
     */
    public final EntityInsertionAdapter<FMDomain> __insertionAdapterOfFMDomain;

    /**
     * Converts both ways: from FMRoomAccessType to String when binding, and from String back when
     * reading, through the two convert overloads.
     */
    public final AccessTypeConverter __accessTypeConverter = new AccessTypeConverter();

    public final JsonPrimitiveConverter __jsonPrimitiveConverter = new JsonPrimitiveConverter();

    /**
     * One compiled statement, lent out by acquire and returned by release on every deleteDomains
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDomains;

    public FMDomainDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFMDomain = new EntityInsertionAdapter<FMDomain>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FMDomain` (`domainId`,`name`,`accessType`,`metadata`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FMDomain value) {
                if (value.getDomainId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDomainId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                // The access type is stored as the converter's String, and a null result becomes
                // SQL NULL.
                final String _tmp = __accessTypeConverter.convert(value.getAccessType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }

                final String _tmp_1 = __jsonPrimitiveConverter.listToString(value.getMetadata());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteDomains = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from FMDomain";
                return _query;
            }
        };
    }

    @Override
    public void addDomain(final FMDomain domain) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFMDomain.insert(domain);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addDomainWithRelations(final FMDomain domain) {
        // The DefaultImpls body runs inside this transaction and is marked successful only if it
        // returns without throwing.
        __db.beginTransaction();
        try {
            FMDomainDao.DefaultImpls.addDomainWithRelations(this, domain);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addDomainsWithRelations(final List<FMDomain> domains) {
        // One transaction spans the whole list, so an exception on any domain rolls back every
        // domain already written by this call.
        __db.beginTransaction();
        try {
            FMDomainDao.DefaultImpls.addDomainsWithRelations(this, domains);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDomains() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDomains.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every domain row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDomains.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FMDomain>> getFmDomains() {
        final String _sql = "select * from FMDomain";
        // Kept for the LiveData's lifetime because the same query runs again on each change; it is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the FMDomain table is watched. Writes to other tables do not trigger a new query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FMDomain"}, false, new Callable<List<FMDomain>>() {
            @Override
            public List<FMDomain> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws instead of reading
                    // the wrong field.
                    final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final List<FMDomain> _result = new ArrayList<FMDomain>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FMDomain _item;
                        final String _tmpDomainId;
                        if (_cursor.isNull(_cursorIndexOfDomainId)) {
                            _tmpDomainId = null;
                        } else {
                            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final FMRoomAccessType _tmpAccessType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAccessType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAccessType);
                        }
                        // A NULL column reaches the converter as null, and the converter decides
                        // the resulting access type.
                        _tmpAccessType = __accessTypeConverter.convert(_tmp);
                        final JsonPrimitive _tmpMetadata;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
                        }
                        // The stored metadata string, or null, is turned back into a
                        // JsonPrimitive.
                        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_1);
                        _item = new FMDomain(_tmpDomainId,_tmpName,_tmpAccessType,_tmpMetadata);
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
    public FMDomain getFmDomain(final String domainId) {
        // limit 1 stops after the first match, so at most one domain is built.
        final String _sql = "select * from FMDomain where domainId = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and "domainId = NULL" matches no row in SQL, so the result is
        // null.
        if (domainId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainId);
        }
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the caller's thread, unlike the LiveData variants.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final FMDomain _result;
            // moveToFirst is false when no row matched, which selects the null branch below.
            if(_cursor.moveToFirst()) {
                final String _tmpDomainId;
                if (_cursor.isNull(_cursorIndexOfDomainId)) {
                    _tmpDomainId = null;
                } else {
                    _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final FMRoomAccessType _tmpAccessType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAccessType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAccessType);
                }
                _tmpAccessType = __accessTypeConverter.convert(_tmp);
                final JsonPrimitive _tmpMetadata;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMetadata)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
                }
                _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_1);
                _result = new FMDomain(_tmpDomainId,_tmpName,_tmpAccessType,_tmpMetadata);
            } else {
                // With no matching row, the method returns null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the statement released in finally, so both are freed even
            // when mapping throws.
            _statement.release();
        }
    }

    @Override
    public LiveData<FMDomain> getFmDomainLiveData(final String domainId) {
        final String _sql = "select * from FMDomain where domainId = ? limit 1";
        // The id is bound once here. Every run triggered by an FMDomain change queries the same
        // id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (domainId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainId);
        }
        // Emits the single matching domain, or null when it is absent, each time the FMDomain
        // table changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FMDomain"}, false, new Callable<FMDomain>() {
            @Override
            public FMDomain call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final FMDomain _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpDomainId;
                        if (_cursor.isNull(_cursorIndexOfDomainId)) {
                            _tmpDomainId = null;
                        } else {
                            _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final FMRoomAccessType _tmpAccessType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAccessType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAccessType);
                        }
                        _tmpAccessType = __accessTypeConverter.convert(_tmp);
                        final JsonPrimitive _tmpMetadata;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMetadata)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
                        }
                        _tmpMetadata = __jsonPrimitiveConverter.stringToList(_tmp_1);
                        _result = new FMDomain(_tmpDomainId,_tmpName,_tmpAccessType,_tmpMetadata);
                    } else {
                        // The LiveData emits null while no domain with this id exists, and emits
                        // the row once it appears.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released here rather than after each run, because every
                // invalidation reuses it.
                _statement.release();
            }
        });
    }
}
