package app.game.callbacks;

import android.view.View;

import app.levels.LetterGridAdapter;

import c.b.b.c.a_2;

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
        a_2.t(1, "Font Size Before Decrease :" + activity.boardAdapter.scaledTextSize);
        LetterGridAdapter adapter = activity.boardAdapter;
        float fontSize = adapter.scaledTextSize;
        // Shrinks only while above minTextSize, but each click removes 2 in total. For example, 13
        // with a minimum of 12 becomes 11.
        if (fontSize > adapter.minTextSize) {
            adapter.scaledTextSize = fontSize - 1.0F;
            adapter.scaledTextSize -= 1.0F;
            // Makes the visible cells redraw at the new size.
            adapter.notifyDataSetChanged();
            activity.vibrate();
        }

        a_2.t(1, "Font Size After Decrease :" + activity.boardAdapter.scaledTextSize);
    }
}
