/*
 * Carries one text colour request from GameBoardStyler.setViewTextColor, scoped to a given View
 * rather than an activity. run executes on an executor thread and only posts a
 * ViewTextColorApplier to the handler.
 */
package app.grid;

import android.os.Handler;
import android.view.View;

public class ViewTextColorTask implements Runnable {
    public final GameBoardStyler styler;
    public final Handler handler;
    public final View view;
    public final int viewId;
    public final int color;

    public ViewTextColorTask(GameBoardStyler styler, Handler handler, View view, int viewId, int color) {
        this.styler = styler;
        this.handler = handler;
        this.view = view;
        this.viewId = viewId;
        this.color = color;
    }

    @Override
    public void run() {
        handler.post(new ViewTextColorApplier(this));
    }
}
