package app.game.callbacks;

import com.solneza.tamilwordgame.GameActivity;

/**
 * Called when a reward ad has loaded; stores it and shows it at once.
 */
public class RewardAdLoadCallback extends c.b.b.b.a.d0.b_2 {

    public final GameActivity gameActivity;

    @Override
    public void b(Object pad) {
        c.b.b.b.a.d0.a_2 ad = (c.b.b.b.a.d0.a_2) pad;
        c.b.b.c.a_2.t(1, ">> onAdLoaded()");
        gameActivity.rewardedAd = ad;
        // The ad is given the activity's adView before being shown.
        ad.a(gameActivity.adView);
        c.b.b.c.a_2.t(1, "<< onAdLoaded()");

        // Always true right after the assignment above.
        if (this.gameActivity.rewardedAd != null) {
            c.b.b.c.a_2.t(1, "Reward ad is not null...");
            this.gameActivity.rewardedAd.b(this.gameActivity, new ActivityHolder(this.gameActivity));
        }
        c.b.b.c.a_2.t(1, "<< showRewardVideoAd()");
    }

    public RewardAdLoadCallback(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }


}
