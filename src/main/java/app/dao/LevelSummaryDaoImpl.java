/*
 * Builds LevelSummary objects from GameLevelModel rows through the shared RoomDatabase and has no
 * write path. getLevelSummaries returns LiveData that rereads the whole table on a background
 * thread whenever GameLevelModel changes, including after writes made through LevelDaoImpl on the
 * same database. getPlayingLevelId runs once, on the calling thread, and returns the first
 * matching id or null.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LevelSummaryDaoImpl implements LevelSummaryDao {
    /**
     * Source of the cursors, and of the invalidation tracker that drives the summary LiveData.
     */
    public final RoomDatabase __db;

    public LevelSummaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    }

    @Override
    public LiveData<List<LevelInfo.LevelSummary>> getLevelSummaries() {
        final String _sql = "select * from GameLevelModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable reruns after each change to GameLevelModel while the LiveData has
        // observers; false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"GameLevelModel"}, false, new Callable<List<LevelInfo.LevelSummary>>() {
            @Override
            public List<LevelInfo.LevelSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only eight of the table's columns are mapped; gridSizeRows, gridSizeCols and
                    // levelAnswers are fetched by select * but never read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "levelTitle");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "levelStatus");
                    final int _cursorIndexOfCurrentStars = CursorUtil.getColumnIndexOrThrow(_cursor, "levelHintsUsed");
                    final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPlayedTime");
                    final int _cursorIndexOfItemFutureOne = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureOne");
                    final int _cursorIndexOfItemFutureTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureTwo");
                    final int _cursorIndexOfItemFutureThree = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFutureThree");
                    final List<LevelInfo.LevelSummary> _result = new ArrayList<LevelInfo.LevelSummary>(_cursor.getCount());
                    // Starting before the first row, an empty table yields an empty list rather
                    // than null.
                    while(_cursor.moveToNext()) {
                        final LevelInfo.LevelSummary _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCurrentStars;
                        if (_cursor.isNull(_cursorIndexOfCurrentStars)) {
                            _tmpCurrentStars = null;
                        } else {
                            _tmpCurrentStars = _cursor.getString(_cursorIndexOfCurrentStars);
                        }
                        // The constructor takes id, levelStatus and levelHintsUsed; then
                        // levelTitle, levelPlayedTime and itemFutureOne to Three are assigned to
                        // title, time, subtitle, difficulty and note1.
                        _item = new LevelInfo.LevelSummary(_tmpId,_tmpStatus,_tmpCurrentStars);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.title = _tmpTitle;
                        final String _tmpPlayedTime;
                        if (_cursor.isNull(_cursorIndexOfPlayedTime)) {
                            _tmpPlayedTime = null;
                        } else {
                            _tmpPlayedTime = _cursor.getString(_cursorIndexOfPlayedTime);
                        }
                        _item.time = _tmpPlayedTime;
                        final String _tmpItemFutureOne;
                        if (_cursor.isNull(_cursorIndexOfItemFutureOne)) {
                            _tmpItemFutureOne = null;
                        } else {
                            _tmpItemFutureOne = _cursor.getString(_cursorIndexOfItemFutureOne);
                        }
                        _item.subtitle = _tmpItemFutureOne;
                        final String _tmpItemFutureTwo;
                        if (_cursor.isNull(_cursorIndexOfItemFutureTwo)) {
                            _tmpItemFutureTwo = null;
                        } else {
                            _tmpItemFutureTwo = _cursor.getString(_cursorIndexOfItemFutureTwo);
                        }
                        _item.difficulty = _tmpItemFutureTwo;
                        final String _tmpItemFutureThree;
                        if (_cursor.isNull(_cursorIndexOfItemFutureThree)) {
                            _tmpItemFutureThree = null;
                        } else {
                            _tmpItemFutureThree = _cursor.getString(_cursorIndexOfItemFutureThree);
                        }
                        _item.note1 = _tmpItemFutureThree;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a read throws; the statement
                    // is kept for the next refresh.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement to Room when the Callable is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public Integer getPlayingLevelId() {
        // Exact match on the literal PLAYING; with no ORDER BY, if several rows match, which one
        // comes first is not fixed, and if none match the result is null.
        final String _sql = "SELECT id FROM GameLevelModel WHERE levelStatus = 'PLAYING' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking read on the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            // Single-use statement, so it is released right after the cursor closes.
            _statement.release();
        }
    }
}
