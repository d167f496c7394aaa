package app.game.callbacks;

import com.solneza.tamilwordgame.GameActivity;

/**
 * Reward ad callback: clears the stored ad when it is dismissed and enables the reward button when
 * it is shown.
 */
public class RewardAdCallback extends c.b.b.b.a.k {
    public final GameActivity handler;

    @Override
    public void a() {
        // Dropping the reference means a new ad has to be loaded before the next show.
        this.handler.rewardedAd = null;
        c.b.b.c.a_2.t(1, "onAdDismissedFullScreenContent()");
    }

    public RewardAdCallback(GameActivity gameActivity) {
        this.handler = gameActivity;
    }

    @Override
    public void b() {
        c.b.b.c.a_2.t(1, "onAdShowedFullScreenContent()");
        this.handler.rewardButton.setEnabled(true);
    }
}
