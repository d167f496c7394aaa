package app.game.callbacks;

import android.view.View;

import app.levels.LetterGridAdapter;

import app.common.util.log.DebugLog;

import com.solneza.tamilwordgame.GameActivity;

/**
 * The type Font decrease listener.
 */
public final class FontDecreaseListener implements View.OnClickListener {
    public final GameActivity activity;

    public FontDecreaseListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameActivity activity = this.activity;
        DebugLog.log(1, "Font Size Before Decrease :" + activity.boardAdapter.scaledTextSize);
        LetterGridAdapter adapter = activity.boardAdapter;
        float fontSize = adapter.scaledTextSize;
        // Shrinks only while above baseTextSize, but each click removes 2 in total. For example, 13
        // with a minimum of 12 becomes 11.
        if (fontSize > adapter.baseTextSize) {
            adapter.scaledTextSize = fontSize - 1.0F;
            adapter.scaledTextSize -= 1.0F;
            // Makes the visible cells redraw at the new size.
            adapter.notifyDataSetChanged();
            activity.vibrate();
        }

        DebugLog.log(1, "Font Size After Decrease :" + activity.boardAdapter.scaledTextSize);
    }
}
