/*
 * Starts the Mobile Ads SDK and loads a banner into the game screen's ad view; GameAdPoster posts
 * it to a Handler so the view is touched on that Handler's thread.
 */
package app.game.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.R;

public class GameAdLoader implements Runnable {
    public final GameActivity gameActivity;
    public final Activity activity;

    @Override
    public void run() {
        Activity activity = this.activity;
        // The SDK is initialized twice, first with no listener and then with the NoOpAdListener
        // completion listener, both before the request is made.
        MobileAds.initialize(activity);
        GameActivity gameActivity2 = this.gameActivity;
        Activity activity2 = this.activity;
        NoOpAdListener noOpAdListener = NoOpAdListener.INSTANCE;
        MobileAds.initialize(activity2, noOpAdListener);

        AdView adView = (AdView) gameActivity2.findViewById(R.id.adView_GameActivity);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request is a default one built with no extras and goes to the view found by id.
        AdRequest adManagerAdRequest = builder.build();
        adView.loadAd(adManagerAdRequest);
    }

    public GameAdLoader(GameActivity gameActivity, Activity activity) {
        this.gameActivity = gameActivity;
        this.activity = activity;
    }
}
