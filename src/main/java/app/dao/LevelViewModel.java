/*
 * Gives UI code access to level data through the app's database singleton, fetched once in the
 * constructor. The summary list is LiveData obtained once and kept for the ViewModel's lifetime.
 * Writes and one-off reads go through small AsyncTask subclasses; each holds the database and
 * calls one DAO method in doInBackground, using only the first argument passed to execute.
 */
package app.dao;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.game.LevelInfo;

import com.solneza.room_db.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class LevelViewModel extends AndroidViewModel {
    public final AppDatabase database;

    public final LiveData<List<LevelInfo.LevelSummary>> levelSummaries;

    public LevelViewModel(Application application) {
        super(application);
        database = AppDatabase.getInstance(getApplication());
        database.getGameLevelDao().getAllLevels();
        // Obtained once; it refreshes itself when GameLevelModel changes, so observers never need
        // to query again.
        levelSummaries = database.getWordStatsDao().getLevelSummaries();
    }

    public void saveLevel(LevelInfo level) {
        // Returns at once while the update runs in the background, so a read made right after may
        // not yet see the change.
        new InsertLevelTask(database).execute(level);
    }

    // Blocks until the highest stored level id has been read in the background.
    public Integer getPlayingLevelId() throws InterruptedException, ExecutionException {
        // get waits on the calling thread; interrupting the wait throws InterruptedException, and
        // an exception from the query arrives wrapped in ExecutionException.
        return new MaxIdTask(database).execute().get();
    }

    public static class InsertLevelTask extends AsyncTask<LevelInfo, Void, Void> {
        public final AppDatabase database;

        public InsertLevelTask(AppDatabase database) {
            this.database = database;
        }

        @Override
        public Void doInBackground(LevelInfo... levels) {
            // Only the first argument is stored; extra arguments are ignored, and calling execute
            // with none throws an ArrayIndexOutOfBoundsException in the background.
            database.getGameLevelDao().insertLevel(levels[0]);
            return null;
        }
    }

    public static class InsertDraftTask extends AsyncTask<LevelInfo.LevelRecord, Void, Void> {
        public final AppDatabase database;

        public InsertDraftTask(AppDatabase database) {
            this.database = database;
        }

        @Override
        public Void doInBackground(LevelInfo.LevelRecord... draft) {
            database.getGameLevelDao().insertDraft(draft[0]);
            return null;
        }
    }

    public static class UpdateDraftTask extends AsyncTask<LevelInfo.LevelRecord, Void, Void> {
        public final AppDatabase database;

        public UpdateDraftTask(AppDatabase database) {
            this.database = database;
        }

        @Override
        public Void doInBackground(LevelInfo.LevelRecord... draft) {
            database.getGameLevelDao().updateDraft(draft[0]);
            return null;
        }
    }

    public static class PlayingLevelIdTask extends AsyncTask<Void, Void, Integer> {
        public final AppDatabase database;

        public PlayingLevelIdTask(AppDatabase database) {
            this.database = database;
        }

        @Override
        public Integer doInBackground(Void... voids) {
            // Yields null when no row has status PLAYING.
            return database.getWordStatsDao().getPlayingLevelId();
        }
    }

    public static class MaxIdTask extends AsyncTask<Void, Void, Integer> {
        public final AppDatabase database;

        public MaxIdTask(AppDatabase database) {
            this.database = database;
        }

        @Override
        public Integer doInBackground(Void... draft) {
            // Yields null when the table is empty.
            return database.getGameLevelDao().getMaxId();
        }
    }
}
