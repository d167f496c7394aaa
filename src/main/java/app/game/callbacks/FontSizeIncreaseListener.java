/*
 * Click handler that enlarges the board's letter size while it is below the adapter's maximum,
 * then redraws the board and vibrates; at or above the maximum it only logs.
 */
package app.game.callbacks;

import android.view.View;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.levels.LetterGridAdapter;

import java.util.Objects;

public final class FontSizeIncreaseListener implements View.OnClickListener {
    public final GameActivity id;

    @Override
    public final void onClick(View view) {
        GameActivity gameActivity = this.id;
        Objects.requireNonNull(gameActivity);
        DebugLog.log(1, "Font Size Before Increase :" + gameActivity.boardAdapter.scaledTextSize);
        LetterGridAdapter adapter = gameActivity.boardAdapter;
        float f = adapter.scaledTextSize;
        if (f < adapter.maxTextSize) {
            // The size grows by two on each click in two steps: 20 becomes 21 and then 22.
            float f2 = f + 1.0f;
            adapter.scaledTextSize = f2;
            adapter.scaledTextSize = f2 + 1.0f;
            // notifyDataSetChanged makes the grid rebind its cells with the new size.
            adapter.notifyDataSetChanged();
            gameActivity.vibrate();
        }
        DebugLog.log(1, "Font Size After Increase :" + gameActivity.boardAdapter.scaledTextSize);
    }

    public FontSizeIncreaseListener(GameActivity gameActivity) {
        this.id = gameActivity;
    }
}
