/*
 * Main-thread half of TextColorTask: it finds the view id in the task's activity and sets its text
 * colour, skipping the id if no view matches.
 */
package app.grid;

import android.widget.TextView;

public class TextColorApplier implements Runnable {
    public final TextColorTask task;

    public TextColorApplier(TextColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TextView textView = task.activity.findViewById(task.viewId);
        if (textView != null) {
            textView.setTextColor(task.color);
        }
    }
}
