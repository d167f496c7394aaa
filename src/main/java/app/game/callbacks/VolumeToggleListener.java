/*
 * Click handler that flips sound on or off and updates the volume icon. Once the styler exists, it
 * also copies the setting into GameBoardStyler and saves it under VOLUME.
 */
package app.game.callbacks;

import android.view.View;

import com.solneza.tamilwordgame.GameActivity;

import app.grid.GameBoardStyler;

public final class VolumeToggleListener implements View.OnClickListener {
    public final GameActivity update;

    @Override
    public final void onClick(View view) {
        GameActivity gameActivity = this.update;
        gameActivity.vibrate();
        gameActivity.soundOn = !gameActivity.soundOn;
        gameActivity.updateVolumeIcon();
        // Without a styler the change holds only in this screen's soundOn and is not saved.
        if (gameActivity.resultHolder != null) {
            GameBoardStyler.volumeOn = gameActivity.soundOn;
            GameBoardStyler.prefs.edit().putBoolean("VOLUME", GameBoardStyler.volumeOn).apply();
        }
    }

    public VolumeToggleListener(GameActivity gameActivity) {
        this.update = gameActivity;
    }
}
