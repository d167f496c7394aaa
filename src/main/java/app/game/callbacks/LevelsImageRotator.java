/*
 * Starts endless spin animations on the levels screen's two level images. Each image turns from 0
 * to 360 degrees over three seconds and repeats.
 */
package app.game.callbacks;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.solneza.tamilwordgame.LevelsActivity;
import com.solneza.tamilwordgame.R;

public final class LevelsImageRotator implements Runnable {
    public final LevelsActivity levelsActivity;

    @Override
    public final void run() {
        ImageView imageView = (ImageView) levelsActivity.findViewById(R.id.imageViewLevel1);
        float[] angles = new float[2];
        angles[0] = 0.0f;
        angles[1] = 360.0f;
        // rotation is the View property the animator sets on every frame.
        ObjectAnimator rotationAnimator1 = ObjectAnimator.ofFloat(imageView, "rotation", angles);
        rotationAnimator1.setDuration(3000);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the spin never stops on its own; each
        // repeat restarts at 0, which matches 360.
        rotationAnimator1.setRepeatCount(-1);
        rotationAnimator1.start();

        // The second image gets its own identical animator, started right after the first.
        ImageView imageView2 = (ImageView) levelsActivity.findViewById(R.id.imageViewLevel2);
        float[] angles2 = new float[2];
        angles2[0] = 0.0f;
        angles2[1] = 360.0f;
        ObjectAnimator rotationAnimator2 = ObjectAnimator.ofFloat(imageView2, "rotation", angles2);
        rotationAnimator2.setDuration(3000);
        rotationAnimator2.setRepeatCount(-1);
        rotationAnimator2.start();
    }

    public LevelsImageRotator(LevelsActivity levelsActivity) {
        this.levelsActivity = levelsActivity;
    }
}
