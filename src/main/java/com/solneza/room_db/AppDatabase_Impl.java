/*
 * Implements the database for a single table, GameLevelModel. createOpenHelper hands a
 * RoomOpenHelper delegate, which creates, drops and validates that table and records the schema
 * hash, to a framework SQLite helper. When the database opens, onOpen keeps it and starts the
 * invalidation tracker, which watches GameLevelModel. The two DAO getters each build their
 * implementation at most once per database object, using double-checked locking on volatile
 * fields. clearAllTables empties the table off the main thread.
 */
package com.solneza.room_db;

import android.content.Context;

import app.dao.LevelDao;
import app.dao.LevelDaoImpl;
import app.dao.LevelSummaryDao;
import app.dao.LevelSummaryDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set lazily by getGameLevelDao(); volatile so that a thread reading it outside the lock sees a
   * fully constructed object.
   */
  public volatile LevelDao gameLevelDao;

  /**
   * Set lazily by getWordStatsDao() under the same locking scheme as gameLevelDao.
   */
  public volatile LevelSummaryDao wordStatsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two hash strings passed below must match the identity hash written
    // into room_master_table in createAllTables().
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column except id is nullable TEXT; this must stay identical to the column map in
        // onValidateSchema() or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameLevelModel` (`id` INTEGER NOT NULL, `levelTitle` TEXT, `gridSizeRows` TEXT, `gridSizeCols` TEXT, `levelAnswers` TEXT, `levelStatus` TEXT, `levelHintsUsed` TEXT, `levelPlayedTime` TEXT, `itemFutureOne` TEXT, `itemFutureTwo` TEXT, `itemFutureThree` TEXT, PRIMARY KEY(`id`))");
        // The single row in room_master_table holds the identity hash, which Room compares with
        // the expected hash on later opens to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a49cd0a218ce948f43623e5a6e51ea1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only GameLevelModel is dropped; room_master_table stays. Each registered callback entry
        // is then required to be non-null, and a null entry throws NullPointerException.
        db.execSQL("DROP TABLE IF EXISTS `GameLevelModel`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Each registered callback entry is only required to be non-null; no callback method is
        // called here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened database before internalInitInvalidationTracker(db) and the callbacks run, so they can use it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in registration order, after the invalidation tracker has been set up.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs after createAllTables() creates the table; it inserts no level rows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected description of GameLevelModel and compares it with the description
      // read from the database. A mismatch in columns, types, nullability or primary key rejects
      // the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGameLevelModel = new HashMap<String, TableInfo.Column>(11);
        // The third and fourth arguments are the not-null flag and the primary-key position. id is
        // NOT NULL and is the first key column; every other column is nullable with position 0.
        _columnsGameLevelModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGameLevelModel.put("levelTitle", new TableInfo.Column("levelTitle", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("gridSizeRows", new TableInfo.Column("gridSizeRows", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("gridSizeCols", new TableInfo.Column("gridSizeCols", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelAnswers", new TableInfo.Column("levelAnswers", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelStatus", new TableInfo.Column("levelStatus", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelHintsUsed", new TableInfo.Column("levelHintsUsed", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelPlayedTime", new TableInfo.Column("levelPlayedTime", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureOne", new TableInfo.Column("itemFutureOne", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureTwo", new TableInfo.Column("itemFutureTwo", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureThree", new TableInfo.Column("itemFutureThree", "TEXT", false, 0, null, 1));
        // Both sets are empty, so the expected table carries no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameLevelModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameLevelModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameLevelModel = new TableInfo("GameLevelModel", _columnsGameLevelModel, _foreignKeysGameLevelModel, _indicesGameLevelModel);
        final TableInfo _existingGameLevelModel = TableInfo.read(db, "GameLevelModel");
        if (! _infoGameLevelModel.equals(_existingGameLevelModel)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions so they can be compared.
          return new RoomOpenHelper.ValidationResult(false, "GameLevelModel(com.solneza.model.GameLevelModel).\n"
                  + " Expected:\n" + _infoGameLevelModel + "\n"
                  + " Found:\n" + _existingGameLevelModel);
        }
        // A valid result lets the open continue; the false result above makes Room fail the open
        // with that message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a49cd0a218ce948f43623e5a6e51ea1", "83185ac54e40a29c5d97f98dd2e81165");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before any helper is built, so the open callback is never
    // attached.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured helper factory is expected to be the framework one
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The factory builds the helper with the configured name and the open callback above.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a Room transaction, so the invalidation tracker records the change
      // and observers of GameLevelModel are told.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameLevelModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the DELETE throws, which rolls it back. The checkpoint and
      // VACUUM below run in either case.
      super.endTransaction();
      // wal_checkpoint only does work in WAL mode. With the TRUNCATE mode that getInstance sets,
      // it returns without effect, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection. This happens, for example, when clearAllTables is called
      // from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // GameLevelModel is the only observed table, and there are no shadow tables or views to map
    // onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameLevelModel");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each maps to an empty list.
    _typeConvertersMap.put(LevelDao.class, Collections.emptyList());
    _typeConvertersMap.put(LevelSummaryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public LevelDao getGameLevelDao() {
    // The unlocked read serves the common case. The second null check inside synchronized stops
    // two threads that both saw null from each building a LevelDaoImpl.
    if (gameLevelDao != null) {
      return gameLevelDao;
    } else {
      synchronized(this) {
        if(gameLevelDao == null) {
          gameLevelDao = new LevelDaoImpl(this);
        }
        return gameLevelDao;
      }
    }
  }

  @Override
  public LevelSummaryDao getWordStatsDao() {
    // Same double-checked pattern as getGameLevelDao, locking on the same database object, so the
    // two getters also serialize against each other.
    if (wordStatsDao != null) {
      return wordStatsDao;
    } else {
      synchronized(this) {
        if(wordStatsDao == null) {
          wordStatsDao = new LevelSummaryDaoImpl(this);
        }
        return wordStatsDao;
      }
    }
  }
}
