package app.game.callbacks;

import com.solneza.tamilwordgame.GameActivity;

import app.game.LevelInfo;

import java.util.Objects;

/**
 * Observer for the next level's LevelInfo; a non-null value is stored on the game activity, a null
 * one is only logged.
 */
public final class NextLevelObserver implements b.o.q {
    public final GameActivity handler;

    @Override
    public final void a(Object obj) {
        GameActivity gameActivity = this.handler;
        LevelInfo levelInfo = (LevelInfo) obj;
        Objects.requireNonNull(gameActivity);
        if (levelInfo != null) {
            c.b.b.c.a_2.t(1, "From DB Next Level:" + levelInfo.number);
            c.b.b.c.a_2.t(1, "From DB Next Level Name:" + levelInfo.title);
            // Later code reads nextGame to move on; it is left unchanged when the lookup yields
            // null.
            gameActivity.nextGame = levelInfo;
            return;
        }
        c.b.b.c.a_2.t(1, "LoadNextGameLevelFromRoomDB - Game Level retrieved from DB is NULL...");
    }

    public NextLevelObserver(GameActivity gameActivity) {
        this.handler = gameActivity;
    }
}
