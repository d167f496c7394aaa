package app.game.callbacks;

/**
 * Listener that ignores the result it receives.
 */
public final class NoOpAdListener implements c.b.b.b.a.w.c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.b.b.b.a.w.b_2 adError) {}
}
