/*
 * Main-thread half of ImageColorTask: it finds the task's view id in the task's activity and tints
 * that ImageView with the task's colour, doing nothing if no view matches.
 */
package app.grid;

import android.widget.ImageView;

public class ImageColorApplier implements Runnable {
    public final ImageColorTask task;

    public ImageColorApplier(ImageColorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImageView imageView = task.activity.findViewById(task.viewId);
        if (imageView != null) {
            imageView.setColorFilter(task.color);
        }
    }
}
