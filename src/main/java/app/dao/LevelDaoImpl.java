/*
 * Reads and writes rows of the GameLevelModel table through one shared RoomDatabase, using
 * prepared statement adapters built once in the constructor and reused on every call. Each write
 * method opens a transaction, runs one adapter, marks the transaction successful and ends it in a
 * finally block, so an exception rolls the write back. Reads take two forms: getLevelById and
 * getAllLevels return LiveData that reruns its query on a background thread whenever the
 * invalidation tracker reports a change to GameLevelModel, while getMaxId runs once on the calling
 * thread. LevelRecord fields number, title, status, stars and time are bound to the columns id,
 * levelTitle, gridSizeRows, gridSizeCols and levelAnswers, in that order.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LevelDaoImpl implements LevelDao {
    /**
     * The database every adapter and query runs against; transactions, cursors and the
     * invalidation tracker behind the LiveData reads all come from it.
     */
    public final RoomDatabase __db;

    /**
     * Insert statement for drafts; under INSERT OR ABORT a draft whose id already exists makes the
     * insert throw, so insertDraft never overwrites a stored row.
     */
    public final EntityInsertionAdapter<LevelInfo.LevelRecord> __insertionAdapterOfLevelEditorDraft;

    /**
     * Draft update statement; it writes only the first five columns, so levelStatus and the later
     * columns of the row keep their stored values.
     */
    public final EntityDeletionOrUpdateAdapter<LevelInfo.LevelRecord> __updateAdapterOfLevelEditorDraft;

    /**
     * Full-row update statement used by insertLevel, writing all eleven columns of the matched
     * row.
     */
    public final EntityDeletionOrUpdateAdapter<LevelInfo> __updateAdapterOfLevelInfo;

    public LevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    // The adapter is built once here and its compiled statement is reused by Room across calls, so
    // createQuery and bind must agree on five placeholders numbered from 1.
    this.__insertionAdapterOfLevelEditorDraft = new EntityInsertionAdapter<LevelInfo.LevelRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `GameLevelModel` (`id`,`levelTitle`,`gridSizeRows`,`gridSizeCols`,`levelAnswers`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LevelInfo.LevelRecord value) {
                // The id comes from the int number and is always bound, never null; each string
                // field after it is checked, so a null field is stored as SQL NULL instead of
                // being passed to bindString.
                stmt.bindLong(1, value.number);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.status == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.status);
                }
                if (value.stars == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.stars);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.time);
                }
            }
        };
    new AtomicBoolean(false);
    this.__updateAdapterOfLevelEditorDraft = new EntityDeletionOrUpdateAdapter<LevelInfo.LevelRecord>(__db) {
            @Override
            public String createQuery() {
                // The SET list includes id, and the WHERE clause takes the same key, so the row is
                // matched and rewritten by its current id; a draft whose id matches no row changes
                // nothing and raises no error.
                return "UPDATE OR ABORT `GameLevelModel` SET `id` = ?,`levelTitle` = ?,`gridSizeRows` = ?,`gridSizeCols` = ?,`levelAnswers` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LevelInfo.LevelRecord value) {
                // Positions 1 to 5 use the same field-to-column order as the insert adapter, so a
                // draft inserted and later updated lands in the same columns.
                stmt.bindLong(1, value.number);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.status == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.status);
                }
                if (value.stars == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.stars);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.time);
                }
                // Position 6 is the WHERE key; it is bound from the same number as position 1, so
                // this statement can never move a row to a different id.
                stmt.bindLong(6, value.number);
            }
        };
    new AtomicBoolean(false);
    this.__updateAdapterOfLevelInfo = new EntityDeletionOrUpdateAdapter<LevelInfo>(__db) {
            @Override
            public String createQuery() {
                // Twelve placeholders: eleven SET columns plus the WHERE key. Under OR IGNORE a
                // row whose update breaks a constraint is skipped silently, so the caller gets no
                // exception.
                return "UPDATE OR IGNORE `GameLevelModel` SET `id` = ?,`levelTitle` = ?,`gridSizeRows` = ?,`gridSizeCols` = ?,`levelAnswers` = ?,`levelStatus` = ?,`levelHintsUsed` = ?,`levelPlayedTime` = ?,`itemFutureOne` = ?,`itemFutureTwo` = ?,`itemFutureThree` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LevelInfo value) {
                // Positions 1 to 5 repeat the draft mapping, so a full update and a draft update
                // write those five columns from the same fields.
                stmt.bindLong(1, value.number);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.status == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.status);
                }
                if (value.stars == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.stars);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.time);
                }
                // subtitle and difficulty are written to levelStatus and levelHintsUsed, the
                // columns the read methods pass as the last two constructor arguments.
                if (value.subtitle == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.subtitle);
                }
                if (value.difficulty == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.difficulty);
                }
                // note1 to note4 are written to levelPlayedTime and itemFutureOne, Two and Three,
                // the same columns the read methods copy back into note1 to note4, so those four
                // fields round-trip unchanged.
                if (value.note1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.note1);
                }
                if (value.note2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.note2);
                }
                if (value.note3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.note3);
                }
                if (value.note4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.note4);
                }
                // Position 12 is the WHERE key and equals position 1, so the update addresses the
                // row whose id is the level's own number.
                stmt.bindLong(12, value.number);
            }
        };
    new AtomicBoolean(false);
    }

    @Override
    public void insertDraft(LevelInfo.LevelRecord draft) {
        // Room's guard that fails fast if this blocking call is made while a suspending
        // transaction is active, instead of risking a deadlock on the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, for example on a duplicate id, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls the transaction back.
            this.__insertionAdapterOfLevelEditorDraft.insert(draft);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateDraft(LevelInfo.LevelRecord draft) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE for this one draft and returns a row count that is ignored
            // here, so updating a missing id is a silent no-op.
            this.__updateAdapterOfLevelEditorDraft.handle(draft);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertLevel(LevelInfo level) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Despite the method name, this runs the UPDATE adapter: a level whose id is not
            // already in the table is not added, and nothing reports that.
            this.__updateAdapterOfLevelInfo.handle(level);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<LevelInfo> getLevelById(int levelId) {
        final String _sql = "select * from GameLevelModel where id = ?";
        // The statement is taken from Room's statement pool with one bind slot; levelId is bound
        // once here, and the same bound statement is rerun on every LiveData refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, levelId);
        // The Callable runs on Room's query executor while the LiveData is active, and again after
        // each change to GameLevelModel; false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"GameLevelModel"}, false, new Callable<LevelInfo>() {
            @Override
            public LevelInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on every run; getColumnIndexOrThrow
                    // throws if a column is missing, so the query fails rather than reading the
                    // wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "levelTitle");
                    final int _cursorIndexOfGridSizeRows = CursorUtil.getColumnIndexOrThrow(_cursor, "gridSizeRows");
                    final int _cursorIndexOfGridSizeCols = CursorUtil.getColumnIndexOrThrow(_cursor, "gridSizeCols");
                    final int _cursorIndexOfLevelAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "levelAnswers");
                    final int _cursorIndexOfLevelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "levelStatus");
                    final int _cursorIndexOfLevelHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "levelHintsUsed");
                    final int _cursorIndexOfLevelPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPlayedTime");
                    final int _cursorIndexOfItemFutureOne = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureOne");
                    final int _cursorIndexOfItemFutureTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureTwo");
                    final int _cursorIndexOfItemFutureThree = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureThree");
                    final LevelInfo _result;
                    // Only the first row is read; if no row has this id, moveToFirst is false and
                    // observers receive null instead of a LevelInfo.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        // id is read as a plain int with no null check; every other column is
                        // checked with isNull first, so a NULL column becomes a null field.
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
                        // The constructor takes only the first seven columns; the last four are
                        // assigned to fields afterwards: levelPlayedTime to note1 and
                        // itemFutureOne to Three to note2 to note4.
                        _result = new LevelInfo(_tmpId,_tmpLevelTitle,_tmpGridSizeRows,_tmpGridSizeCols,_tmpLevelAnswers,_tmpLevelStatus,_tmpLevelHintsUsed);
                        final String _tmpLevelPlayedTime;
                        if (_cursor.isNull(_cursorIndexOfLevelPlayedTime)) {
                            _tmpLevelPlayedTime = null;
                        } else {
                            _tmpLevelPlayedTime = _cursor.getString(_cursorIndexOfLevelPlayedTime);
                        }
                        _result.note1 = _tmpLevelPlayedTime;
                        final String _tmpItemFutureOne;
                        if (_cursor.isNull(_cursorIndexOfItemFutureOne)) {
                            _tmpItemFutureOne = null;
                        } else {
                            _tmpItemFutureOne = _cursor.getString(_cursorIndexOfItemFutureOne);
                        }
                        _result.note2 = _tmpItemFutureOne;
                        final String _tmpItemFutureTwo;
                        if (_cursor.isNull(_cursorIndexOfItemFutureTwo)) {
                            _tmpItemFutureTwo = null;
                        } else {
                            _tmpItemFutureTwo = _cursor.getString(_cursorIndexOfItemFutureTwo);
                        }
                        _result.note3 = _tmpItemFutureTwo;
                        final String _tmpItemFutureThree;
                        if (_cursor.isNull(_cursorIndexOfItemFutureThree)) {
                            _tmpItemFutureThree = null;
                        } else {
                            _tmpItemFutureThree = _cursor.getString(_cursorIndexOfItemFutureThree);
                        }
                        _result.note4 = _tmpItemFutureThree;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws; the statement
                    // stays open because later refreshes run it again.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement to Room when the Callable is garbage-collected,
                // because the LiveData may run it any number of times before then.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<LevelInfo>> getAllLevels() {
        final String _sql = "select * from GameLevelModel";
        // No bind arguments; every row of the table is read on each refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"GameLevelModel"}, false, new Callable<List<LevelInfo>>() {
            @Override
            public List<LevelInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "levelTitle");
                    final int _cursorIndexOfGridSizeRows = CursorUtil.getColumnIndexOrThrow(_cursor, "gridSizeRows");
                    final int _cursorIndexOfGridSizeCols = CursorUtil.getColumnIndexOrThrow(_cursor, "gridSizeCols");
                    final int _cursorIndexOfLevelAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "levelAnswers");
                    final int _cursorIndexOfLevelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "levelStatus");
                    final int _cursorIndexOfLevelHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "levelHintsUsed");
                    final int _cursorIndexOfLevelPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPlayedTime");
                    final int _cursorIndexOfItemFutureOne = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureOne");
                    final int _cursorIndexOfItemFutureTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureTwo");
                    final int _cursorIndexOfItemFutureThree = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureThree");
                    // The list is sized from the row count; moveToNext starts before the first
                    // row, so an empty table gives an empty list, never null.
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
                        // Same construction and field mapping as getLevelById, done once per row,
                        // with rows added in cursor order.
                        _item = new LevelInfo(_tmpId,_tmpLevelTitle,_tmpGridSizeRows,_tmpGridSizeCols,_tmpLevelAnswers,_tmpLevelStatus,_tmpLevelHintsUsed);
                        final String _tmpLevelPlayedTime;
                        if (_cursor.isNull(_cursorIndexOfLevelPlayedTime)) {
                            _tmpLevelPlayedTime = null;
                        } else {
                            _tmpLevelPlayedTime = _cursor.getString(_cursorIndexOfLevelPlayedTime);
                        }
                        _item.note1 = _tmpLevelPlayedTime;
                        final String _tmpItemFutureOne;
                        if (_cursor.isNull(_cursorIndexOfItemFutureOne)) {
                            _tmpItemFutureOne = null;
                        } else {
                            _tmpItemFutureOne = _cursor.getString(_cursorIndexOfItemFutureOne);
                        }
                        _item.note2 = _tmpItemFutureOne;
                        final String _tmpItemFutureTwo;
                        if (_cursor.isNull(_cursorIndexOfItemFutureTwo)) {
                            _tmpItemFutureTwo = null;
                        } else {
                            _tmpItemFutureTwo = _cursor.getString(_cursorIndexOfItemFutureTwo);
                        }
                        _item.note3 = _tmpItemFutureTwo;
                        final String _tmpItemFutureThree;
                        if (_cursor.isNull(_cursorIndexOfItemFutureThree)) {
                            _tmpItemFutureThree = null;
                        } else {
                            _tmpItemFutureThree = _cursor.getString(_cursorIndexOfItemFutureThree);
                        }
                        _item.note4 = _tmpItemFutureThree;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a column read throws partway
                    // through the list.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // As in getLevelById, the pooled statement is released only when the Callable
                // itself is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public Integer getMaxId() {
        // MAX over an empty table still returns one row holding NULL, so the isNull branch gives
        // null; with ids 1, 2 and 5 the result is 5.
        final String _sql = "SELECT MAX(id) FROM GameLevelModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs synchronously on the calling thread with no transaction, unlike the LiveData reads.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // Column 0 is the only column the MAX query returns.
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
            // The statement is used once, so it goes back to the pool right after the cursor
            // closes.
            _statement.release();
        }
    }
}
