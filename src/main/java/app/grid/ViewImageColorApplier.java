/*
 * Main-thread half of ViewImageColorTask: it searches the task's view and its descendants for the
 * id and tints the ImageView it finds, doing nothing if there is none.
 */
package app.grid;

import android.widget.ImageView;

public class ViewImageColorApplier implements Runnable {
    public final ViewImageColorTask task;

    public ViewImageColorApplier(ViewImageColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImageView imageView = task.view.findViewById(task.viewId);
        if (imageView != null) {
            imageView.setColorFilter(task.color);
        }
    }
}
