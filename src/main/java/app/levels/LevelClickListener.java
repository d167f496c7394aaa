/*
 * Handles a tap on a level card. It reaches the levels screen through the adapter's listener,
 * which must be a LevelsDialogListener, and plays the select sound when sound is on and loaded. It
 * then decides from the level's status and number whether to open the game. When allowed, it
 * starts GameActivity with the level number and closes the levels screen; otherwise it returns
 * after the sound.
 */
package app.levels;

import android.content.Intent;
import android.view.View;

import app.game.LevelInfo;
import app.game.callbacks.LevelsDialogListener;

import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.LevelsActivity;

public class LevelClickListener implements View.OnClickListener {

    public final LevelsAdapter adapter;
    public final LevelInfo.LevelSummary level;

    public LevelClickListener(LevelsAdapter adapter, LevelInfo.LevelSummary level) {
        this.adapter = adapter;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        LevelsAdapter.LevelSelectionListener listener = adapter.selectionListener;
        final LevelInfo.LevelSummary level = this.level;

        // Throws ClassCastException if the adapter was given any other listener type; the activity
        // supplies sound settings and is used to navigate.
        LevelsActivity activity = ((LevelsDialogListener) listener).activity;

        // Play the click sound when sound is switched on and loaded
        if (activity.soundEnabled && activity.soundLoaded) {
            float volume = activity.volume;
            // Same volume on left and right, priority 1, loop 0 (play once) and rate 1.0 (normal
            // speed).
            activity.soundPool.play(activity.selectSoundId, volume, volume, 1, 0, 1.0F);
        }

        String selectedLevel;
        Intent intent;
        if (level.status == null) {
            // Only the first level can be opened before any level has a status
            if (level.number != 1) {
                return;
            }
            selectedLevel = String.valueOf(level.number);
            intent = new Intent(activity, GameActivity.class);
        } else {
            // Compared ignoring case, so "playing" opens too; any other non-null status returns
            // here without navigating.
            if (level.status.compareToIgnoreCase("PLAYING") != 0
                    && level.status.compareToIgnoreCase("COMPLETED") != 0) {
                return;
            }
            selectedLevel = String.valueOf(level.number);
            intent = new Intent(activity, GameActivity.class);
        }
        // The number is sent as a String under "SELECTED_LEVEL", so the receiver must read a
        // string extra.
        intent.putExtra("SELECTED_LEVEL", selectedLevel);
        activity.startActivity(intent);
        // Finishing removes the levels screen, so going back from the game does not return to it.
        activity.finish();
    }
}
