/*
 * Spends one hint when the player has any: it reveals a word, counts the hint as a mistake and
 * hides stars to match. With no hints left, it disables the life button and requests a rewarded
 * ad, and the ad's load callback shows it. The hint sound plays in both cases when sound is on and
 * loaded.
 */
package app.game.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.game.MaskedWord;
import app.grid.WordGridBuilder;

import app.common.util.log.DebugLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.R;

/**
 * The type Hint click listener.
 */
public final class HintClickListener implements android.view.View.OnClickListener {
    public final GameActivity activity;

    public HintClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameActivity activity = this.activity;
        if (activity.soundOn &&
                activity.soundLoaded)
            activity.soundPool.play(activity.hintSoundId, activity.volume, activity.volume, 1, 0, 1.0F);


        if (activity.hintCounter > 0) {
            DebugLog.log(1, "Current Available hints:" + activity.hintCounter);
            DebugLog.log(1, "GameNextAvailableHint");
            WordGridBuilder gameState = activity.gameState;
            // Walks the entries in order and fills each unrevealed one with its full word, marking
            // it solved. The walk stops at the first such entry whose index is at or past
            // placedCount, and placedCount then grows by one. For example, with entries 0 to 2
            // unrevealed and placedCount 1, entries 0 and 1 are filled and placedCount becomes 2.
            for (int index = 0; index < gameState.entries.size(); ++index) {
                if (!gameState.entries.get(index).revealed) {
                    MaskedWord entry = gameState.entries.get(index);
                    entry.maskedText = entry.word;
                    entry.solved = true;
                    int placed = gameState.placedCount;
                    if (index >= placed) {
                        gameState.placedCount = placed + 1;
                        break;
                    }
                }
            }

            activity.refreshAnswerViews();

            activity.hintCounter--;

            // Each hint costs a star, because the switch below reads mistakeCount.
            activity.mistakeCount++;


            // Stars hide from the third down: 1 hides star 3, 2 hides stars 3 and 2, and 3 or more
            // hide all three. A value of 0 or below hides none.
            switch (activity.mistakeCount) {
                case 1:
                    activity.findViewById(R.id.game_activity_star3).
                            setVisibility(ImageView.INVISIBLE);
                    break;
                case 2:
                    activity.findViewById(R.id.game_activity_star3).
                            setVisibility(ImageView.INVISIBLE);
                    activity.findViewById(R.id.game_activity_star2).
                            setVisibility(ImageView.INVISIBLE);
                    break;
                default:
                    if (activity.mistakeCount >= 2) {
                        activity.findViewById(R.id.game_activity_star3).
                                setVisibility(ImageView.INVISIBLE);
                        activity.findViewById(R.id.game_activity_star2).
                                setVisibility(ImageView.INVISIBLE);
                        activity.findViewById(R.id.game_activity_star1).
                                setVisibility(ImageView.INVISIBLE);
                    }
                    break;
            }

            activity.updateHintIcons();
        } else {
            DebugLog.log(1, "Current Available hints:" + activity.hintCounter + " Need to show option to play");
            // The life button stays disabled while the ad is requested, and the callback is kept
            // on the activity for the reward flow.
            activity.lifeButton.setEnabled(false);
            activity.rewardAdCallback = new RewardAdCallback(activity);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            AdRequest adRequest = requestBuilder.build();

            RewardAdLoadCallback adLoadCallback = new RewardAdLoadCallback(activity);
            // The load callback shows the ad once it has loaded.
            RewardedAd.load(activity, "YOUR_AD_UNIT_ID", adRequest, adLoadCallback);

            // The click is logged right away, before the ad has finished loading.
            activity.logRewardEvent("Clicked");
        }
    }
}
