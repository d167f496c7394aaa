/*
 * Handles the game screen's back button: each click gives vibration feedback first and then runs
 * the activity's own back handling.
 */
package app.game.callbacks;

import android.view.View;

import com.solneza.tamilwordgame.GameActivity;

/**
 * The type Back click listener.
 */
public final class BackClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public BackClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.vibrate();
        activity.onBackPressed();
    }
}
