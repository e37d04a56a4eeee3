/*
 * The concrete Room database for the logs store. createOpenHelper gives a RoomOpenHelper delegate,
 * which creates, drops, opens and validates the single Log table, to the configured SQLite helper
 * factory. On open, the delegate stores the database and starts the invalidation tracker, which
 * watches Log, before any callback runs. clearAllTables empties Log off the main thread, and
 * logDao lazily builds one LogDao_Impl that all callers share.
 */
package com.l4b.app.repository.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.LogDao;
import unnamed.LogDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;

public final class LogDatabase_Impl extends LogDatabase {
    /**
     * Volatile, so that the unsynchronized first read in logDao sees a fully built instance
     * published by another thread.
     */
    public volatile LogDao _logDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The schema version is 5. The first hash passed to RoomOpenHelper is the same string that
        // createAllTables writes into room_master_table, and the two must stay identical.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportDatabase) {
                // Every column is nullable, including the primary key id, and onValidateSchema
                // expects exactly this shape.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Log` (`id` INTEGER, `createdAt` TEXT, `priority` INTEGER, `tag` TEXT, `message` TEXT, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '059d83d79cf4d037f7a908fb09be9a4f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `Log`");
                // After the table is dropped, each registered callback receives
                // onDestructiveMigration.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportDatabase) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(supportDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportDatabase) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so both see an open database.
                mDatabase = supportDatabase;
                internalInitInvalidationTracker(supportDatabase);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Drops any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportDatabase) {

            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                // The expected columns mirror createAllTables: notNull is false for each, and only
                // id has primary-key position 1. Any difference from what TableInfo.read finds,
                // such as a renamed column, gives an invalid result whose message holds both
                // schemas.
                HashMap hashMap = new HashMap(5);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                hashMap.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
                hashMap.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                TableInfo tableSchema = new TableInfo("Log", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportDatabase, "Log");
                if (tableSchema.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Log(com.l4b.app.repository.models.Log).\n Expected:\n" + tableSchema + "\n Found:\n" + read);
            }
        }, "059d83d79cf4d037f7a908fb09be9a4f", "846599fc9fe9870911e66ec5122af848");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, and only Log is tracked for change
        // notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Log");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. The delete runs inside a transaction.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Log`");
            super.setTransactionSuccessful();
        } finally {
            // Once the transaction ends, a full WAL checkpoint runs. VACUUM follows only when no
            // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogDao logDao() {
        LogDao logDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // recheck inside synchronized means only one LogDao_Impl is ever created.
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDao_Impl(this);
            }
            logDao = this._logDao;
        }
        return logDao;
    }
}
