/*
 * Click handler that opens the levels screen and then finishes the game screen, so the game screen
 * is removed from the back stack and going back from the levels list does not return to it.
 */
package app.game.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.LevelsActivity;

import java.util.Objects;

public final class OpenLevelsClickListener implements View.OnClickListener {
    public final GameActivity update;

    @Override
    public final void onClick(View view) {
        Activity activity = this.update;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, LevelsActivity.class));
        activity.finish();
    }

    public OpenLevelsClickListener(GameActivity gameActivity) {
        this.update = gameActivity;
    }
}
