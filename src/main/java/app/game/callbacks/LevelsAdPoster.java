/*
 * Runnable meant to run off the UI: it posts a LevelsAdLoader for the same levels screen and
 * activity to the given Handler and does no ad work itself.
 */
package app.game.callbacks;

import android.app.Activity;
import android.os.Handler;

import com.solneza.tamilwordgame.LevelsActivity;

import java.util.Objects;

public final class LevelsAdPoster implements Runnable {
    public final LevelsActivity levelsActivity;
    public final Handler handler;
    public final Activity activity;

    @Override
    public final void run() {
        Handler handler = this.handler;
        Activity activity = this.activity;
        // requireNonNull fails early with a NullPointerException before anything is posted if no
        // levels screen was given.
        Objects.requireNonNull(levelsActivity);
        handler.post(new LevelsAdLoader(levelsActivity, activity));
    }

    public LevelsAdPoster(LevelsActivity levelsActivity, Handler handler, Activity activity) {
        this.levelsActivity = levelsActivity;
        this.handler = handler;
        this.activity = activity;
    }
}
