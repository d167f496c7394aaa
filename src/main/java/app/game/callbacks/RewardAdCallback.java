/*
 * Full-screen callbacks for the rewarded ad: showing the ad enables the life button, and
 * dismissing it clears the game screen's rewardedAd so the spent ad is dropped.
 */
package app.game.callbacks;

import app.common.util.log.DebugLog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.solneza.tamilwordgame.GameActivity;

public class RewardAdCallback extends FullScreenContentCallback {
    public final GameActivity gameActivity;

    @Override
    public void onAdDismissedFullScreenContent() {
        // After this a new ad must be loaded before rewardedAd is set again.
        this.gameActivity.rewardedAd = null;
        DebugLog.log(1, "onAdDismissedFullScreenContent()");
    }

    public RewardAdCallback(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        DebugLog.log(1, "onAdShowedFullScreenContent()");
        this.gameActivity.lifeButton.setEnabled(true);
    }
}
