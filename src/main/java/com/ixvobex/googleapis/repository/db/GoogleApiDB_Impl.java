/*
 * Implements GoogleApiDB on Room's runtime. createOpenHelper wires a RoomOpenHelper callback that
 * creates, drops, opens and validates the single WebImage table, then passes it to the
 * configuration's open-helper factory. On open, the callback stores the connection in the
 * inherited database field and starts the invalidation tracker that createInvalidationTracker
 * builds over WebImage. Only after that does it run the registered RoomDatabase callbacks.
 * clearAllTables empties WebImage, and getWebImageDao builds one WebImageDao_Impl on first
 * request. The static accessors at the end are how the anonymous callback reads the inherited
 * callback list and sets the database field.
 */
package com.ixvobex.googleapis.repository.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CacheConfig;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.WebImageDao;
import unnamed.WebImageDao_Impl;

public final class GoogleApiDB_Impl extends GoogleApiDB {
   public volatile WebImageDao _webImageDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Schema version 1. The first hash after the callback must equal the identity_hash that
      // createAllTables stores in room_master_table, which is how Room matches an existing
      // database to this schema.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Callback(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `WebImage` (`id` INTEGER, `image_url` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed row id 42 with INSERT OR REPLACE keeps a single master row, so running
            // creation again overwrites the hash instead of adding rows.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43d17cfa859a9f01dc81f85f769a6dc4')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only WebImage is dropped. room_master_table stays for createAllTables to overwrite.
            _db.execSQL("DROP TABLE IF EXISTS `WebImage`");
         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            // Every list accessor returns the same mCallbacks, so this null check guards the size
            // and get calls. The size is read once, so callbacks appended during the loop are not
            // run.
            if (GoogleApiDB_Impl.getCreateCallbackList(GoogleApiDB_Impl.this) != null) {
               int _size = GoogleApiDB_Impl.getCreateCallbacks(GoogleApiDB_Impl.this).size();
               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)GoogleApiDB_Impl.getCreateCallbackItems(GoogleApiDB_Impl.this).get(_i)).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The connection is stored and the tracker initialized before user callbacks run, so
            // an onOpen callback already finds a usable database and tracker.
            GoogleApiDB_Impl.setDatabase(GoogleApiDB_Impl.this, _db);
            GoogleApiDB_Impl.initInvalidationTracker(GoogleApiDB_Impl.this, _db);
            if (GoogleApiDB_Impl.getOpenCallbackList(GoogleApiDB_Impl.this) != null) {
               int _size = GoogleApiDB_Impl.getOpenCallbacks(GoogleApiDB_Impl.this).size();
               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)GoogleApiDB_Impl.getOpenCallbackItems(GoogleApiDB_Impl.this).get(_i)).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void validateMigration(SupportSQLiteDatabase _db) {
            // Expected WebImage shape: two columns, no foreign keys and no indices. The last
            // Column argument is 1 for the key column id and 0 for image_url, matching PRIMARY
            // KEY(`id`) in the CREATE statement.
            HashMap<String, CacheConfig.Column> _columnsWebImage = new HashMap(2);
            _columnsWebImage.put("id", new CacheConfig.Column("id", "INTEGER", false, 1));
            _columnsWebImage.put("image_url", new CacheConfig.Column("image_url", "TEXT", false, 0));
            HashSet<CacheConfig.ForeignKey> _foreignKeysWebImage = new HashSet(0);
            HashSet<CacheConfig.Index> _indicesWebImage = new HashSet(0);
            CacheConfig _infoWebImage = new CacheConfig("WebImage", _columnsWebImage, _foreignKeysWebImage, _indicesWebImage);
            CacheConfig _existingWebImage = CacheConfig.read(_db, "WebImage");
            // Any difference from the table read back aborts the open with both descriptions in
            // the message, for example when a migration left image_url missing.
            if (!_infoWebImage.equals(_existingWebImage)) {
               throw new IllegalStateException("Migration didn't properly handle WebImage(com.ixvobex.googleapis.repository.models.WebImage).\n Expected:\n" + _infoWebImage + "\n" + " Found:\n" + _existingWebImage);
            }
         }
      }, "43d17cfa859a9f01dc81f85f769a6dc4", "48a9e0d78e11c659931f9108ec878d02");
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // With no shadow tables and no views, WebImage is the only table whose changes are observed.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WebImage");
   }

   @Override
   public void clearAllTables() {
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `WebImage`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // This runs in finally, so the WAL checkpoint happens even if the delete failed. VACUUM
         // is skipped while an outer transaction is still open, because SQLite cannot vacuum
         // inside a transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public WebImageDao getWebImageDao() {
      // Double-checked locking: the volatile field lets later calls skip the lock. The second null
      // check inside the lock stops two racing threads from each creating a DAO.
      if (_webImageDao != null) {
         return _webImageDao;
      } else {
         synchronized(this) {
            if(_webImageDao == null) {
               _webImageDao = new WebImageDao_Impl(this);
            }
            return _webImageDao;
         }
      }
   }

   // Accessors used by the open helper callback to reach the database's internal state.
   public static List getCreateCallbackList(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }
   public static List getCreateCallbacks(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }
   public static List getCreateCallbackItems(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }
   public static List getOpenCallbackList(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }
   public static List getOpenCallbackItems(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }
   public static List getOpenCallbacks(GoogleApiDB_Impl db) {
      return db.mCallbacks;
   }

   public static void initInvalidationTracker(GoogleApiDB_Impl db, SupportSQLiteDatabase _db) {
      db.internalInitInvalidationTracker(_db);
   }

   public static SupportSQLiteDatabase setDatabase(GoogleApiDB_Impl db, SupportSQLiteDatabase _db) {
      db.mDatabase = _db;
      return _db;
   }
}
