/*
 * Loads a banner ad into the levels screen's ad view after starting the Mobile Ads SDK;
 * LevelsAdPoster posts it through a Handler.
 */
package app.game.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solneza.tamilwordgame.LevelsActivity;
import com.solneza.tamilwordgame.R;

import java.util.Objects;

public final class LevelsAdLoader implements Runnable {
    public final LevelsActivity levelsActivity;
    public final Activity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;
        Objects.requireNonNull(levelsActivity);
        // The first call passes no listener; the second passes NoOpAdListener2, so start-up
        // is requested twice.
        MobileAds.initialize(activity);
        MobileAds.initialize(activity, NoOpAdListener2.instance);
        // The view is looked up on the levels screen, while the SDK is started with the separately
        // passed activity.
        AdView adView = (AdView) levelsActivity.findViewById(R.id.adView_levelsActivity);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request is a default one built with no extras.
        AdRequest adManagerAdRequest = builder.build();
        adView.loadAd(adManagerAdRequest);
    }

    public LevelsAdLoader(LevelsActivity levelsActivity, Activity activity) {
        this.levelsActivity = levelsActivity;
        this.activity = activity;
    }
}
