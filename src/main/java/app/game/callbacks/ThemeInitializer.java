/*
 * Applies the stored theme and sound setting to the game screen, creating the styler on first use.
 * After applyStyles it copies the styler's static theme and volume values into fontScale and
 * soundOn, then refreshes the volume icon to match.
 */
package app.game.callbacks;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.grid.GameBoardStyler;

import java.util.Objects;

public final class ThemeInitializer implements Runnable {
    public final GameActivity update;

    @Override
    public final void run() {
        GameActivity gameActivity = this.update;
        if (gameActivity.resultHolder == null) {
            gameActivity.resultHolder = new GameBoardStyler();
        }
        gameActivity.resultHolder.applyStyles(gameActivity);
        Objects.requireNonNull(gameActivity.resultHolder);
        gameActivity.fontScale = GameBoardStyler.theme;
        Objects.requireNonNull(gameActivity.resultHolder);
        // soundOn is set from the shared static volumeOn, so every screen reads the same value.
        gameActivity.soundOn = GameBoardStyler.volumeOn;
        gameActivity.updateVolumeIcon();
        DebugLog.log(3, "Current Selected Theme:" + gameActivity.fontScale);
    }

    public ThemeInitializer(GameActivity gameActivity) {
        this.update = gameActivity;
    }
}
