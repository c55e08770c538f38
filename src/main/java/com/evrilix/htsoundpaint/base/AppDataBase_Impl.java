/*
 * Concrete Room database for AppDataBase, holding the single LandState table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and passes it to the configured SQLite open helper factory. When the database opens, the
 * delegate stores the handle and starts the invalidation tracker, which watches LandState for
 * changes. getLandDao hands out one lazily built LandDao_Impl shared by all callers, and
 * clearAllTables empties LandState off the main thread.
 */
package com.evrilix.htsoundpaint.base;

import androidx.room.RoomOpenHelper;

import com.evrilix.htsoundpaint.model.dao.LandDao;
import com.evrilix.htsoundpaint.model.dao.LandDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so the unlocked read in getLandDao sees a fully built DAO that another thread
  // published.
  private volatile LandDao _landDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The first hash passed after the delegate is the
    // same value createAllTables writes into room_master_table, and RoomOpenHelper compares it
    // with the stored one when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id auto-increments. The other three columns are NOT NULL integers with no defaults, so
        // every insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LandState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classId` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running creation again overwrites
        // the stored hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd5b0c1a5ea77bde38154761b0fa7d1e')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only LandState is dropped, and any registered callbacks are then told that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `LandState`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The handle is stored and change tracking starts before user callbacks run, so queries
        // issued from their onOpen already have an open database and a tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected shape of LandState. Each Column takes a name, an SQL type, a not-null flag, a
        // primary-key position (1 for id, 0 for the rest), a default value and a creation-source
        // flag.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLandState = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsLandState.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLandState.put("classId", new androidx.room.util.TableInfo.Column("classId", "INTEGER", true, 0, null, 1));
        _columnsLandState.put("unlock", new androidx.room.util.TableInfo.Column("unlock", "INTEGER", true, 0, null, 1));
        _columnsLandState.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLandState = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLandState = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLandState = new androidx.room.util.TableInfo("LandState", _columnsLandState, _foreignKeysLandState, _indicesLandState);
        // Reads the live table definition. Any difference in columns, foreign keys or indices
        // fails validation, and the message shows both the expected and the found form.
        final androidx.room.util.TableInfo _existingLandState = androidx.room.util.TableInfo.read(_db, "LandState");
        if (! _infoLandState.equals(_existingLandState)) {
          return new RoomOpenHelper.ValidationResult(false, "LandState(com.evrilix.htsoundpaint.model.bean.LandState).\n"
                  + " Expected:\n" + _infoLandState + "\n"
                  + " Found:\n" + _existingLandState);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd5b0c1a5ea77bde38154761b0fa7d1e", "5d516a3219f83281b959c63de91a0fa8");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker observes only LandState itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "LandState");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM below block on
    // disk.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction. setTransactionSuccessful marks it for commit, and
      // reaching endTransaction without that call rolls it back.
      _db.execSQL("DELETE FROM `LandState`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete throws. A full WAL checkpoint is forced, and VACUUM runs only
      // when no outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LandDao getLandDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each building one.
    if (_landDao != null) {
      return _landDao;
    } else {
      synchronized(this) {
        if(_landDao == null) {
          _landDao = new LandDao_Impl(this);
        }
        return _landDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converter classes it needs, as reported by LandDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LandDao.class, LandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
