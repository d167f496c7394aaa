package com.solneza.room_db;

import android.content.Context;

import app.dao.LevelDao;
import app.dao.LevelDaoImpl;
import app.dao.LevelSummaryDao;
import app.dao.LevelSummaryDaoImpl;

import b.s.j;
import b.s.l;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile LevelDao gameLevelDao;

  public volatile LevelSummaryDao wordStatsDao;

  @Override
  public b.u.a.c_2 e(b.s.c_2 configuration) {
    // Schema version 1; the two hash strings passed below must match the identity hash written
    // into room_master_table in a().
    final l _openCallback = new l(configuration, new l.a_2(1) {
      @Override
      public void a(b.u.a.b_2 db) {
        // Every column except id is nullable TEXT; this must stay identical to the column map in
        // g() or validation fails.
        db.f("CREATE TABLE IF NOT EXISTS `GameLevelModel` (`id` INTEGER NOT NULL, `levelTitle` TEXT, `gridSizeRows` TEXT, `gridSizeCols` TEXT, `levelAnswers` TEXT, `levelStatus` TEXT, `levelHintsUsed` TEXT, `levelPlayedTime` TEXT, `itemFutureOne` TEXT, `itemFutureTwo` TEXT, `itemFutureThree` TEXT, PRIMARY KEY(`id`))");
        db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash here must equal the first hash passed to the open helper; a mismatch makes the
        // stored schema look changed.
        db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a49cd0a218ce948f43623e5a6e51ea1')");
      }

      @Override
      public void b(b.u.a.b_2 db) {
        // Drops the only table, so all stored level rows are lost when this runs.
        db.f("DROP TABLE IF EXISTS `GameLevelModel`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(b.u.a.b_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(b.u.a.b_2 db) {
        // Stores the opened database before k(db) and the callbacks run, so they can use it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.k(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(b.u.a.b_2 db) {
      }

      @Override
      public void f(b.u.a.b_2 db) {
        // Runs after a() creates the table; a() inserts no level rows.
        b.s.s.b_2.a(db);
      }

      @Override
      public l.b_2 g(b.u.a.b_2 db) {
        // Capacity 11 matches the eleven columns declared in the CREATE statement.
        final HashMap<String, b.s.s.c_2.a_2> _columnsGameLevelModel = new HashMap<String, b.s.s.c_2.a_2>(11);
        // Only id is non-null and is primary key position 1; the other columns use 0 for not part
        // of the key.
        _columnsGameLevelModel.put("id", new b.s.s.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGameLevelModel.put("levelTitle", new b.s.s.c_2.a_2("levelTitle", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("gridSizeRows", new b.s.s.c_2.a_2("gridSizeRows", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("gridSizeCols", new b.s.s.c_2.a_2("gridSizeCols", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelAnswers", new b.s.s.c_2.a_2("levelAnswers", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelStatus", new b.s.s.c_2.a_2("levelStatus", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelHintsUsed", new b.s.s.c_2.a_2("levelHintsUsed", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("levelPlayedTime", new b.s.s.c_2.a_2("levelPlayedTime", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureOne", new b.s.s.c_2.a_2("itemFutureOne", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureTwo", new b.s.s.c_2.a_2("itemFutureTwo", "TEXT", false, 0, null, 1));
        _columnsGameLevelModel.put("itemFutureThree", new b.s.s.c_2.a_2("itemFutureThree", "TEXT", false, 0, null, 1));
        final HashSet<b.s.s.c_2.b_2> _foreignKeysGameLevelModel = new HashSet<b.s.s.c_2.b_2>(0);
        final HashSet<b.s.s.c_2.d> _indicesGameLevelModel = new HashSet<b.s.s.c_2.d>(0);
        final b.s.s.c_2 _infoGameLevelModel = new b.s.s.c_2("GameLevelModel", _columnsGameLevelModel, _foreignKeysGameLevelModel, _indicesGameLevelModel);
        final b.s.s.c_2 _existingGameLevelModel = b.s.s.c_2.a(db, "GameLevelModel");
        // Any difference in columns, foreign keys or indices from the live table makes validation
        // fail with both descriptions in the message.
        if (! _infoGameLevelModel.equals(_existingGameLevelModel)) {
          return new l.b_2(false, "GameLevelModel(com.solneza.model.GameLevelModel).\n"
                  + " Expected:\n" + _infoGameLevelModel + "\n"
                  + " Found:\n" + _existingGameLevelModel);
        }
        return new l.b_2(true, null);
      }
    }, "5a49cd0a218ce948f43623e5a6e51ea1", "83185ac54e40a29c5d97f98dd2e81165");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured helper factory is expected to be the framework one
    final b.u.a.g.c_2 _factory = (b.u.a.g.c_2) configuration.a;
    // The cast factory is unused; the helper is constructed directly with the configured name.
    return new b.u.a.g.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public j d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table name given here is the one whose changes can be observed; no shadow tables or
    // views exist.
    return new j(this, _shadowTablesMap, _viewTables, "GameLevelModel");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO declares type converters, hence the empty lists.
    _typeConvertersMap.put(LevelDao.class, Collections.emptyList());
    _typeConvertersMap.put(LevelSummaryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public LevelDao getGameLevelDao() {
    // Double-checked creation: the volatile read skips locking once set, and the recheck under the
    // lock keeps a single DAO per database.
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
