/*
 * Shows the loaded level's name in the title view with a fade-in and reports a level_start
 * analytics event carrying the selected level and its name. The title is read from the game state,
 * so that state must be loaded before this runs.
 */
package app.game.callbacks;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.R;

import java.util.Objects;

public final class GameTitleUpdater implements Runnable {
    public final GameActivity updateGameTitle;

    @Override
    public final void run() {
        GameActivity gameActivity = this.updateGameTitle;
        TextView textView = (TextView) gameActivity.findViewById(R.id.gameboard_txtLevelTitle);
        textView.setText(gameActivity.gameState.levelName);
        textView.startAnimation(AnimationUtils.loadAnimation(gameActivity.getApplicationContext(), R.anim.fade_in));
        String str = gameActivity.gameState.levelName;
        Bundle bundle = new Bundle();
        // The level parameter is the selected level string and level_name is the same name shown
        // on screen.
        bundle.putString("level", gameActivity.selectedLevel);
        bundle.putString("level_name", str);
        FirebaseAnalytics analyticsClient = gameActivity.analytics;
        Objects.requireNonNull(analyticsClient);
        // The event is sent by the analytics client, so this call returns without waiting.
        analyticsClient.logEvent("level_start", bundle);
    }

    public GameTitleUpdater(GameActivity gameActivity) {
        this.updateGameTitle = gameActivity;
    }
}
