package com.solneza.tamilwordgame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.GameBoardStyler;

import com.solneza.room_db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Starts the screens as the app does and waits for the work they hand to other threads. */
public abstract class AppTestSupport {

    /**
     * Runs before and after alike, so a test that failed half way cannot hand its open database to
     * the next.
     */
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
        // 1500 rounds of at least 10 ms each give the background threads about 15 seconds.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so main-thread callbacks posted by background work count.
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
        // About 200 ms with nothing to check, for work that leaves no sign to wait on.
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
        // Both must hold: card() gives null until the list has laid its cards out.
        idleUntil("the level list", () -> activity.levels.size() == levels
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_id)).getChildCount() > 0);
        return controller;
    }

    /** A level opened as the app opens it: by a tap on its card in the levels screen. */
    public static ActivityController<GameActivity> startGame(int level) {
        LevelsActivity levels = startLevels(5).get();
        // Card positions count from 0, level numbers from 1.
        card(levels, level - 1).performClick();
        // The tap only records the intent, so the test starts the game itself, with the extras the
        // card put in.
        Intent intent = shadowOf(levels).getNextStartedActivity();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();
        // Waits until every cell has its child view, since touch() finds cells by child index.
        idleUntil("the board", () -> game.currentGame != null && game.nextGame != null
                && game.boardGrid.getChildCount() == game.boardAdapter.getCount());
        return controller;
    }

    /** The confirm dialog that back just opened is showing, and its No closes it and keeps the screen. */
    public static void noKeepsTheScreen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.customDialog_CardView_No).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** The card of the level list at that position, once it is laid out. */
    public static View card(LevelsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_id);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while that position is not laid out.
        return holder == null ? null : holder.itemView;
    }

    /** The drawable resource an image view shows. */
    public static int imageOf(View view) {
        // The resource id the drawable was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    public static SharedPreferences prefs() {
        // The preferences file the screens read their theme, sound and revision from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GAME_PREF", Context.MODE_PRIVATE);
    }

    /** Room refuses the main thread, which is the test's. */
    public static <T> T onBackground(Callable<T> work) {
        try {
            // get() blocks until the work is done; any exception it throws comes back as an
            // AssertionError.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Changes the stored levels, and lets Room's observers know. */
    public static void update(String sql, Object... args) {
        onBackground(() -> {
            // Raw SQL goes past Room, so its observers hear nothing of it.
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            return null;
        });
        // Asks Room to look for changed tables, so the screens' observers query again.
        AppDatabase.instance.getInvalidationTracker().refreshVersionsAsync();
    }

    /** Stores a level's play state as the game does. */
    public static void setLevel(int id, String status, String hintsUsed, String playedTime) {
        // Values go in as strings, as the columns hold them; a null clears the column.
        update("UPDATE GameLevelModel SET levelStatus = ?, levelHintsUsed = ?, levelPlayedTime = ? WHERE id = ?",
                status, hintsUsed, playedTime, id);
    }

    /** One column of a stored level. */
    public static String column(int id, String name) {
        return onBackground(() -> {
            try (android.database.Cursor cursor = AppDatabase.instance.query(
                    "SELECT " + name + " FROM GameLevelModel WHERE id = ?", new Object[]{id})) {
                // Null when no row has that id, which the tests use to show a row is absent.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        });
    }
}
