package com.solneza.tamilwordgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.GameBoardStyler;

import com.solneza.room_db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the screens as the app does and waits for the work they hand to other threads. */
public abstract class AppTestSupport {

    @Before
    @After
    public void forgetStatics() {
        // The app keeps its database and preferences in statics, which outlive a test's files.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        GameBoardStyler.prefs = null;
    }

    /** Runs the main looper, with short pauses for the background threads, until done holds. */
    public static void idleUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Idles a while longer so that work already on its way has landed. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher, started and showing its level list (all five levels once they are stored). */
    public static ActivityController<LevelsActivity> startLevels(int levels) {
        ActivityController<LevelsActivity> controller = Robolectric.buildActivity(LevelsActivity.class).setup();
        LevelsActivity activity = controller.get();
        idleUntil("the level list", () -> activity.levels.size() == levels
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_id)).getChildCount() > 0);
        return controller;
    }
}
