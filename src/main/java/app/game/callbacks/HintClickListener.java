package app.game.callbacks;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import app.game.MaskedWord;
import app.grid.WordGridBuilder;

import c.b.b.b.g.a.at2;
import c.b.b.b.g.a.j1;
import c.b.b.b.g.a.k1;
import c.b.b.b.g.a.mj;
import c.b.b.b.g.a.vj;
import c.b.b.b.g.a.yj;
import c.b.b.c.a_2;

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

    /**
     * A hint reveals a word and costs a star. With no hints left, a rewarded ad is requested
     * instead.
     */
    @Override
    public final void onClick(View view) {
        GameActivity activity = this.activity;
        // The sound plays whenever sound is on and loaded, whether or not a hint is left.
        if (activity.soundOn &&
                activity.soundLoaded)
            activity.soundPool.play(activity.hintSoundId, activity.volume, activity.volume, 1, 0, 1.0F);


        if (activity.hintCounter > 0) {
            a_2.t(1, "Current Available hints:" + activity.hintCounter);
            a_2.t(1, "GameNextAvailableHint");
            WordGridBuilder gameState = activity.gameState;
            // Every unrevealed entry before placedCount is also filled in. The loop stops at the
            // first unrevealed entry at or past placedCount and advances placedCount by one.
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

            // mistakeCount counts hints used here and drives the star display below.
            activity.mistakeCount++;


            // One use hides star3, two hide star3 and star2, and three or more hide all three
            // stars.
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
            a_2.t(1, "Current Available hints:" + activity.hintCounter + " Need to show option to play");
            // The button stays disabled while the ad is requested.
            activity.lifeButton.setEnabled(false);
            activity.adView = new RewardAdCallback(activity);
            j1 requestBuilder = new j1();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            k1 adRequest = new k1(requestBuilder);

            RewardAdLoadCallback adLoadCallback = new RewardAdLoadCallback(activity);
            // Checks the arguments with messages before the ad object is built.
            c.b.b.b.c.a_2.i(activity, "Context cannot be null.");
            c.b.b.b.c.a_2.i("YOUR_AD_UNIT_ID", "AdUnitId cannot be null.");
            c.b.b.b.c.a_2.i(adLoadCallback, "LoadCallback cannot be null.");
            vj rewardedAd = new vj(activity, "YOUR_AD_UNIT_ID");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The load request is sent only when the service exists. A RemoteException is
                // logged, not thrown.
                mj service = rewardedAd.a;
                if (service != null) {
                    service.M0(at2.a.a(rewardedAd.b, adRequest), new yj(adLoadCallback, rewardedAd));
                }
            } catch (RemoteException e) {
                c.b.b.b.c.a_2.I3("#007 Could not call remote method.", e);
            }

            // Logged whether or not the load request was sent.
            activity.logRewardEvent("Clicked");
        }
    }
}
