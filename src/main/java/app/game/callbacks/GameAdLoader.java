package app.game.callbacks;

import android.app.Activity;

import c.b.b.b.g.a.q1;

import com.google.android.gms.ads.AdView;
import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.R;

/**
 * Runnable that starts the ad SDK and requests a banner into the game screen's AdView.
 */
public class GameAdLoader implements Runnable {
    public final GameActivity handler;
    public final Activity activity;

    @Override
    public void run() {
        Activity activity = this.activity;
        // Start-up is requested twice, first with no listener and then with a listener that
        // ignores the result.
        q1.a().b(activity, null, null);
        GameActivity gameActivity2 = this.handler;
        Activity activity2 = this.activity;
        NoOpAdListener noOpAdListener = NoOpAdListener.INSTANCE;
        q1.a().b(activity2, null, noOpAdListener);

        // Needs the game layout to be set, or the request below throws NullPointerException.
        AdView adView = (AdView) gameActivity2.findViewById(R.id.adView_GameActivity);
        c.b.b.b.a.f.a_2 builder = new c.b.b.b.a.f.a_2();
        c.b.b.b.a.f adManagerAdRequest = new c.b.b.b.a.f(builder);
        c.b.b.b.a.j baseAdView = adView;
        baseAdView.a(adManagerAdRequest);
    }

    public GameAdLoader(GameActivity gameActivity, Activity activity) {
        this.handler = gameActivity;
        this.activity = activity;
    }
}
