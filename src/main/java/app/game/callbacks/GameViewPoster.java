/*
 * Runs on any thread and only hands a ThemeInitializer to the handler, so the theme setup runs on
 * that handler's looper thread.
 */
package app.game.callbacks;

import android.os.Handler;

import com.solneza.tamilwordgame.GameActivity;

/**
 * The type Game view poster.
 */
public final class GameViewPoster implements Runnable {
    public final GameActivity activity;
    public final Handler handler;

    public GameViewPoster(GameActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.post(new ThemeInitializer(activity));
    }
}
