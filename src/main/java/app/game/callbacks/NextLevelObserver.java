/*
 * Receives the next level from the database and stores it on the game screen as nextGame; a null
 * value is only logged and leaves any earlier nextGame in place.
 */
package app.game.callbacks;

import androidx.lifecycle.Observer;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.game.LevelInfo;

import java.util.Objects;

public final class NextLevelObserver implements Observer<Object> {
    public final GameActivity gameActivity;

    @Override
    public final void onChanged(Object obj) {
        LevelInfo levelInfo = (LevelInfo) obj;
        Objects.requireNonNull(gameActivity);
        if (levelInfo != null) {
            DebugLog.log(1, "From DB Next Level:" + levelInfo.number);
            DebugLog.log(1, "From DB Next Level Name:" + levelInfo.title);
            gameActivity.nextGame = levelInfo;
            // Returning here means the null-case log below runs only when no level arrived.
            return;
        }
        DebugLog.log(1, "LoadNextGameLevelFromRoomDB - Game Level retrieved from DB is NULL...");
    }

    public NextLevelObserver(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }
}
