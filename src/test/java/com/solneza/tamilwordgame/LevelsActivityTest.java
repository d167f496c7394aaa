/*
 * Robolectric tests of the launcher's level list. They check how the levels are first stored from
 * the asset lines and how they are refreshed on a later start, depending on the stored
 * GAME_REVISION. They also cover how each card shows its level's status, hint count and time,
 * which taps open GameActivity, scrolling to the level being played, and the confirm dialog that
 * ends the app. States are written straight into the database with setLevel and update, and the
 * tests wait with idleUntil for the list to rebind.
 */
package com.solneza.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.levels.LevelsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;

/**
 * The same fixed screen as the game tests; resumeScrollsToThePlayingLevel swaps it for a smaller
 * one so that the whole list cannot fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LevelsActivityTest extends AppTestSupport {

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    static int stars(View card) {
        // Counts how many of the card's three star images are visible.
        int shown = 0;
        for (int id : new int[]{R.id.level_activity_imageLevelStar1, R.id.level_activity_imageLevelStar2, R.id.level_activity_imageLevelStar3}) {
            shown += card.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    static int icon(View card) {
        return imageOf(card.findViewById(R.id.level_activity_imageLevelPlayReplay));
    }

    @Test
    public void startShowsTheSavedThemeSpinningImagesAndBannerThenClosesTheLoadingDialog() {
        prefs().edit().putInt("SELECTED_THEME", 3).commit();
        // Only create is run, so the loading dialog can be checked before the levels have loaded.
        ActivityController<LevelsActivity> controller = Robolectric.buildActivity(LevelsActivity.class).create();
        LevelsActivity activity = controller.get();
        assertTrue(activity.loadingDialog.isShowing());
        controller.start().postCreate(null).resume().visible();
        idleUntil("the list", () -> activity.levels.size() == 5);
        // settle gives the dialog dismissal and theme work time to land after the list fills.
        settle();

        assertFalse(activity.loadingDialog.isShowing());
        // Saved theme 3 gives the same black background and white title here as it does on the
        // game screen.
        assertEquals(R.drawable.bg_repeating_black1,
                shadowOf(activity.findViewById(R.id.level_RootLinearLayout).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.level_textLevelTitle)).getCurrentTextColor());
        // After 750 ms both images have turned, which shows the spin animations are running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertTrue(activity.findViewById(R.id.imageViewLevel1).getRotation() > 0);
        assertTrue(activity.findViewById(R.id.imageViewLevel2).getRotation() > 0);
        // The banner's result is checked through the message logged under the tag Ads.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Banner ad loaded")));
    }

    @Test
    public void firstStartStoresOneRowPerAssetLine() {
        startLevels(5);
        // One row is stored per asset line, with ids 1 to 5, and nothing above.
        assertEquals("5", column(5, "id"));
        assertNull(column(6, "id"));
        assertEquals("பழங்கள்", column(1, "levelTitle"));
        assertEquals("6", column(1, "gridSizeRows"));
        assertEquals("6", column(1, "gridSizeCols"));
        assertEquals("Answers: மாம்பழம்,வாழை,பலா,திராட்சை", column(1, "levelAnswers"));
        // A freshly stored level has no status at all; even so, level 1's card shows the play
        // icon.
        assertNull(column(1, "levelStatus"));
    }

    @Test
    public void laterStartUpdatesTheStoredLevelsInPlaceAndKeepsTheirStatus() {
        ActivityController<LevelsActivity> first = startLevels(5);
        // Gives level 1 a play state and level 2 a stale title, so the test can tell what the
        // later start overwrites.
        setLevel(1, "COMPLETED", "0", "00:00:10");
        update("UPDATE GameLevelModel SET levelTitle = ? WHERE id = ?", "old", 2);
        // The levels were stored by an earlier release.
        prefs().edit().putInt("GAME_REVISION", 9).commit();
        first.pause().stop().destroy();

        startLevels(5);
        // Level 2 gets its title back from the asset, level 1 keeps its COMPLETED status, and no
        // extra row appears.
        idleUntil("the title from the asset", () -> "விலங்குகள்".equals(column(2, "levelTitle")));
        assertEquals("COMPLETED", column(1, "levelStatus"));
        assertNull(column(6, "id"));
    }

    @Test
    public void startOfTheSameRevisionAddsOnlyTheLevelsAboveTheStoredMaximum() {
        ActivityController<LevelsActivity> first = startLevels(5);
        // Only levels 1 and 2 are left, and level 2 gets a stale title.
        update("DELETE FROM GameLevelModel WHERE id > ?", 2);
        update("UPDATE GameLevelModel SET levelTitle = ? WHERE id = ?", "old", 2);
        // After a first start, the stored revision is 25, so the restart below counts as the same
        // revision.
        assertEquals(25, prefs().getInt("GAME_REVISION", 0));
        first.pause().stop().destroy();

        startLevels(5);
        // Level 3 is added back from the asset because its id is above the stored maximum of 2,
        // while level 2, which is still stored, keeps its stale title.
        assertEquals("நிறங்கள்", column(3, "levelTitle"));
        assertEquals("old", column(2, "levelTitle"));
    }

    @Test
    public void listShowsEachLevelByItsState() {
        LevelsActivity activity = startLevels(5).get();
        assertEquals("பழங்கள்", text(card(activity, 0), R.id.level_activity_text_title));
        assertEquals(R.drawable.ic_baseline_play_circle_24, icon(card(activity, 0)));
        assertEquals(R.drawable.ic_baseline_lock_24, icon(card(activity, 1)));

        // Hints used map to stars: 0 hints gives 3 stars, 1 gives 2, and 2 gives 1.
        setLevel(1, "COMPLETED", "0", "00:01:05");
        setLevel(2, "COMPLETED", "1", "00:02:00");
        setLevel(3, "COMPLETED", "2", "00:03:00");
        setLevel(4, "PLAYING", null, null);
        // The wait ends once the list has rebound level 4's card with the play icon.
        idleUntil("the new states", () -> icon(card(activity, 3)) == R.drawable.ic_baseline_play_circle_24);

        View completed = card(activity, 0);
        assertEquals("பழங்கள்", text(completed, R.id.level_activity_text_title));
        assertEquals(R.drawable.ic_baseline_replay_circle_filled_24, icon(completed));
        assertEquals("00:01:05", text(completed, R.id.level_activity_text_time));
        assertEquals(View.VISIBLE, completed.findViewById(R.id.level_activity_text_time).getVisibility());
        assertEquals(3, stars(completed));
        assertEquals(2, stars(card(activity, 1)));
        assertEquals(1, stars(card(activity, 2)));
        assertEquals("பறவைகள்", text(card(activity, 3), R.id.level_activity_text_title));
        // A locked level shows a masked placeholder instead of its title, with the lock icon.
        assertEquals("-*-*-*-*-*-*-*-", text(card(activity, 4), R.id.level_activity_text_title));
        assertEquals(R.drawable.ic_baseline_lock_24, icon(card(activity, 4)));

        // A card recycled from another level keeps none of that level's stars or time.
        LevelsAdapter.LevelViewHolder recycled = activity.levelAdapter.onCreateViewHolder(activity.recyclerView, 0);
        // Binding level 1 and then level 3 on the same holder leaves level 3's single star
        // showing, not the three from before.
        activity.levelAdapter.onBindViewHolder(recycled, 0);
        activity.levelAdapter.onBindViewHolder(recycled, 2);
        assertEquals(1, stars(recycled.itemView));
        // Binding the playing level 4 after a completed one hides the time view left showing by
        // the earlier bind.
        activity.levelAdapter.onBindViewHolder(recycled, 3);
        assertEquals(View.INVISIBLE, recycled.timeText.getVisibility());
    }

    @Test
    public void tapOpensTheGameForOpenLevelsOnlyWithTheSelectSound() {
        LevelsActivity activity = startLevels(5).get();
        setLevel(2, "PLAYING", null, null);
        setLevel(3, "COMPLETED", "0", "00:00:30");
        idleUntil("the new states", () -> icon(card(activity, 2)) == R.drawable.ic_baseline_replay_circle_filled_24);
        // Marks the select sound as loaded, so the tap below can play it.
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.select, true);

        // A tap on the locked fifth level starts nothing and keeps the screen open.
        card(activity, 4).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        for (int level = 1; level <= 3; level++) {
            card(activity, level - 1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
            // The level number is passed as a string extra; levels that are completed or being
            // played both open.
            assertEquals(String.valueOf(level), intent.getStringExtra("SELECTED_LEVEL"));
        }
        // A tap that opens a game also ends the levels screen.
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.select));
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void resumeScrollsToThePlayingLevel() {
        ActivityController<LevelsActivity> controller = startLevels(5);
        RecyclerView list = controller.get().findViewById(R.id.recyclerview_id);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        // Level 4 becomes the level being played, and on a 240 dp tall screen its card is not
        // visible at first.
        setLevel(4, "PLAYING", null, null);
        settle();

        // Pausing and then resuming is what makes the list scroll to the level being played.
        controller.pause().resume();
        idleUntil("the scroll", () -> layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findViewByPosition(3).isShown());
        // The list has scrolled so that level 4's card is shown and the first card is no longer
        // laid out.
        assertNull(layout.findViewByPosition(0));
    }

    @Test
    public void backAsksFirstThenYesEndsTheApp() {
        LevelsActivity activity = startLevels(5).get();
        activity.onBackPressed();
        noKeepsTheScreen(activity);

        activity.onBackPressed();
        View yes = ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_CardView_Yes);
        // Yes ends the process with System.exit, which would also end the test run, so for this
        // click only, exit is turned into an exception that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            yes.performClick();
            fail("Yes did not end the app");
        } catch (SecurityException exit) {
            // The status was 0, and the screen was already finishing when exit was called.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }
}
