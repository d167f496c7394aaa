/*
 * Runnable meant to run off the UI: it posts a GameAdLoader for the same game screen and activity
 * to the given Handler and does no ad work itself.
 */
package app.game.callbacks;

import android.app.Activity;
import android.os.Handler;

import com.solneza.tamilwordgame.GameActivity;

import java.util.Objects;

public final class GameAdPoster implements Runnable {
    public final GameActivity gameActivity;
    public final Handler mainHandler;
    public final Activity activity;

    @Override
    public final void run() {
        Handler handler = this.mainHandler;
        Activity activity = this.activity;
        // requireNonNull fails early with a NullPointerException if no game screen was given.
        Objects.requireNonNull(gameActivity);
        handler.post(new GameAdLoader(gameActivity, activity));
    }

    public GameAdPoster(GameActivity gameActivity, Handler handler, Activity activity) {
        this.gameActivity = gameActivity;
        this.mainHandler = handler;
        this.activity = activity;
    }
}
