/*
 * Serves as the levels adapter's selection listener and holds its LevelsActivity, declaring no
 * methods of its own.
 */
package app.game.callbacks;

import app.levels.LevelsAdapter;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type Levels dialog listener.
 */
public final class LevelsDialogListener implements LevelsAdapter.LevelSelectionListener {
    public final LevelsActivity activity;

    public LevelsDialogListener(LevelsActivity activity) {
        this.activity = activity;
    }
}
