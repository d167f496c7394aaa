package app.game.callbacks;

import android.app.Activity;

import c.b.b.b.g.a.q1;

import com.google.android.gms.ads.AdView;
import com.solneza.tamilwordgame.LevelsActivity;
import com.solneza.tamilwordgame.R;

import java.util.Objects;

/**
 * Runnable that starts the ad SDK for the levels screen and then requests a banner ad into its
 * AdView.
 */
public final class LevelsAdLoader implements Runnable {
    public final LevelsActivity optCallCount;
    public final Activity activity;

    @Override
    public final void run() {
        LevelsActivity levelsActivity = this.optCallCount;
        Activity activity = this.activity;
        Objects.requireNonNull(levelsActivity);
        // The first call passes no listener; the second passes LevelsAdInitListener, so start-up
        // is requested twice.
        q1.a().b(activity, null, null);
        LevelsAdInitListener initListener = LevelsAdInitListener.INSTANCE;
        q1.a().b(activity, null, initListener);
        // Expects the levels layout to be set; with no such view the request below throws
        // NullPointerException.
        AdView adView = (AdView) levelsActivity.findViewById(R.id.adView_levelsActivity);
        c.b.b.b.a.f.a_2 builder = new c.b.b.b.a.f.a_2();
        c.b.b.b.a.j baseAdView = adView;
        // The request is built from a fresh, unconfigured builder.
        c.b.b.b.a.f adManagerAdRequest = new c.b.b.b.a.f(builder);
        baseAdView.a(adManagerAdRequest);
    }

    public LevelsAdLoader(LevelsActivity levelsActivity, Activity activity) {
        this.optCallCount = levelsActivity;
        this.activity = activity;
    }
}
