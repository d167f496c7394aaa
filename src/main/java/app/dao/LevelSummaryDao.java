/*
 * Read-only access to level summaries and the id of a level in play.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import java.util.List;

public interface LevelSummaryDao {
    LiveData<List<LevelInfo.LevelSummary>> getLevelSummaries();

    Integer getPlayingLevelId();
}
