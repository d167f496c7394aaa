/*
 * Reacts to the current level arriving from the database and starts it when the game screen has no
 * game yet. The level goes to a one-shot background executor, whose GameLevelPoster task posts a
 * GameLoader back through a Handler on the main looper, so loading finishes on the UI thread.
 */
package app.game.callbacks;

import androidx.lifecycle.Observer;

import android.os.Handler;
import android.os.Looper;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.game.LevelInfo;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CurrentLevelObserver implements Observer<Object> {
    public final GameActivity gameActivity;

    @Override
    public final void onChanged(Object obj) {
        LevelInfo levelInfo = (LevelInfo) obj;
        Objects.requireNonNull(gameActivity);
        DebugLog.log(2, "LoadCurrentGameLevelFromRoomDB - OnChanged --------------..");
        if (levelInfo != null) {
            DebugLog.log(2, "LoadCurrentGameLevelFromRoomDB - Game Level retrieved from DB..####################.");
            DebugLog.log(2, "From DB Level:" + levelInfo.number);
            DebugLog.log(2, "From DB Level Name:" + levelInfo.title);
            // The currentGame check keeps later emissions from starting a second load once a game
            // exists.
            if (gameActivity.currentGame == null) {
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                newSingleThreadExecutor.execute(new GameLevelPoster(gameActivity, handler, levelInfo));
                // shutdown lets the submitted task finish and then releases the thread; no further
                // tasks are accepted.
                newSingleThreadExecutor.shutdown();
            }
        }
    }

    public CurrentLevelObserver(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }
}
