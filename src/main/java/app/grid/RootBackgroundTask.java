/*
 * Sets the game board's root LinearLayout background to the theme drawable from GameBoardStyler;
 * applyStyles submits it to an executor, and run posts the change to the main-looper handler.
 * gameboard_LinearLayoutRoot must exist as a LinearLayout, because the lookup is cast and used
 * without a null check.
 */
package app.grid;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.solneza.tamilwordgame.R;

public class RootBackgroundTask implements Runnable {
    public final GameBoardStyler styler;
    public final Handler handler;
    public final Activity activity;

    public RootBackgroundTask(GameBoardStyler styler, Handler handler, Activity activity) {
        this.styler = styler;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout rootLayout = (LinearLayout) activity.findViewById(R.id.gameboard_LinearLayoutRoot);
                rootLayout.setBackground(styler.getBackgroundDrawable(activity));
            }
        });
    }
}
