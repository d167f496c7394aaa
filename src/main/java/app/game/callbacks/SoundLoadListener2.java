/*
 * Tells the levels screen that its sound pool has finished loading a sample.
 */
package app.game.callbacks;

import android.media.SoundPool;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type Load soundPool.
 */
public final class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {
    public final LevelsActivity activity;

    public SoundLoadListener2(LevelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Any completion sets the flag, whatever the sample or status.
        activity.soundLoaded = true;
    }
}
