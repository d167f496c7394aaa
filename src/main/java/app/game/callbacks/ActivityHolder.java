/*
 * Listener passed to a rewarded ad's show call: when the user earns the reward, it resets the held
 * game screen's hint counter and then refreshes the hint icons so they show the new count.
 */
package app.game.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.solneza.tamilwordgame.GameActivity;

public final class ActivityHolder implements OnUserEarnedRewardListener {
    public final GameActivity this_level;

    public ActivityHolder(GameActivity gameActivity) {
        this.this_level = gameActivity;
    }

    /**
     * The reward gives back the three hints a level starts with.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        this_level.hintCounter = 3;
        this_level.updateHintIcons();
    }
}
