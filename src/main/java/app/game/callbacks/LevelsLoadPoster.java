/*
 * Runs on any thread and only hands a LevelsImageRotator to the handler, so the rotation runs on
 * that handler's looper thread.
 */
package app.game.callbacks;

import android.os.Handler;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type Load levels.
 */
public final class LevelsLoadPoster implements Runnable {
    public final LevelsActivity activity;
    public final Handler handler;

    public LevelsLoadPoster(LevelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.post(new LevelsImageRotator(activity));
    }
}
