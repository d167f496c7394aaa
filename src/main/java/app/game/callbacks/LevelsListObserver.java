package app.game.callbacks;

import app.levels.LevelsAdapter;

import com.solneza.tamilwordgame.LevelsActivity;

import java.util.List;

/**
 * The type Levels observer.
 */
public final class LevelsListObserver implements b.o.q {
    public final LevelsActivity activity;

    public LevelsListObserver(LevelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object data) {
        // The activity and the adapter share the same list object.
        List levels = activity.levels = (List) data;
        LevelsAdapter adapter = activity.levelAdapter;
        adapter.levels = levels;
        // Tells the adapter's observers that the data set changed.
        adapter.a.b();
        // The loading dialog closes once the first data arrives.
        if (activity.loadingDialog != null &&
                activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
