package app.game.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solneza.tamilwordgame.LevelsActivity;
import com.solneza.tamilwordgame.R;

import java.util.Objects;

/**
 * Runnable that starts the ad SDK for the levels screen and then requests a banner ad into its
 * AdView.
 */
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
        NoOpAdListener2 initListener = NoOpAdListener2.instance;
        MobileAds.initialize(activity, initListener);
        // Expects the levels layout to be set; with no such view the request below throws
        // NullPointerException.
        AdView adView = (AdView) levelsActivity.findViewById(R.id.adView_levelsActivity);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdView baseAdView = adView;
        // The request is built from a fresh, unconfigured builder.
        AdRequest adManagerAdRequest = builder.build();
        baseAdView.loadAd(adManagerAdRequest);
    }

    public LevelsAdLoader(LevelsActivity levelsActivity, Activity activity) {
        this.levelsActivity = levelsActivity;
        this.activity = activity;
    }
}
