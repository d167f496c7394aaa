package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import b.s.e;
import b.s.f;
import b.s.k;
import b.s.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every write wraps one statement in a transaction, ended in finally, so a thrown bind or
 * constraint error never leaves the transaction open.
 */
public final class LevelDaoImpl implements LevelDao {
    public final k __db;

    /**
     * The draft adapters bind only id, title, grid sizes and answers, so status, hints, played
     * time and the three future columns are left untouched by draft writes.
     */
    public final f<LevelInfo.LevelRecord> __insertionAdapterOfLevelEditorDraft;

    public final e<LevelInfo.LevelRecord> __updateAdapterOfLevelEditorDraft;

    public final e<LevelInfo> __updateAdapterOfLevelInfo;

    public LevelDaoImpl(k __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    this.__insertionAdapterOfLevelEditorDraft = new f<LevelInfo.LevelRecord>(__db) {
            @Override
            public String c() {
                // OR ABORT makes an insert with an id already present fail with an exception and
                // roll back, rather than replacing the stored level.
                return "INSERT OR ABORT INTO `GameLevelModel` (`id`,`levelTitle`,`gridSizeRows`,`gridSizeCols`,`levelAnswers`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(b.u.a.f stmt, LevelInfo.LevelRecord value) {
                // Bind positions must match the column list order in the SQL; a null field is
                // bound as SQL NULL instead of a string.
                stmt.h(1, value.a);
                if (value.b == null) {
                    stmt.o(2);
                } else {
                    stmt.g(2, value.b);
                }
                if (value.c == null) {
                    stmt.o(3);
                } else {
                    stmt.g(3, value.c);
                }
                if (value.d == null) {
                    stmt.o(4);
                } else {
                    stmt.g(4, value.d);
                }
                if (value.e == null) {
                    stmt.o(5);
                } else {
                    stmt.g(5, value.e);
                }
            }
        };
    new AtomicBoolean(false);
    this.__updateAdapterOfLevelEditorDraft = new e<LevelInfo.LevelRecord>(__db) {
            @Override
            public String c() {
                // The id is both set and used in WHERE, so the row keeps its key; a draft whose id
                // is absent changes no row and raises no error.
                return "UPDATE OR ABORT `GameLevelModel` SET `id` = ?,`levelTitle` = ?,`gridSizeRows` = ?,`gridSizeCols` = ?,`levelAnswers` = ? WHERE `id` = ?";
            }

            @Override
            public void e(b.u.a.f stmt, LevelInfo.LevelRecord value) {
                stmt.h(1, value.a);
                if (value.b == null) {
                    stmt.o(2);
                } else {
                    stmt.g(2, value.b);
                }
                if (value.c == null) {
                    stmt.o(3);
                } else {
                    stmt.g(3, value.c);
                }
                if (value.d == null) {
                    stmt.o(4);
                } else {
                    stmt.g(4, value.d);
                }
                if (value.e == null) {
                    stmt.o(5);
                } else {
                    stmt.g(5, value.e);
                }
                // Position 6 is the WHERE id, bound with the same value as position 1.
                stmt.h(6, value.a);
            }
        };
    new AtomicBoolean(false);
    this.__updateAdapterOfLevelInfo = new e<LevelInfo>(__db) {
            @Override
            public String c() {
                // Twelve placeholders: eleven SET columns then the WHERE id. OR IGNORE means a
                // constraint conflict skips this row without an exception.
                return "UPDATE OR IGNORE `GameLevelModel` SET `id` = ?,`levelTitle` = ?,`gridSizeRows` = ?,`gridSizeCols` = ?,`levelAnswers` = ?,`levelStatus` = ?,`levelHintsUsed` = ?,`levelPlayedTime` = ?,`itemFutureOne` = ?,`itemFutureTwo` = ?,`itemFutureThree` = ? WHERE `id` = ?";
            }

            @Override
            public void e(b.u.a.f stmt, LevelInfo value) {
                stmt.h(1, value.a);
                if (value.b == null) {
                    stmt.o(2);
                } else {
                    stmt.g(2, value.b);
                }
                if (value.c == null) {
                    stmt.o(3);
                } else {
                    stmt.g(3, value.c);
                }
                if (value.d == null) {
                    stmt.o(4);
                } else {
                    stmt.g(4, value.d);
                }
                if (value.e == null) {
                    stmt.o(5);
                } else {
                    stmt.g(5, value.e);
                }
                if (value.f == null) {
                    stmt.o(6);
                } else {
                    stmt.g(6, value.f);
                }
                if (value.g == null) {
                    stmt.o(7);
                } else {
                    stmt.g(7, value.g);
                }
                if (value.h == null) {
                    stmt.o(8);
                } else {
                    stmt.g(8, value.h);
                }
                if (value.i == null) {
                    stmt.o(9);
                } else {
                    stmt.g(9, value.i);
                }
                if (value.j == null) {
                    stmt.o(10);
                } else {
                    stmt.g(10, value.j);
                }
                if (value.k == null) {
                    stmt.o(11);
                } else {
                    stmt.g(11, value.k);
                }
                // Twelfth placeholder binds the WHERE id to the same id as the SET.
                stmt.h(12, value.a);
            }
        };
    new AtomicBoolean(false);
    }

