/*
 * Receives the levels list from LiveData, stores it on the activity and the adapter, redraws the
 * list and closes the loading dialog if it is showing.
 */
package app.game.callbacks;

import androidx.lifecycle.Observer;

import app.levels.LevelsAdapter;

import com.solneza.tamilwordgame.LevelsActivity;

import java.util.List;

/**
 * The type Levels observer.
 */
public final class LevelsListObserver implements Observer<Object> {
    public final LevelsActivity activity;

    public LevelsListObserver(LevelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // The same list object goes to both the activity and the adapter, and data must be a List
        // or the cast throws.
        List levels = activity.levels = (List) data;
        LevelsAdapter adapter = activity.levelAdapter;
        adapter.levels = levels;
        // Tells the adapter's observers that the data set changed.
        adapter.notifyDataSetChanged();
        if (activity.loadingDialog != null &&
                activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
