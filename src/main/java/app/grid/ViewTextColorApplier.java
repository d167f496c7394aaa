/*
 * Main-thread half of ViewTextColorTask: it searches the task's view and its descendants for the
 * id and sets the text colour of the view it finds, doing nothing if there is none.
 */
package app.grid;

import android.widget.TextView;

public class ViewTextColorApplier implements Runnable {
    public final ViewTextColorTask task;

    public ViewTextColorApplier(ViewTextColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TextView textView = task.view.findViewById(task.viewId);
        if (textView != null) {
            textView.setTextColor(task.color);
        }
    }
}
