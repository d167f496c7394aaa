/*
 * Handles touches on the letter board so the player can drag across cells to spell a word. A press
 * or move fixes the drag's start cell. Each time the finger enters a new cell, the highlighted run
 * is rebuilt from that start point. A release reads the selected letters and checks them against
 * the level's word list: a match reveals the word, colors its cells and may finish the level, and
 * anything else clears the selection. The start point and the last cell touched are kept in fields
 * of the game activity and reset on every release.
 */
package app.game.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.solneza.tamilwordgame.GameActivity;

import app.common.util.log.DebugLog;
import app.grid.GridPoint;
import app.grid.WordGridBuilder;
import app.game.LetterTile;
import app.game.MaskedWord;

import java.util.Collections;

public final class BoardTouchListener implements View.OnTouchListener {
    /**
     * Game screen whose board, word state, sound and selection fields this listener reads and
     * writes.
     */
    public final GameActivity opInclude;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String str;
        GameActivity gameActivity = this.opInclude;
        // Once the level is done, any touch only runs the completion step again and no selection
        // is made.
        if (gameActivity.levelCompleted) {
            gameActivity.onLevelCompleted();
        } else if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
            // pointToPosition gives the flat index of the cell under the finger; a negative value
            // means no cell, and the event is then ignored.
            int pointToPosition = gameActivity.boardGrid.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            if (pointToPosition >= 0) {
                LetterTile[][] cells = gameActivity.gameState.cells;
                // Flat index to column and row using the row width: with 8 columns, index 19 gives
                // column 19 % 8 = 3 and row (19 - 3) / 8 = 2.
                int cellSpan = pointToPosition % cells[0].length;
                int i4 = ((pointToPosition - cellSpan) / cells[0].length);
                // The first cell touched in a drag becomes the start point and stays fixed until
                // release.
                if (gameActivity.optionsDialog == null) {
                    gameActivity.optionsDialog = new GridPoint(i4, cellSpan, pointToPosition);
                }
                // Work is done only when the finger enters a different cell, so small moves inside
                // one cell do not replay the sound or rebuild the selection.
                if (gameActivity.lastSelectedIndex != pointToPosition) {
                    gameActivity.lastSelectedIndex = pointToPosition;
                    GridPoint point2 = new GridPoint(i4, cellSpan, pointToPosition);
                    // On a non-zero relationTo result the old highlight is cleared, the board
                    // redrawn, and the cells then listed in the start point's next list are
                    // selected afresh.
                    if (gameActivity.optionsDialog.relationTo(point2) != 0) {
                        if (gameActivity.soundOn && gameActivity.soundLoaded) {
                            gameActivity.soundPool.play(gameActivity.selectSoundId, gameActivity.volume, gameActivity.volume, 1, 0, 1.0f);
                        }
                        gameActivity.clearSelection();
                        gameActivity.refreshBoard();
                        if (gameActivity.optionsDialog.next != null) {
                            for (int i5 = 0; i5 < gameActivity.optionsDialog.next.size(); i5++) {
                                gameActivity.selectCell(gameActivity.optionsDialog.next.get(i5).row, gameActivity.optionsDialog.next.get(i5).col);
                            }
                        }
                    }
                }
            }
        } else if (motionEvent.getAction() == 1) {
            // Action 1 is the release, which ends the drag and checks the spelled word.
            int pointToPosition2 = gameActivity.boardGrid.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            if (pointToPosition2 >= 0) {
                LetterTile[][] cells = gameActivity.gameState.cells;
                int cellSpan = pointToPosition2 % cells[0].length;
                int i4 = ((pointToPosition2 - cellSpan) / cells[0].length);
                GridPoint b2 = new GridPoint(i4, cellSpan, pointToPosition2);
                // a release without a starting cell only clears the selection
                if (gameActivity.optionsDialog != null && gameActivity.optionsDialog.relationTo(b2) != 0) {
                    // The start point's cells are selected once more for the release cell before
                    // the letters are read.
                    if (gameActivity.optionsDialog.next != null) {
                        for (int i5 = 0; i5 < gameActivity.optionsDialog.next.size(); i5++) {
                            gameActivity.selectCell(gameActivity.optionsDialog.next.get(i5).row, gameActivity.optionsDialog.next.get(i5).col);
                        }
                        if (gameActivity.boardAdapter.selectedCells.size() >= 1) {
                            // Letters are appended in the order of selectedCells, so the word is
                            // spelled in the order the cells were selected.
                            StringBuilder sb = new StringBuilder();
                            for (int i7 = 0; i7 < gameActivity.boardAdapter.selectedCells.size(); i7++) {
                                int intValue = gameActivity.boardAdapter.selectedCells.get(i7).intValue();
                                LetterTile[][] rowCells = gameActivity.gameState.cells;
                                int size = intValue % rowCells[0].length;
                                int size2 = (intValue - size) / rowCells[0].length;
                                sb.append(gameActivity.boardAdapter.letters[size2][size].letter);
                            }
                            str =
                                    sb.toString();
                            WordGridBuilder gameState = gameActivity.gameState;
                            int foundColor = gameActivity.getFoundColor();
                            // only the first matching word counts, and only if it was not found before
                            boolean contains = false;
                            for (int i8 = 0; i8 < gameState.entries.size(); i8++) {
                                // The comparison ignores case, so a word spelled in upper case
                                // still matches a lower-case entry.
                                if (str.compareToIgnoreCase(gameState.entries.get(i8).word) != 0) {
                                    continue;
                                }
                                if (!gameState.entries.get(i8).revealed) {
                                    MaskedWord maskedWord = gameState.entries.get(i8);
                                    maskedWord.revealed = true;
                                    // maskedText takes the full word and the entry takes the color
                                    // chosen for this find.
                                    maskedWord.maskedText = maskedWord.word;
                                    gameState.entries.get(i8).color = foundColor;
                                    boolean allFound = true;
                                    // generated is set only when every entry is revealed; the
                                    // first hidden entry stops the scan, and the flag later
                                    // triggers onLevelCompleted.
                                    for (int i9 = 0; i9 < gameState.entries.size(); i9++) {
                                        if (!gameState.entries.get(i9).revealed) {
                                            allFound = false;
                                            break;
                                        }
                                    }
                                    if (allFound) {
                                        gameState.generated = true;
                                    }
                                    contains = true;
                                }
                                break;
                            }
                            if (contains) {
                                gameActivity.selectedWord = "";
                                DebugLog.log(1, "ReArrangeBoardForMatchAndHighlightMatches");
                                // Cell indices are sorted into ascending order before the cells
                                // are recolored.
                                Collections.sort(gameActivity.boardAdapter.selectedCells);
                                if (gameActivity.soundOn && gameActivity.soundLoaded) {
                                    gameActivity.soundPool.play(gameActivity.foundSoundId, gameActivity.volume, gameActivity.volume, 1, 0, 1.0f);
                                }
                                for (int i11 = 0; i11 < gameActivity.boardAdapter.selectedCells.size(); i11++) {
                                    int intValue2 = gameActivity.boardAdapter.selectedCells.get(i11).intValue();
                                    if (intValue2 >= 0) {
                                        LetterTile[][] rowCells = gameActivity.gameState.cells;
                                        int size3 = intValue2 % rowCells[0].length;
                                        int size4 = ((intValue2 - size3) / rowCells[0].length);
                                        // Each found cell stores the found color in its position
                                        // field and has flipped reset to false.
                                        gameActivity.boardAdapter.letters[size4][size3].position = gameActivity.getFoundColor();
                                        gameActivity.boardAdapter.letters[size4][size3].flipped = false;
                                    }
                                }
                                gameActivity.boardAdapter.selectedCells.clear();
                                DebugLog.log(1, "User selected words cleared in ReArrangeBoardForMatchAndHighlightMatches...........");
                                // colorIndex steps through 1 to 4 after each find: 4 becomes 5 and
                                // wraps back to 1.
                                gameActivity.colorIndex++;
                                if (gameActivity.colorIndex > 4) {
                                    gameActivity.colorIndex = 1;
                                }
                                gameActivity.refreshAnswerViews();
                                if (gameActivity.gameState.generated) {
                                    gameActivity.onLevelCompleted();
                                }
                            } else {
                                // A word not on the list, or one already found, only drops the
                                // highlight.
                                gameActivity.clearSelection();
                            }
                            gameActivity.refreshBoard();
                        }
                        gameActivity.refreshBoard();
                    }
                } else {
                    gameActivity.clearSelection();
                    gameActivity.refreshBoard();
                }
            } else {
                gameActivity.clearSelection();
                gameActivity.refreshBoard();
            }
            // Both drag fields are reset on every release so the next press starts a new drag; -1
            // matches no cell index.
            gameActivity.optionsDialog = null;
            gameActivity.lastSelectedIndex = -1;
        }
        // Returning false reports the event to the view system as not consumed.
        return false;
    }

    public BoardTouchListener(GameActivity gameActivity) {
        this.opInclude = gameActivity;
    }
}
