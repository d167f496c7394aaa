/*
 * Bridges CurrentLevelObserver's background executor back to the Handler's thread by posting a
 * GameLoader that holds the game screen and the loaded level.
 */
package app.game.callbacks;

import android.os.Handler;

import com.solneza.tamilwordgame.GameActivity;

import app.game.LevelInfo;

import java.util.Objects;

public final class GameLevelPoster implements Runnable {
    public final GameActivity gameActivity;
    public final LevelInfo levelInfo;
    public final Handler mainHandler;

    @Override
    public final void run() {
        Handler handler2 = this.mainHandler;
        LevelInfo levelInfo = this.levelInfo;
        // requireNonNull fails early with a NullPointerException before anything is posted if no
        // game screen was given.
        Objects.requireNonNull(gameActivity);
        handler2.post(new GameLoader(gameActivity, levelInfo));
    }

    public GameLevelPoster(GameActivity gameActivity, Handler handler2, LevelInfo levelInfo) {
        this.gameActivity = gameActivity;
        this.mainHandler = handler2;
        this.levelInfo = levelInfo;
    }
}
