/*
 * Completion listener for Mobile Ads start-up that ignores the result; it holds no state, so the
 * single shared INSTANCE serves every caller.
 */
package app.game.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {}
}