    @Override
    public void insertDraft(LevelInfo.LevelRecord draft) {
        // Checks the database is not being touched on the main thread before opening the
        // transaction.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfLevelEditorDraft.f(draft);
            // Marks success; without it the finally block rolls the write back.
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public void updateDraft(LevelInfo.LevelRecord draft) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfLevelEditorDraft.f(draft);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    /**
     * Despite its name this runs an UPDATE, so a level whose id is not already stored is never
     * added.
     */
    @Override
    public void insertLevel(LevelInfo level) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfLevelInfo.f(level);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public LiveData<LevelInfo> getLevelById(int levelId) {
        final String _sql = "select * from GameLevelModel where id = ?";
        final m _statement = m.w(_sql, 1);
        int _argIndex = 1;
        _statement.h(_argIndex, levelId);
        // Returns an observable query that is re-run whenever GameLevelModel changes; the work
        // runs off the caller's thread.
        return this.__db.e.b(new String[]{"GameLevelModel"}, false, new Callable<LevelInfo>() {
            @Override
            public LevelInfo call() throws Exception {
                final Cursor _cursor = b.s.s.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.i.b.f.w(_cursor, "id");
                    final int _cursorIndexOfLevelTitle = b.i.b.f.w(_cursor, "levelTitle");
                    final int _cursorIndexOfGridSizeRows = b.i.b.f.w(_cursor, "gridSizeRows");
                    final int _cursorIndexOfGridSizeCols = b.i.b.f.w(_cursor, "gridSizeCols");
                    final int _cursorIndexOfLevelAnswers = b.i.b.f.w(_cursor, "levelAnswers");
                    final int _cursorIndexOfLevelStatus = b.i.b.f.w(_cursor, "levelStatus");
                    final int _cursorIndexOfLevelHintsUsed = b.i.b.f.w(_cursor, "levelHintsUsed");
                    final int _cursorIndexOfLevelPlayedTime = b.i.b.f.w(_cursor, "levelPlayedTime");
                    final int _cursorIndexOfItemFutureOne = b.i.b.f.w(_cursor, "itemFutureOne");
                    final int _cursorIndexOfItemFutureTwo = b.i.b.f.w(_cursor, "itemFutureTwo");
                    final int _cursorIndexOfItemFutureThree = b.i.b.f.w(_cursor, "itemFutureThree");
                    final LevelInfo _result;
                    // Only the first matching row is read; with no row the LiveData delivers null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpLevelTitle;
                        if (_cursor.isNull(_cursorIndexOfLevelTitle)) {
                            _tmpLevelTitle = null;
                        } else {
                            _tmpLevelTitle = _cursor.getString(_cursorIndexOfLevelTitle);
                        }
                        final String _tmpGridSizeRows;
                        if (_cursor.isNull(_cursorIndexOfGridSizeRows)) {
                            _tmpGridSizeRows = null;
                        } else {
                            _tmpGridSizeRows = _cursor.getString(_cursorIndexOfGridSizeRows);
                        }
                        final String _tmpGridSizeCols;
                        if (_cursor.isNull(_cursorIndexOfGridSizeCols)) {
                            _tmpGridSizeCols = null;
                        } else {
                            _tmpGridSizeCols = _cursor.getString(_cursorIndexOfGridSizeCols);
                        }
                        final String _tmpLevelAnswers;
                        if (_cursor.isNull(_cursorIndexOfLevelAnswers)) {
                            _tmpLevelAnswers = null;
                        } else {
                            _tmpLevelAnswers = _cursor.getString(_cursorIndexOfLevelAnswers);
                        }
                        final String _tmpLevelStatus;
                        if (_cursor.isNull(_cursorIndexOfLevelStatus)) {
                            _tmpLevelStatus = null;
                        } else {
                            _tmpLevelStatus = _cursor.getString(_cursorIndexOfLevelStatus);
                        }
                        final String _tmpLevelHintsUsed;
                        if (_cursor.isNull(_cursorIndexOfLevelHintsUsed)) {
                            _tmpLevelHintsUsed = null;
                        } else {
                            _tmpLevelHintsUsed = _cursor.getString(_cursorIndexOfLevelHintsUsed);
                        }
                        // The last four columns are not constructor arguments and are filled in
                        // through fields afterwards.
                        _result = new LevelInfo(_tmpId,_tmpLevelTitle,_tmpGridSizeRows,_tmpGridSizeCols,_tmpLevelAnswers,_tmpLevelStatus,_tmpLevelHintsUsed);
                        final String _tmpLevelPlayedTime;
                        if (_cursor.isNull(_cursorIndexOfLevelPlayedTime)) {
                            _tmpLevelPlayedTime = null;
                        } else {
                            _tmpLevelPlayedTime = _cursor.getString(_cursorIndexOfLevelPlayedTime);
                        }
                        _result.h = _tmpLevelPlayedTime;
                        final String _tmpItemFutureOne;
                        if (_cursor.isNull(_cursorIndexOfItemFutureOne)) {
                            _tmpItemFutureOne = null;
                        } else {
                            _tmpItemFutureOne = _cursor.getString(_cursorIndexOfItemFutureOne);
                        }
                        _result.i = _tmpItemFutureOne;
                        final String _tmpItemFutureTwo;
                        if (_cursor.isNull(_cursorIndexOfItemFutureTwo)) {
                            _tmpItemFutureTwo = null;
                        } else {
                            _tmpItemFutureTwo = _cursor.getString(_cursorIndexOfItemFutureTwo);
                        }
                        _result.j = _tmpItemFutureTwo;
                        final String _tmpItemFutureThree;
                        if (_cursor.isNull(_cursorIndexOfItemFutureThree)) {
                            _tmpItemFutureThree = null;
                        } else {
                            _tmpItemFutureThree = _cursor.getString(_cursorIndexOfItemFutureThree);
                        }
                        _result.k = _tmpItemFutureThree;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the shared query statement once this callable is collected, since the
                // LiveData may re-run it many times before then.
                _statement.x();
            }
        });
    }

    @Override
    public LiveData<List<LevelInfo>> getAllLevels() {
        final String _sql = "select * from GameLevelModel";
        final m _statement = m.w(_sql, 0);
        return this.__db.e.b(new String[]{"GameLevelModel"}, false, new Callable<List<LevelInfo>>() {
            @Override
            public List<LevelInfo> call() throws Exception {
                final Cursor _cursor = b.s.s.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.i.b.f.w(_cursor, "id");
                    final int _cursorIndexOfLevelTitle = b.i.b.f.w(_cursor, "levelTitle");
                    final int _cursorIndexOfGridSizeRows = b.i.b.f.w(_cursor, "gridSizeRows");
                    final int _cursorIndexOfGridSizeCols = b.i.b.f.w(_cursor, "gridSizeCols");
                    final int _cursorIndexOfLevelAnswers = b.i.b.f.w(_cursor, "levelAnswers");
                    final int _cursorIndexOfLevelStatus = b.i.b.f.w(_cursor, "levelStatus");
                    final int _cursorIndexOfLevelHintsUsed = b.i.b.f.w(_cursor, "levelHintsUsed");
                    final int _cursorIndexOfLevelPlayedTime = b.i.b.f.w(_cursor, "levelPlayedTime");
                    final int _cursorIndexOfItemFutureOne = b.i.b.f.w(_cursor, "itemFutureOne");
                    final int _cursorIndexOfItemFutureTwo = b.i.b.f.w(_cursor, "itemFutureTwo");
                    final int _cursorIndexOfItemFutureThree = b.i.b.f.w(_cursor, "itemFutureThree");
                    // Preallocated to the row count; an empty table yields an empty list, not
                    // null.
                    final List<LevelInfo> _result = new ArrayList<LevelInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LevelInfo _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpLevelTitle;
                        if (_cursor.isNull(_cursorIndexOfLevelTitle)) {
                            _tmpLevelTitle = null;
                        } else {
                            _tmpLevelTitle = _cursor.getString(_cursorIndexOfLevelTitle);
                        }
                        final String _tmpGridSizeRows;
                        if (_cursor.isNull(_cursorIndexOfGridSizeRows)) {
                            _tmpGridSizeRows = null;
                        } else {
                            _tmpGridSizeRows = _cursor.getString(_cursorIndexOfGridSizeRows);
                        }
                        final String _tmpGridSizeCols;
                        if (_cursor.isNull(_cursorIndexOfGridSizeCols)) {
                            _tmpGridSizeCols = null;
                        } else {
                            _tmpGridSizeCols = _cursor.getString(_cursorIndexOfGridSizeCols);
                        }
                        final String _tmpLevelAnswers;
                        if (_cursor.isNull(_cursorIndexOfLevelAnswers)) {
                            _tmpLevelAnswers = null;
                        } else {
                            _tmpLevelAnswers = _cursor.getString(_cursorIndexOfLevelAnswers);
                        }
                        final String _tmpLevelStatus;
                        if (_cursor.isNull(_cursorIndexOfLevelStatus)) {
                            _tmpLevelStatus = null;
                        } else {
                            _tmpLevelStatus = _cursor.getString(_cursorIndexOfLevelStatus);
                        }
                        final String _tmpLevelHintsUsed;
                        if (_cursor.isNull(_cursorIndexOfLevelHintsUsed)) {
                            _tmpLevelHintsUsed = null;
                        } else {
                            _tmpLevelHintsUsed = _cursor.getString(_cursorIndexOfLevelHintsUsed);
                        }
                        _item = new LevelInfo(_tmpId,_tmpLevelTitle,_tmpGridSizeRows,_tmpGridSizeCols,_tmpLevelAnswers,_tmpLevelStatus,_tmpLevelHintsUsed);
                        final String _tmpLevelPlayedTime;
                        if (_cursor.isNull(_cursorIndexOfLevelPlayedTime)) {
                            _tmpLevelPlayedTime = null;
                        } else {
                            _tmpLevelPlayedTime = _cursor.getString(_cursorIndexOfLevelPlayedTime);
                        }
                        _item.h = _tmpLevelPlayedTime;
                        final String _tmpItemFutureOne;
                        if (_cursor.isNull(_cursorIndexOfItemFutureOne)) {
                            _tmpItemFutureOne = null;
                        } else {
                            _tmpItemFutureOne = _cursor.getString(_cursorIndexOfItemFutureOne);
                        }
                        _item.i = _tmpItemFutureOne;
                        final String _tmpItemFutureTwo;
                        if (_cursor.isNull(_cursorIndexOfItemFutureTwo)) {
                            _tmpItemFutureTwo = null;
                        } else {
                            _tmpItemFutureTwo = _cursor.getString(_cursorIndexOfItemFutureTwo);
                        }
                        _item.j = _tmpItemFutureTwo;
                        final String _tmpItemFutureThree;
                        if (_cursor.isNull(_cursorIndexOfItemFutureThree)) {
                            _tmpItemFutureThree = null;
                        } else {
                            _tmpItemFutureThree = _cursor.getString(_cursorIndexOfItemFutureThree);
                        }
                        _item.k = _tmpItemFutureThree;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.x();
            }
        });
    }

    @Override
    public Integer getMaxId() {
        // MAX over an empty table returns one row holding NULL, so the result is null, not zero;
        // callers must handle null.
        final String _sql = "SELECT MAX(id) FROM GameLevelModel";
        final m _statement = m.w(_sql, 0);
        // Runs synchronously on the calling thread, so it must be called from a background thread.
        this.__db.b();
        final Cursor _cursor = b.s.s.b_2.c(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Statement is released here because this query is run only once.
            _statement.x();
        }
    }
}
