/*
 * Shared, stateless callback for ad SDK initialization that ignores the status it receives;
 * instance is the single copy to pass in.
 */
package app.game.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type No op ad listener.
 */
public final class NoOpAdListener2 implements OnInitializationCompleteListener {
    public static final NoOpAdListener2 instance = new NoOpAdListener2();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Only reads LevelsActivity's static field.
        int i = LevelsActivity.DEFAULT_LEVEL;
    }
}
