package app.dao;

import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import java.util.List;

/**
 * Room DAO for the GameLevelModel table; draft calls write only the first five columns, full-level
 * calls write all eleven.
 */
public interface LevelDao {
    void insertDraft(LevelInfo.LevelRecord draft);

    void updateDraft(LevelInfo.LevelRecord draft);

    // Updates an existing row; a conflicting update is ignored.
    void insertLevel(LevelInfo level);

    LiveData<LevelInfo> getLevelById(int levelId);

    LiveData<List<LevelInfo>> getAllLevels();

    Integer getMaxId();
}
