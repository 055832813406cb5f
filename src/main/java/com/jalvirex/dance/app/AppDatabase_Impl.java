/*
 * Implements the Room database for the single DownloadModel table. createOpenHelper builds a
 * SupportSQLiteOpenHelper whose callback creates, drops, validates and opens the schema, and
 * createInvalidationTracker watches that one table. downloadDao lazily creates one shared
 * DownloadDaoImpl. Room's base class drives these hooks, and onOpen stores the opened database in
 * mDatabase and starts invalidation tracking before user callbacks run. clearAllTables empties the
 * table inside a transaction and compacts the file afterwards. The identity hash written to
 * room_master_table must equal the first hash handed to RoomOpenHelper, because Room compares the
 * two when the database opens.
 */
package com.jalvirex.dance.app;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvirex.dance.download.DownloadDao;
import com.jalvirex.dance.download.DownloadDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a thread reading it outside the lock in downloadDao sees a fully constructed
  // DownloadDaoImpl.
  public volatile DownloadDaoImpl downloadDaoInstance;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The version 1 given to the delegate must match the version in the @Database annotation on
    // AppDatabase. The hash strings passed after the delegate are what RoomOpenHelper checks
    // against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns a rowid when an insert
        // leaves it null. Every other column is NOT NULL, and onValidateSchema below must describe
        // exactly these columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadModel` (`id` INTEGER, `downloadCount` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `videoCoverUrl` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash; it is the same string passed to RoomOpenHelper after
        // the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd9266e4a51756ab3698745d17c23051')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DownloadModel`");
        // Listeners are told that existing data was dropped; the null check covers a builder that
        // registered no callbacks.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the connection first so that the invalidation tracker and the user callbacks that
        // follow work against an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this before migrations run; DBUtil drops any FTS content-sync
        // triggers Room created.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Builds the expected table from the entity. id is nullable with primary-key position 1;
        // every other column is NOT NULL with position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDownloadModel = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadModel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("videoCoverUrl", new TableInfo.Column("videoCoverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadModel = new TableInfo("DownloadModel", _columnsDownloadModel, _foreignKeysDownloadModel, _indicesDownloadModel);
        // Reads the real columns, foreign keys and indices from the opened file. If, for example,
        // videoUrl were found nullable, equals fails and the message prints both shapes.
        final TableInfo _existingDownloadModel = TableInfo.read(db, "DownloadModel");
        if (!_infoDownloadModel.equals(_existingDownloadModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadModel(com.jalvirex.dance.download.DownloadListModel).\n"
                  + " Expected:\n" + _infoDownloadModel + "\n"
                  + " Found:\n" + _existingDownloadModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd9266e4a51756ab3698745d17c23051", "a7b6c583d59e99e874dabcd812ddb56d");
    // The file name comes from the Room builder configuration, and the factory there picks the
    // SQLite implementation; the helper calls _openCallback on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only writes to DownloadModel notify
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadModel");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, since the
    // delete, checkpoint and VACUUM do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadModel`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is ended whether or not the delete succeeded.
      super.endTransaction();
      // A FULL WAL checkpoint moves the deleted pages into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when an outer
      // transaction opened by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DownloadDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema has no auto-migration specs; getAutoMigrations below likewise
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking. The unsynchronized read serves the common case, and the second check
    // inside the lock stops two threads that both saw null from creating two DAO instances.
    if (downloadDaoInstance != null) {
      return downloadDaoInstance;
    } else {
      synchronized(this) {
        if(downloadDaoInstance == null) {
          downloadDaoInstance = new DownloadDaoImpl(this);
        }
        return downloadDaoInstance;
      }
    }
  }
}
