package app.game.callbacks;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type No op runnable.
 */
public final class NoOpRunnable implements Runnable {
    /**
     * Single shared instance. run has no effect beyond reading a constant.
     */
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
        // Only reads LevelsActivity's static field.
        int i = LevelsActivity.DEFAULT_LEVEL;
    }
}
