package app.game.callbacks;

import c.b.b.b.a.w.b_2;
import c.b.b.b.a.w.c_2;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type No op ad listener.
 */
public final class NoOpAdListener2 implements c_2 {
    /**
     * Single shared instance. The status passed in is ignored.
     */
    public static final NoOpAdListener2 instance = new NoOpAdListener2();

    @Override
    public final void a(b_2 status) {
        // Only reads LevelsActivity's static field.
        int i = LevelsActivity.DEFAULT_LEVEL;
    }
}
