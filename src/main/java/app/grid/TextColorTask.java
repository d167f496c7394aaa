/*
 * Carries one text colour request from GameBoardStyler.setTextColor. run executes on an executor
 * thread and only posts a TextColorApplier to the handler, which then finds the view and recolours
 * it on the main looper.
 */
package app.grid;

import android.app.Activity;
import android.os.Handler;

public class TextColorTask implements Runnable {
    public final GameBoardStyler styler;
    public final Handler handler;
    public final Activity activity;
    public final int viewId;
    public final int color;

    public TextColorTask(GameBoardStyler styler, Handler handler, Activity activity, int viewId, int color) {
        this.styler = styler;
        this.handler = handler;
        this.activity = activity;
        this.viewId = viewId;
        this.color = color;
    }

    @Override
    public void run() {
        handler.post(new TextColorApplier(this));
    }
}
