/*
 * Scrolls the levels list to the player's current level, which it reads from the database through
 * a task; on any failure the list stays where it is.
 */
package app.game.callbacks;

import app.dao.LevelViewModel;

import app.common.util.log.DebugLog;

import com.solneza.tamilwordgame.LevelsActivity;

/**
 * The type Jump to current level.
 */
public final class CurrentLevelScroller implements Runnable {
    public final LevelsActivity activity;

    public CurrentLevelScroller(LevelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int defaultLevel = LevelsActivity.DEFAULT_LEVEL;
        try {
            LevelViewModel viewModel = activity.levelViewModel;
            // Calling get() blocks this thread until the task returns the stored level id, and any
            // exception from it is caught below.
            Integer level = new LevelViewModel.PlayingLevelIdTask(viewModel.database)
                    .execute(new Void[0]).get();

            if (level != null) {
                DebugLog.log(1, "From DB Current Level:" + level.toString());

                if (activity.recyclerView != null && level.intValue() > 1) {

                    // Levels count from 1 but positions from 0, so level 7 scrolls to position 6,
                    // and level 1 needs no scroll.
                    activity.recyclerView.scrollToPosition(level.intValue() - 1);
                }
            }
        } catch (Exception exception) {
            DebugLog.log(1, "From DB Current Level: Exception");
        }
    }
}
