/*
 * Robolectric tests that open a level the way a player does, through a tap on its card in the
 * levels screen, and then drive the board with touch events sent to the grid. cellsOf finds where
 * each answer sits on the board, so the touch helpers can trace it cell to cell and finishLevel
 * can clear a whole level. The assertions read views, the stored level rows, the GAME_PREF
 * preferences and the logged messages. AppTestSupport closes the database and drops the styler's
 * preferences before and after each test, so every test starts from freshly stored levels.
 */
package com.solneza.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.game.LetterTile;
import app.game.MaskedWord;
import app.grid.GameBoardStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed 411 by 891 dp screen gives the grid a known size, so the cell centres that touch aims at
 * and the cell height checked below are the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameActivityTest extends AppTestSupport {

    /**
     * Slot i shows entries.get(i); the hint test relies on this order when it reads ANSWERS[used -
     * 1] for the word revealed by hint number used.
     */
    static final int[] ANSWERS = {R.id.txtAns1, R.id.txtAns2, R.id.txtAns3, R.id.txtAns4};

    /** The cells, as {row, col}, that spell the word along one of the eight directions. */
    static List<int[]> cellsOf(GameActivity game, MaskedWord word) {
        LetterTile[][] cells = game.gameState.cells;
        // Every cell is tried as a start, and from each start the nine (dr, dc) pairs are tried in
        // turn.
        for (int row = 0; row < cells.length; row++) {
            for (int col = 0; col < cells[0].length; col++) {
                for (int dr = -1; dr <= 1; dr++) {
                    for (int dc = -1; dc <= 1; dc++) {
                        List<int[]> path = new ArrayList<>();
                        // The (dr, dc) = (0, 0) pair fails the loop condition straight away, which
                        // leaves its path empty; that path can only match a word with no letter
                        // parts.
                        for (int k = 0; (dr != 0 || dc != 0) && k < word.letterParts.size(); k++) {
                            int r = row + dr * k, c = col + dc * k;
                            // Bounds are checked before the cell is read. The comparison is a
                            // whole-string equals on a letter part, so a cell holding a consonant
                            // with a vowel sign matches only that exact part.
                            if (r < 0 || c < 0 || r >= cells.length || c >= cells[0].length
                                    || !cells[r][c].letter.equals(word.letterParts.get(k))) {
                                // A mismatch ends this direction only; the direction loops go on
                                // to the next pair.
                                break;
                            }
                            path.add(new int[]{r, c});
                        }
                        // Only a path as long as the word counts. For example, a five-part word
                        // that starts at (0,0) and runs in direction (1,1) gives (0,0), (1,1),
                        // (2,2), (3,3), (4,4).
                        if (path.size() == word.letterParts.size()) {
                            return path;
                        }
                    }
                }
            }
        }
        // Null means the word lies on no straight or diagonal line of the board; the tests assert
        // against this with assertNotNull.
        return null;
    }

    static void touch(GameActivity game, int action, float x, float y) {
        // The coordinates are in the grid's own space, because the event is dispatched to the grid
        // itself rather than to the window.
        game.boardGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void touch(GameActivity game, int action, int[] cell) {
        // Children are laid out row by row, so the index is row × columns + col; on a 6-column
        // board, cell {2, 3} is child 15.
        View view = game.boardGrid.getChildAt(cell[0] * game.gameState.cells[0].length + cell[1]);
        touch(game, action, view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f);
    }

    /** Presses the first cell, drags to the last, and lets go there. */
    static void trace(GameActivity game, List<int[]> cells) {
        // Only one move is sent, straight from the first cell to the last; the tracing test shows
        // that this alone marks every cell in between.
        touch(game, MotionEvent.ACTION_DOWN, cells.get(0));
        touch(game, MotionEvent.ACTION_MOVE, cells.get(cells.size() - 1));
        touch(game, MotionEvent.ACTION_UP, cells.get(cells.size() - 1));
    }

    static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static int seconds(GameActivity game) {
        // Turns the shown HH:MM:SS back into a count of seconds; for example, "00:01:05" gives 65.
        String[] parts = text(game, R.id.textElapsedTime).split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    static int background(GameActivity game) {
        // Lets any pending theme work land first, then reports which drawable resource the root
        // background was created from.
        settle();
        return shadowOf(game.findViewById(R.id.gameboard_LinearLayoutRoot).getBackground()).getCreatedFromResId();
    }

    /** The tint a card's background was given, which the card drawable keeps to itself. */
    static int tint(View card) throws Exception {
        Drawable drawable = card.getBackground();
        // getDeclaredField looks only at the concrete class of the drawable, so this throws if
        // mTint is declared anywhere else.
        Field field = drawable.getClass().getDeclaredField("mTint");
        field.setAccessible(true);
        return ((ColorStateList) field.get(drawable)).getDefaultColor();
    }

    static void finishLevel(GameActivity game) {
        // The loop runs over a copy, so it does not depend on whether finding a word changes
        // entries.
        for (MaskedWord word : new ArrayList<>(game.gameState.entries)) {
            trace(game, cellsOf(game, word));
        }
    }

    @Test
    public void openingALevelLaysOutItsWordsAndAppliesTheSavedSettings() {
        // commit writes the preferences synchronously, so theme 3 and sound off are stored before
        // the activity reads them.
        prefs().edit().putInt("SELECTED_THEME", 3).putBoolean("VOLUME", false).commit();
        GameActivity game = startGame(1).get();
        idleUntil("the title", () -> text(game, R.id.gameboard_txtLevelTitle).length() > 0);

        assertEquals(1, game.currentGame.number);
        assertEquals(2, game.nextGame.number);
        // Level 1 is stored with 6 rows and 6 columns, which gives 36 cells.
        assertEquals(36, game.boardAdapter.getCount());
        assertEquals(6, game.boardGrid.getNumColumns());
        for (MaskedWord word : game.gameState.entries) {
            assertNotNull(word.word, cellsOf(game, word));
        }
        for (LetterTile[] row : game.gameState.cells) {
            for (LetterTile cell : row) {
                // Every cell holds only characters from the Tamil block, U+0B80 to U+0BFF, so no
                // filler from another script is used.
                assertTrue(cell.letter, cell.letter.matches("[\u0B80-\u0BFF]+"));
            }
        }
        // The first answer of level 1 has five letter parts and the second has two, so the masks
        // show five stars and two stars.
        assertEquals("*****", text(game, R.id.txtAns1));
        assertEquals("**", text(game, R.id.txtAns2));
        assertEquals("பழங்கள்", text(game, R.id.gameboard_txtLevelTitle));
        // The analytics level_start event is logged under the tag FA, carrying the level number
        // and its title.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("level_start")
                && log.msg.contains("level=1") && log.msg.contains("level_name=பழங்கள்")));

        int start = seconds(game);
        // Advancing the clock by 3.5 s gives three whole-second ticks; the half second left over
        // adds nothing yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(text(game, R.id.textElapsedTime).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(start + 3, seconds(game));

        // Theme 3 pairs the black repeating background with white text.
        assertEquals(R.drawable.bg_repeating_black1, background(game));
        assertEquals(Color.WHITE, ((TextView) game.findViewById(R.id.gameboard_txtLevelTitle)).getCurrentTextColor());
        assertFalse(game.soundOn);
        assertEquals(R.drawable.ic_baseline_volume_off_32, imageOf(game.findViewById(R.id.imageViewVolume)));
    }

    @Test
    public void tracingAListedWordMarksItFoundAndAnythingElseClears() throws Exception {
        GameActivity game = startGame(1).get();
        List<MaskedWord> words = game.gameState.entries;
        List<int[]> first = cellsOf(game, words.get(0));
        int[] last = first.get(first.size() - 1);

        // After a press and a single move, every cell between the two ends is selected, and the
        // word they spell is shown as the current selection.
        touch(game, MotionEvent.ACTION_DOWN, first.get(0));
        touch(game, MotionEvent.ACTION_MOVE, last);
        for (int[] cell : first) {
            assertTrue(game.boardAdapter.letters[cell[0]][cell[1]].flipped);
        }
        assertEquals(words.get(0).word, text(game, R.id.txtCurrentSelectedWord));
        touch(game, MotionEvent.ACTION_UP, last);
        for (int[] cell : first) {
            // Once the finger lifts, a found cell stores its found colour in the field named
            // position and is no longer flipped; its answer card gets the same tint.
            assertEquals(color(R.color.Found1), game.boardAdapter.letters[cell[0]][cell[1]].position);
            assertFalse(game.boardAdapter.letters[cell[0]][cell[1]].flipped);
        }
        assertEquals(words.get(0).word, text(game, R.id.txtAns1));
        assertEquals(color(R.color.Found1), tint(game.findViewById(R.id.cardAns1)));

        trace(game, cellsOf(game, words.get(1)));
        for (int[] cell : cellsOf(game, words.get(1))) {
            // The second word found takes Found2, so each word found takes the next colour in the
            // sequence.
            assertEquals(color(R.color.Found2), game.boardAdapter.letters[cell[0]][cell[1]].position);
        }

        List<int[]> third = cellsOf(game, words.get(2));
        // A press and release on a single cell spells no answer, so the selection is cleared and
        // the word stays hidden.
        trace(game, third.subList(0, 1));
        assertTrue(game.boardAdapter.selectedCells.isEmpty());
        assertFalse(words.get(2).revealed);
        touch(game, MotionEvent.ACTION_DOWN, third.get(0));
        touch(game, MotionEvent.ACTION_MOVE, third.get(third.size() - 1));
        // Lifting the finger 50 px below the grid lands on no cell, so the drag is dropped even
        // though it had reached the word's last cell.
        touch(game, MotionEvent.ACTION_UP, game.boardGrid.getWidth() / 2f, game.boardGrid.getHeight() + 50f);
        assertTrue(game.boardAdapter.selectedCells.isEmpty());
        assertFalse(game.boardAdapter.letters[third.get(0)[0]][third.get(0)[1]].flipped);
        assertFalse(words.get(2).revealed);
        // The answer stays masked, with one star per letter part.
        assertEquals("*".repeat(words.get(2).letterParts.size()), text(game, R.id.txtAns3));
    }

    @Test
    public void aBoardWiderThanItIsTallUsesAllItsColumnsAndFitsItsRows() {
        // Opening and then closing the levels screen stores the level rows, so the update below
        // has rows to change.
        startLevels(5).pause().stop().destroy();
        // Two rows of six cells hold exactly twelve one-letter answers, which fill the board.
        update("UPDATE GameLevelModel SET gridSizeRows = ?, gridSizeCols = ?, levelAnswers = ? WHERE id = ?",
                "2", "6", "Answers: அ,ஆ,இ,ஈ,உ,ஊ,எ,ஏ,ஐ,ஒ,ஓ,ஔ", 1);
        GameActivity game = startGame(1).get();

        assertEquals(12, game.gameState.entries.size());
        assertEquals(12, game.boardAdapter.getCount());
        for (MaskedWord word : game.gameState.entries) {
            assertNotNull(word.word, cellsOf(game, word));
        }
        float margin = game.getResources().getDimension(R.dimen.activity_vertical_margin);
        // Each cell gets an equal share of the grid height once the two vertical margins are taken
        // off: (measured height − 2 × margin) / 2 rows, cut to an int.
        assertEquals((int) ((game.boardGrid.getMeasuredHeight() - margin * 2) / 2), game.boardAdapter.cellHeight);
    }

    @Test
    public void findingTheLastWordCompletesTheLevelAndOpensTheNext() {
        ActivityController<GameActivity> controller = startGame(1);
        GameActivity game = controller.get();
        finishLevel(game);

        // Level 2 becoming PLAYING is what the test waits on; the checks on level 1 below rely on
        // its row having been written by then.
        idleUntil("the saved level", () -> "PLAYING".equals(column(2, "levelStatus")));
        assertEquals("COMPLETED", column(1, "levelStatus"));
        assertEquals("0", column(1, "levelHintsUsed"));
        assertTrue(column(1, "levelPlayedTime").matches("\\d\\d:\\d\\d:\\d\\d"));
        // When the level is complete, the hint, font and tools controls are hidden.
        assertEquals(View.GONE, game.findViewById(R.id.cardView_lifeButton).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.layout_font).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.tools_layout).getVisibility());

        game.findViewById(R.id.cardView_Go2NextLevel).performClick();
        // The next-level card ends this screen and goes back to the levels list rather than
        // straight into level 2.
        assertTrue(game.isFinishing());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), intent.getComponent().getClassName());
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class, intent).setup().get();
        idleUntil("the list", () -> card(levels, 1) != null);
        View done = card(levels, 0);
        assertEquals(R.drawable.ic_baseline_replay_circle_filled_24, imageOf(done.findViewById(R.id.level_activity_imageLevelPlayReplay)));
        // With no hints used, the completed card shows its third star, and its time equals the
        // stored played time.
        assertEquals(View.VISIBLE, done.findViewById(R.id.level_activity_imageLevelStar3).getVisibility());
        assertEquals(column(1, "levelPlayedTime"), LevelsActivityTest.text(done, R.id.level_activity_text_time));
        // Level 2 is now open, so its card shows the play icon and its real title.
        assertEquals(R.drawable.ic_baseline_play_circle_24, imageOf(card(levels, 1).findViewById(R.id.level_activity_imageLevelPlayReplay)));
        assertEquals("விலங்குகள்", LevelsActivityTest.text(card(levels, 1), R.id.level_activity_text_title));
    }

    @Test
    public void replayingACompletedLevelLeavesTheNextLevelAsItIs() {
        startLevels(5).pause().stop().destroy();
        // Both levels start out completed, each with a different hint count, so the test can see
        // which row the replay changes.
        setLevel(1, "COMPLETED", "2", "00:09:00");
        setLevel(2, "COMPLETED", "1", "00:04:00");
        GameActivity game = startGame(1).get();
        finishLevel(game);

        // The wait ends when level 1's hint count is overwritten with this play's 0.
        idleUntil("the saved level", () -> "0".equals(column(1, "levelHintsUsed")));
        assertEquals("COMPLETED", column(1, "levelStatus"));
        assertEquals("COMPLETED", column(2, "levelStatus"));
        // Level 2 keeps its COMPLETED status and its hint count; it is not set back to PLAYING.
        assertEquals("1", column(2, "levelHintsUsed"));
    }

    @Test
    public void hintsShowTheNextWordsThenARewardedAdGivesThemBack() {
        GameActivity game = startGame(1).get();
        List<MaskedWord> words = game.gameState.entries;
        View hint = game.findViewById(R.id.cardView_lifeButton);
        // Each hint press hides one star, from the third down to the first, and reveals the next
        // word still hidden, in entry order.
        int[] stars = {R.id.game_activity_star3, R.id.game_activity_star2, R.id.game_activity_star1};
        int[] gifts = {R.id.game_activity_hint3, R.id.game_activity_hint2};
        for (int used = 1; used <= 3; used++) {
            hint.performClick();
            assertEquals(words.get(used - 1).word, text(game, ANSWERS[used - 1]));
            assertEquals(View.INVISIBLE, game.findViewById(stars[used - 1]).getVisibility());
            // Only the first two presses hide a gift icon; after the third press all three slots
            // show the movie icon instead.
            if (used < 3) {
                assertEquals(View.INVISIBLE, game.findViewById(gifts[used - 1]).getVisibility());
            }
        }
        assertEquals("*".repeat(words.get(3).letterParts.size()), text(game, R.id.txtAns4));
        // The last hint brings up a toast built from the custom layout.
        assertEquals(R.id.custom_toast_container, ShadowToast.getLatestToast().getView().getId());
        for (int id : new int[]{R.id.game_activity_hint1, R.id.game_activity_hint2, R.id.game_activity_hint3}) {
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
            assertEquals(R.drawable.ic_baseline_movie_creation_24, imageOf(game.findViewById(id)));
        }

        // With no hints left, a press asks for a rewarded ad and keeps the button disabled until
        // the ad is done.
        hint.performClick();
        assertFalse(hint.isEnabled());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Rewarded ad requested")));
        // When the button is enabled again, the reward has landed: the counter is back at 3 and
        // every slot shows the gift icon again.
        idleUntil("the rewarded ad", hint::isEnabled);
        assertEquals(3, game.hintCounter);
        for (int id : new int[]{R.id.game_activity_hint1, R.id.game_activity_hint2, R.id.game_activity_hint3}) {
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
            assertEquals(R.drawable.ic_baseline_card_giftcard_24, imageOf(game.findViewById(id)));
        }
    }

    @Test
    public void fontButtonsResizeTheLettersWithinTheAdaptersBounds() {
        GameActivity game = startGame(1).get();
        float base = game.boardAdapter.baseTextSize;
        View bigger = game.findViewById(R.id.cardViewFontIncrease);
        View smaller = game.findViewById(R.id.cardViewFontDecrease);
        // Eleven presses go past the adapter's upper bound; the size ends exactly 20 above the
        // base, and the same number of presses the other way stops at the base.
        for (int i = 0; i < 11; i++) {
            bigger.performClick();
        }
        // Waits until the grid's cells are bound again, so the first cell's text view shows the
        // new size as well.
        settle();
        assertEquals(base + 20, game.boardAdapter.scaledTextSize, 0);
        assertEquals(base + 20, ((TextView) game.boardGrid.getChildAt(0).findViewById(R.id.textViewGridItem)).getTextSize(), 0);
        for (int i = 0; i < 11; i++) {
            smaller.performClick();
        }
        settle();
        assertEquals(base, game.boardAdapter.scaledTextSize, 0);
        assertEquals(base, ((TextView) game.boardGrid.getChildAt(0).findViewById(R.id.textViewGridItem)).getTextSize(), 0);
    }

    @Test
    public void soundToggleSavesTheChoiceAndSilencesTheEffects() {
        GameActivity game = startGame(1).get();
        // Marks the hint sound as loaded, so whether it gets played depends only on the sound
        // setting.
        shadowOf(game.soundPool).notifyResourceLoaded(R.raw.hint, true);
        game.findViewById(R.id.cardViewVolumeButton).performClick();
        assertFalse(game.soundOn);
        assertEquals(R.drawable.ic_baseline_volume_off_32, imageOf(game.findViewById(R.id.imageViewVolume)));
        // The choice is saved under VOLUME right away, and a hint pressed while the sound is off
        // plays nothing.
        assertFalse(prefs().getBoolean("VOLUME", true));
        game.findViewById(R.id.cardView_lifeButton).performClick();
        assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.hint));

        game.findViewById(R.id.cardViewVolumeButton).performClick();
        assertTrue(prefs().getBoolean("VOLUME", false));
        assertEquals(R.drawable.ic_baseline_volume_on_32, imageOf(game.findViewById(R.id.imageViewVolume)));
        game.findViewById(R.id.cardView_lifeButton).performClick();
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.hint));
    }

    @Test
    public void themeButtonCyclesTheFourThemesAndTheLevelsScreenFollows() {
        GameActivity game = startGame(1).get();
        View theme = game.findViewById(R.id.cardViewThemeChange);
        // As in a new process where no styler has opened the preferences yet.
        GameBoardStyler.prefs = null;
        // With no saved theme, the first press selects theme 1; presses then cycle through 1, 2,
        // 3, 4 and back to 1, which is what (press − 1) % 4 + 1 gives. Only theme 3 uses white
        // text, for the title and for the board letters alike.
        int[] backgrounds = {R.drawable.bgimg_purty_wood, R.drawable.bgimg_retina_wood,
                R.drawable.bg_repeating_black1, R.drawable.bgimg_flower, R.drawable.bgimg_purty_wood};
        for (int press = 1; press <= 5; press++) {
            theme.performClick();
            assertEquals(backgrounds[press - 1], background(game));
            assertEquals((press - 1) % 4 + 1, prefs().getInt("SELECTED_THEME", 0));
            int text = press == 3 ? Color.WHITE : Color.BLACK;
            assertEquals(text, ((TextView) game.findViewById(R.id.gameboard_txtLevelTitle)).getCurrentTextColor());
            assertEquals(text, game.boardAdapter.defaultTextColor);
        }
        // A sixth press selects theme 2, and a newly opened levels screen shows that theme's
        // background.
        theme.performClick();
        LevelsActivity levels = startLevels(5).get();
        settle();
        assertEquals(R.drawable.bgimg_retina_wood,
                shadowOf(levels.findViewById(R.id.level_RootLinearLayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void backAsksFirstThenYesReturnsToTheLevels() {
        GameActivity game = startGame(1).get();
        // The back card on screen opens the same confirm dialog as the system back press below.
        game.findViewById(R.id.cardViewBackButton).performClick();
        noKeepsTheScreen(game);

        game.onBackPressed();
        // Yes ends the game screen and starts the levels screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_CardView_Yes).performClick();
        assertTrue(game.isFinishing());
        assertEquals(LevelsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timerStopsWhilePausedAndSystemVolumeReachesTheGame() {
        ActivityController<GameActivity> controller = startGame(1);
        GameActivity game = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // While the screen is paused, five seconds pass without a tick, and resuming does not
        // catch up on the missed time.
        controller.pause();
        int paused = seconds(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, seconds(game));
        controller.resume();
        assertEquals(paused, seconds(game));
        // Ticks come a second apart, give or take the frames that run in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(paused + 2, seconds(game));

        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The game watches the system volume_music setting; on a change it stores the music volume
        // as a fraction of its maximum. For example, 3 out of a maximum of 15 would give 0.2.
        game.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music"), null);
        settle();
        assertEquals(3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), game.volume, 0.001f);
    }
}
