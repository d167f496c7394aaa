/*
 * Sets the background of the level screen's root LinearLayout to the drawable chosen by
 * GameBoardStyler's current static theme. run is intended for a worker thread and posts the view
 * change to the handler. The activity's layout must contain level_RootLinearLayout as a
 * LinearLayout, because the lookup is cast and used without a null check.
 */
package app.grid;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.solneza.tamilwordgame.R;

public class LevelBackgroundTask implements Runnable {
    public final GameBoardStyler styler;
    public final Handler handler;
    public final Activity activity;

    public LevelBackgroundTask(GameBoardStyler styler, Handler handler, Activity activity) {
        this.styler = styler;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout rootLayout = (LinearLayout) activity.findViewById(R.id.level_RootLinearLayout);
                rootLayout.setBackground(styler.getBackgroundDrawable(activity));
            }
        });
    }
}
