/*
 * Runnable that posts a CurrentLevelScroller for the levels screen to the given Handler, so the
 * scroll runs on that Handler's thread and not the caller's.
 */
package app.game.callbacks;

import android.os.Handler;

import com.solneza.tamilwordgame.LevelsActivity;

import java.util.Objects;

public final class LevelsUpdatePoster implements Runnable {
    public final LevelsActivity levelsActivity;
    public final Handler handler;

    @Override
    public final void run() {
        Handler handler = this.handler;
        Objects.requireNonNull(levelsActivity);
        handler.post(new CurrentLevelScroller(levelsActivity));
    }

    public LevelsUpdatePoster(LevelsActivity levelsActivity, Handler handler) {
        this.levelsActivity = levelsActivity;
        this.handler = handler;
    }
}
