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
  private volatile LandDao _landDao;

  @Override
  public d2.c_2 createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed after this delegate must equal the one written into
    // room_master_table by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(d2.b_2 _db) {
        _db.p("CREATE TABLE IF NOT EXISTS `LandState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classId` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. If it differs from the hash given to RoomOpenHelper,
        // opening the database is treated as a schema mismatch.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd5b0c1a5ea77bde38154761b0fa7d1e')");
      }

      @Override
      public void dropAllTables(d2.b_2 _db) {
        _db.p("DROP TABLE IF EXISTS `LandState`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(d2.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(d2.b_2 _db) {
        // The open database is stored before the invalidation tracker is set up and before the
        // callbacks run, so both can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(d2.b_2 _db) {
        c2.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(d2.b_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(d2.b_2 _db) {
        // The expected columns must match the CREATE TABLE statement above column for column. Any
        // difference fails validation with the Expected/Found text below.
        final HashMap<String, c2.f_2.a_2> _columnsLandState = new HashMap<String, c2.f_2.a_2>(4);
        _columnsLandState.put("id", new c2.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLandState.put("classId", new c2.f_2.a_2("classId", "INTEGER", true, 0, null, 1));
        _columnsLandState.put("unlock", new c2.f_2.a_2("unlock", "INTEGER", true, 0, null, 1));
        _columnsLandState.put("userId", new c2.f_2.a_2("userId", "INTEGER", true, 0, null, 1));
        final HashSet<c2.f_2.b_2> _foreignKeysLandState = new HashSet<c2.f_2.b_2>(0);
        final HashSet<c2.f_2.d_2> _indicesLandState = new HashSet<c2.f_2.d_2>(0);
        final c2.f_2 _infoLandState = new c2.f_2("LandState", _columnsLandState, _foreignKeysLandState, _indicesLandState);
        final c2.f_2 _existingLandState = c2.f_2.a(_db, "LandState");
        if (! _infoLandState.equals(_existingLandState)) {
          return new RoomOpenHelper.ValidationResult(false, "LandState(com.evrilix.htsoundpaint.model.bean.LandState).\n"
                  + " Expected:\n" + _infoLandState + "\n"
                  + " Found:\n" + _existingLandState);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd5b0c1a5ea77bde38154761b0fa7d1e", "5d516a3219f83281b959c63de91a0fa8");
    final d2.c_2.b_2 _sqliteConfig = d2.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d2.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // LandState is the only observed table. There are no shadow tables and no views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "LandState");
  }

  @Override
  public void clearAllTables() {
    // This must not be called on the main thread.
    super.assertNotMainThread();
    final d2.b_2 _db = super.getOpenHelper().Y();
    try {
      // endTransaction sits in finally so a failed DELETE still closes the transaction.
      super.beginTransaction();
      _db.p("DELETE FROM `LandState`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after endTransaction because SQLite cannot VACUUM inside a
      // transaction.
      _db.a0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.C0()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  public LandDao getLandDao() {
    // The DAO is created lazily once. The field is volatile, so the unlocked read sees a fully
    // built instance.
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
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LandDao.class, LandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
