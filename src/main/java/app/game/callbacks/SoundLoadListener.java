/*
 * Marks the game screen's sounds as ready when the SoundPool reports a finished load; the board
 * plays sounds only while soundLoaded is true.
 */
package app.game.callbacks;

import android.media.SoundPool;

import com.solneza.tamilwordgame.GameActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final GameActivity opScale;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        // Any load completion sets the flag, whatever the sample id or status.
        this.opScale.soundLoaded = true;
    }

    public SoundLoadListener(GameActivity gameActivity) {
        this.opScale = gameActivity;
    }
}
