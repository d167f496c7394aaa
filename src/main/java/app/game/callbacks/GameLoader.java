/*
 * Sets up a round for a level: it builds the word grid, restarts the timer from zero and sizes the
 * board and its cells. It then installs the letter adapter, asks the main thread to update the
 * title and refreshes the answers. Other callbacks read the activity fields written here, such as
 * gameState and boardAdapter, so this must run before hints or font changes.
 */
package app.game.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.game.LevelInfo;
import app.grid.WordGridBuilder;
import app.levels.LetterGridAdapter;

import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The type Game loader.
 */
public final class GameLoader implements Runnable {
    public final GameActivity activity;
    public final LevelInfo level;

    public GameLoader(GameActivity activity, LevelInfo level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public final void run() {
        GameActivity activity = this.activity;
        LevelInfo level = this.level;
        activity.gameState = new WordGridBuilder(
                activity,
                level);

        activity.startTimer(0L);
        WordGridBuilder gameState = activity.gameState;
        activity.boardRows = gameState.rowCount;
        activity.boardCols = gameState.columnCount;
        activity.boardGrid
                .setNumColumns(activity.boardCols);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // Each cell size is the measured view size, minus one margin per row, split evenly. For
        // example, a width of 1000 px, a 16 px margin, 5 rows and 4 columns give (1000 - 80) / 4 =
        // 230. getMeasuredWidth is 0 until the grid has been laid out.
        int cellWidth = (int) ((
                activity.boardGrid
                        .getMeasuredWidth()
                        - activity.getResources()
                        .getDimension(R.dimen.activity_vertical_margin) * activity.boardRows
        ) / activity.boardCols);
        // Height works the same way: 1200 px with 5 rows and a 16 px margin gives (1200 - 80) / 5
        // = 224, and the cast drops any fraction.
        int cellHeight = (int) ((
                activity.boardGrid
                        .getMeasuredHeight()
                        - activity.getResources()
                        .getDimension(R.dimen.activity_vertical_margin) * activity.boardRows
        ) / activity.boardRows);

        activity.boardAdapter =
                new LetterGridAdapter(
                        activity,
                        gameState.cells,
                        cellWidth,
                        cellHeight);

        activity.boardGrid.setAdapter(activity.boardAdapter);

        activity.boardAdapter.defaultTextColor = activity.resultHolder.textColor;

        // The worker thread only relays the task to the main looper, and shutdown lets that one
        // task finish before the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new GameBoardPoster(activity, handler));
        executor.shutdown();

        activity.refreshAnswerViews();

        if (activity.loadingDialog != null &&
                activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // currentGame is set last, once the board is ready.
        activity.currentGame = level;
    }
}
