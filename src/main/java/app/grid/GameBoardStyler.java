/*
 * Themes the game-board screen. It reads the selected theme, the volume flag and the revision from
 * the "GAME_PREF" shared preferences into static fields. From the theme it derives one text
 * colour, then recolours a fixed set of text and image views and the root layout's background.
 * Each change goes to a new single-thread executor whose task only posts an applier Runnable to a
 * main-looper Handler, so the views change on the main thread after applyStyles has returned. The
 * static fields are shared by every instance, and applyStyles is what loads them.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solneza.tamilwordgame.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameBoardStyler {
    /**
     * Set by the first applyStyles call and kept for later calls; loadPreferences reads through
     * it, so it must be set before loadPreferences is called directly.
     */
    public static SharedPreferences prefs;
    /**
     * Theme number from "SELECTED_THEME": 3 selects white text, 1 to 4 select their own
     * backgrounds, and any other value, including the default 0, uses the same background as 1.
     */
    public static int theme;
    public static int revision;
    public static boolean volumeOn;
    /**
     * Colour resolved by the latest applyStyles call; each posted task is given this value when it
     * is created.
     */
    public int textColor;

    public void applyStyles(Activity activity) {
        if (prefs == null) {
            prefs = activity.getSharedPreferences("GAME_PREF", Context.MODE_PRIVATE);
        }
        // Preferences are read again on every call, so a theme saved since the previous call takes
        // effect.
        loadPreferences();

        // Each call creates a new single-thread executor, shut down once its task has run.
        ExecutorService BackgroundImageExecutor = Executors.newSingleThreadExecutor();
        // Executor threads must not touch views, so posting through this main-looper handler moves
        // the actual view changes back onto the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task = new RootBackgroundTask(this, mainHandler, activity);
        BackgroundImageExecutor.execute(task);
        BackgroundImageExecutor.shutdown();

        // Resolved synchronously before any colour task is created; theme 3 gives "WHITE" and so
        // R.color.colorWhite, and every other theme gives R.color.colorBlack.
        this.textColor = ContextCompat.getColor(activity, (getThemeTextColorName().compareToIgnoreCase("BLACK") == 0) ? R.color.colorBlack : R.color.colorWhite);
        // Each call below queues on its own executor, so the order in which these updates reach
        // the main thread is not fixed; an id with no matching view in the activity is skipped by
        // the applier.
        setTextColor(activity, R.id.gameboard_textLevel, this.textColor);
        setTextColor(activity, R.id.gameboard_textLevelNumber, this.textColor);
        setTextColor(activity, R.id.textElapsedTime, this.textColor);
        setTextColor(activity, R.id.gameboard_txtLevelTitle, this.textColor);
        setTextColor(activity, R.id.txtAns1, this.textColor);
        setTextColor(activity, R.id.txtAns2, this.textColor);
        setTextColor(activity, R.id.txtAns3, this.textColor);
        setTextColor(activity, R.id.txtAns4, this.textColor);
        setTextColor(activity, R.id.txtAns5, this.textColor);
        setTextColor(activity, R.id.txtAns6, this.textColor);
        setTextColor(activity, R.id.txtAns7, this.textColor);
        setTextColor(activity, R.id.txtAns8, this.textColor);
        setTextColor(activity, R.id.txtCurrentSelectedWord, this.textColor);
        setTextColor(activity, R.id.btn_Go2NextLevel, this.textColor);

        setTextColor(activity, R.id.textFontDecrease, this.textColor);
        setTextColor(activity, R.id.textFontIncrease, this.textColor);
        setTextColor(activity, R.id.text_FontIncrease, this.textColor);
        setTextColor(activity, R.id.text_theme, this.textColor);
        setTextColor(activity, R.id.text_hint, this.textColor);

        setImageColorFilter(activity, R.id.imageViewLevel, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_star1, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_star2, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_star3, this.textColor);
        setImageColorFilter(activity, R.id.imageViewTime, this.textColor);
        setImageColorFilter(activity, R.id.imageViewChangeBackgroundImage, this.textColor);
        setImageColorFilter(activity, R.id.imageViewBackImage, this.textColor);
        setImageColorFilter(activity, R.id.imageViewVolume, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_hint1, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_hint2, this.textColor);
        setImageColorFilter(activity, R.id.game_activity_hint3, this.textColor);

    }

    /**
     * Maps the static theme to a drawable; for example theme 3 gives bg_repeating_black1, and
     * theme 0 or 9 falls back to bgimg_purty_wood.
     */
    public Drawable getBackgroundDrawable(Activity activity)
    {
        int resId;
        if (theme == 1) {
            resId = R.drawable.bgimg_purty_wood;
        } else if (theme == 2) {
            resId = R.drawable.bgimg_retina_wood;
        } else if (theme == 3) {
            resId = R.drawable.bg_repeating_black1;
        } else if (theme == 4) {
            resId = R.drawable.bgimg_flower;
        } else {
            resId = R.drawable.bgimg_purty_wood;
        }
        return activity.getDrawable(resId);
    }

    /**
     * Fills all three static fields, using 0, true and 0 when a key is absent.
     */
    public static void loadPreferences() {
        theme = prefs.getInt("SELECTED_THEME", 0);
        volumeOn = prefs.getBoolean("VOLUME", true);
        revision = prefs.getInt("GAME_REVISION", 0);
    }

    public final String getThemeTextColorName() {
        String colorName = "BLACK";
        if (theme == 3) {
            colorName = "WHITE";
        }
        return colorName;
    }

    public GameBoardStyler() {
    }

    /**
     * Posts a TextColorTask for a view looked up in the activity; setViewTextColor follows the
     * same path but searches within a given View.
     */
    public final void setTextColor(Activity activity, int viewId, int color) {
        ExecutorService textExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task = new TextColorTask(this, mainHandler, activity, viewId, color);
        textExecutor.execute(task);
        textExecutor.shutdown();
    }

    public final void setViewTextColor(View view, int viewId, int color) {
        ExecutorService textExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task = new ViewTextColorTask(this, mainHandler, view, viewId, color);
        textExecutor.execute(task);
        textExecutor.shutdown();
    }

    /**
     * Same executor-then-handler path as setTextColor, but it tints an ImageView with a colour
     * filter.
     */
    public final void setImageColorFilter(Activity activity, int viewId, int color) {
        ExecutorService ImageExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task = new ImageColorTask(this, mainHandler, activity, viewId, color);
        ImageExecutor.execute(task);
        ImageExecutor.shutdown();
    }

    public final void setViewImageColorFilter(View view, int viewId, int color) {
        ExecutorService ViewImageExecutor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable task = new ViewImageColorTask(this, mainHandler, view, viewId, color);
        ViewImageExecutor.execute(task);
        ViewImageExecutor.shutdown();
    }
}
