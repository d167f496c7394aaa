/*
 * Click handler that moves the game screen to the next of four themes, saves the choice, and
 * restyles the screen and the board.
 */
package app.game.callbacks;

import android.content.Context;
import android.view.View;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.levels.LetterGridAdapter;
import app.grid.GameBoardStyler;

import java.util.Objects;

public final class ThemeToggleListener implements View.OnClickListener {
    public final GameActivity update;

    @Override
    public final void onClick(View view) {
        GameActivity gameActivity = this.update;
        gameActivity.vibrate();
        // The styler and the shared preferences are made on first use, so this works before
        // ThemeInitializer has run.
        if (gameActivity.resultHolder == null) {
            gameActivity.resultHolder = new GameBoardStyler();
        }
        if (GameBoardStyler.prefs == null) {
            GameBoardStyler.prefs = gameActivity.getSharedPreferences("GAME_PREF", Context.MODE_PRIVATE);
        }
        DebugLog.log(3, "Current Theme:" + gameActivity.fontScale);
        // fontScale holds the theme number and cycles from 1 to 4: 4 becomes 5 and wraps back to
        // 1.
        gameActivity.fontScale++;
        if (gameActivity.fontScale > 4) {
            gameActivity.fontScale = 1;
        }
        GameBoardStyler styler = gameActivity.resultHolder;
        int i = gameActivity.fontScale;
        Objects.requireNonNull(styler);
        // The new number is stored under SELECTED_THEME with apply, which writes in the
        // background, and applyStyles then restyles the screen.
        GameBoardStyler.prefs.edit().putInt("SELECTED_THEME", i).apply();
        gameActivity.resultHolder.applyStyles(gameActivity);
        DebugLog.log(3, "Next Theme:" + gameActivity.fontScale);
        LetterGridAdapter adapter = gameActivity.boardAdapter;
        // The board adapter may not exist yet; when it does, it takes the styler's text color and
        // redraws every cell.
        if (adapter != null) {
            adapter.defaultTextColor = gameActivity.resultHolder.textColor;
            adapter.notifyDataSetChanged();
        }
    }

    public ThemeToggleListener(GameActivity gameActivity) {
        this.update = gameActivity;
    }
}
