/*
 * Load callback that shows the rewarded ad as soon as it arrives. The ad is stored on the game
 * screen, given the screen's full-screen callback, and shown with an ActivityHolder that restores
 * hints when the reward is earned.
 */
package app.game.callbacks;

import app.common.util.log.DebugLog;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solneza.tamilwordgame.GameActivity;

public class RewardAdLoadCallback extends RewardedAdLoadCallback {

    public final GameActivity gameActivity;

    @Override
    public void onAdLoaded(RewardedAd ad) {
        DebugLog.log(1, ">> onAdLoaded()");
        gameActivity.rewardedAd = ad;
        // The ad is given the activity's rewardAdCallback before being shown.
        ad.setFullScreenContentCallback(gameActivity.rewardAdCallback);
        DebugLog.log(1, "<< onAdLoaded()");

        // The check runs right after rewardedAd was set from ad, so it passes for any non-null ad
        // delivered here.
        if (this.gameActivity.rewardedAd != null) {
            DebugLog.log(1, "Reward ad is not null...");
            this.gameActivity.rewardedAd.show(this.gameActivity, new ActivityHolder(this.gameActivity));
        }
        DebugLog.log(1, "<< showRewardVideoAd()");
    }

    public RewardAdLoadCallback(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }


}
