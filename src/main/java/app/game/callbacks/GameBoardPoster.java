/*
 * Runs on any thread and only hands a GameTitleUpdater to the handler, so the title update runs on
 * the thread of that handler's looper.
 */
package app.game.callbacks;

import android.os.Handler;

import com.solneza.tamilwordgame.GameActivity;

/**
 * The type Game board poster.
 */
public final class GameBoardPoster implements Runnable {
    public final GameActivity activity;
    public final Handler handler;

    public GameBoardPoster(GameActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.post(new GameTitleUpdater(activity));
    }
}
