package app.game.callbacks;

import com.solneza.tamilwordgame.GameActivity;

/**
 * Holds the game activity for the reward show call.
 */
public final class ActivityHolder {
    public final GameActivity this_level;

    public ActivityHolder(GameActivity gameActivity) {
        this.this_level = gameActivity;
    }
}
