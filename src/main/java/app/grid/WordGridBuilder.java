/*
 * Builds a word-search grid of LetterTile from a LevelInfo. The grid size comes from the info's
 * status and stars fields, and the words come from its comma-separated time field. The constructor
 * places words in a sorted order; each word gets a random direction and random start cells until
 * tryPlace fits it, and a word that fails too often is dropped. tryPlace and nextPosition read the
 * shared fields currentLetters and direction, so these must be set before each placement. Cells
 * still empty at the end receive blank tiles.
 */
package app.grid;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import app.common.util.log.DebugLog;
import app.game.LetterTile;
import app.game.LevelInfo;
import app.game.MaskedWord;

import com.solneza.tamilwordgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

public class WordGridBuilder {
    public final Activity activity;
    public String levelName;
    public int rowCount;
    public int columnCount;
    /**
     * A rowCount by columnCount grid; a null cell is free during placement, and every cell is
     * filled by the end of the constructor.
     */
    public LetterTile[][] cells;
    public String answersText;
    public List<String> words;
    /**
     * Words in input order; a word that cannot be placed is removed from here but stays in
     * sortedEntries.
     */
    public List<MaskedWord> entries;
    public List<MaskedWord> sortedEntries;
    /**
     * Letters of the word being placed; tryPlace reads them by index.
     */
    public List<String> currentLetters;
    /**
     * Current direction from 1 to 8, as labelled in nextPosition; it is 0 only before the first
     * pickDirection call.
     */
    public int direction;
    public int placedCount = 0;
    public int maxWordLength;
    public boolean generated;
    public List<String> addedLog;

    public WordGridBuilder(Activity context, LevelInfo levelInfo) {
        this.activity = context;
        this.maxWordLength = 0;
        this.generated = false;
        this.addedLog = new ArrayList<>();
        this.direction = 0;

        this.levelName = String.valueOf(levelInfo.number);
        this.levelName = levelInfo.title;
        // Row and column counts are parsed from text; non-numeric text throws
        // NumberFormatException.
        this.rowCount = Integer.parseInt(levelInfo.status);
        this.columnCount = Integer.parseInt(levelInfo.stars);
        this.cells = new LetterTile[this.rowCount][this.columnCount];

        // For example "Answers: CAT, DOG" gives the words "CAT" and " DOG", each trimmed below.
        this.answersText = levelInfo.time.replace("Answers:", "").trim();
        this.words = Arrays.asList(this.answersText.split(","));
        this.entries = new ArrayList<MaskedWord>();
        this.sortedEntries = new ArrayList<MaskedWord>();

        int idx = 0;
        while (idx < this.words.size()) {
            String rawWord = this.words.get(idx).trim();
            if (this.maxWordLength < rawWord.length()) {
                this.maxWordLength = rawWord.length();
            }

            // The pre-increment gives the MaskedWord a 1-based number and also advances the loop.
            MaskedWord question = new MaskedWord(rawWord, ++idx);
            this.entries.add(question);
            this.sortedEntries.add(question);
        }

        // Same MaskedWord objects as entries, ordered by ValueExtractor's key in reverse;
        // placement follows this order.
        this.sortedEntries.sort(Comparator.comparing((Function) ValueExtractor.instance).reversed());
        DebugLog.log(2, ">> GenerateGridPositionsDynamically");

        int itr = 1;
        int dimi = 1;

        for (int pos = 0; pos < this.sortedEntries.size(); pos++) {
            this.currentLetters = this.sortedEntries.get(pos).letterParts;
            DebugLog.log(2, ">>>>>>>>>>>> Adding: " + this.currentLetters.toString());
            // Each word starts with a direction different from the previous one.
            this.pickDirection();

            int dim = 1;
            boolean isPlaced = false;

            while (!isPlaced)
            {
                // Start cell range for the current direction; rows are bounded by the row count and
                // columns by the column count
                int lastIndex = this.rowCount - 1;
                int min = 0;
                int max = lastIndex;
                int min2 = 0;
                int max2 = this.columnCount - 1;
                boolean outRange = false;

                // The start range is narrowed so the whole word fits; for example direction 1 with
                // 8 columns and 3 letters allows start columns 0 to 5, ending at column 7, and
                // direction 3 needs a start row of at least 2 so it can climb to row 0.
                if (this.direction == 1) {
                    max2 = this.columnCount - this.currentLetters.size();
                } else if (this.direction == 2) {
                    min2 = this.currentLetters.size() - 1;
                } else if (this.direction == 3) {
                    min = this.currentLetters.size() - 1;
                } else if (this.direction == 4) {
                    max = this.rowCount - this.currentLetters.size();
                } else if (this.direction == 5) {
                    max2 = this.columnCount - this.currentLetters.size();
                    min = this.currentLetters.size() - 1;
                } else if (this.direction == 6) {
                    max = this.rowCount - this.currentLetters.size();
                    max2 = this.columnCount - this.currentLetters.size();
                } else if (this.direction == 7) {
                    min2 = this.currentLetters.size() - 1;
                    min = this.currentLetters.size() - 1;
                } else if (this.direction == 8) {
                    max = this.rowCount - this.currentLetters.size();
                    min2 = this.currentLetters.size() - 1;
                } else {
                    max = 0;
                    max2 = 0;
                }

                // When a word is longer than the grid, max falls below min and randomInRange
                // returns min; for example 10 letters, 8 columns and direction 2 give min2 9 and
                // column 9, which the check below rejects.
                int rndR = randomInRange(min, max);
                int rndC = this.randomInRange(min2, max2);

                if ((rndR < 0) || (rndR > lastIndex))
                {
                    DebugLog.log(1, "Random ROW is out of bound...." + rndR);
                    outRange = true;
                }
                else if ((rndC < 0) || (rndC > this.columnCount - 1))
                {
                    DebugLog.log(1, "Random COL is out of bound...." + rndC);
                    outRange = true;
                }

                if (!outRange) {
                    // tryPlace writes only when every letter fits, so a failed try leaves the grid
                    // unchanged for the next random start.
                    isPlaced = this.tryPlace(new GridPosition(rndR, rndC), 0, this.currentLetters.size());
                }

                if (isPlaced)
                {
                    DebugLog.log(2, "<<<<<<<<<<< Successfully Added [" + this.currentLetters.toString() + "] in [" + dim + "] tries");
                    this.addedLog.add("Added [" + this.currentLetters.toString() + "] in [" + dim + "] tries");
                }
                else
                {
                    // Every 100th failed try switches to a different direction, in case the
                    // current one has no start that fits.
                    if ((dim % 100) == 0) {
                        DebugLog.log(2, "XXXXXXXXXXXXXXXX <<<<<<<<<<< RESET METHOD [" + this.currentLetters.toString() + "] in [" + dim + "] tries");
                        this.pickDirection();
                    }
                    // On the 1001st failure the word is removed from entries, and the loop ends by
                    // marking the word as placed.
                    if (dim > 1000) {
                        DebugLog.log(2, "=========================== Skipping Word [" + this.currentLetters.toString() + "] in [" + dim + "] tries");
                        this.entries.remove(this.sortedEntries.get(pos));
                        isPlaced = true;
                    }
                }
                dim++;
                dimi++;
            }
            itr++;
        }

        // Both counters start at 1, so itr ends at the word count plus 1 and dimi at the total
        // tries plus 1.
        DebugLog.log(2, "<<<<<<<<<< GenerateGridPositionsDynamically.... Number Of Words:[" + itr + "] Tries:[" + dimi + "]");
        for (int r = 0; r < this.rowCount; ++r) {
            for (int c = 0; c < this.columnCount; ++c) {
                if (this.cells[r][c] == null) {
                    // Unused cells get an empty letter and 0 as the fourth argument, where tiles
                    // placed by tryPlace get 1.
                    LetterTile cell = new LetterTile(r, c, ContextCompat.getColor(activity, R.color.colorFirst), 0, "");

                    this.cells[r][c] = cell;
                }
            }

        }

        for (int posi = 0; posi < this.addedLog.size(); posi++) {
            DebugLog.log(2, this.addedLog.get(posi));
        }
    }

    /**
     * One step along the current direction; rows grow downward, so Up decrements the row. Any
     * other direction value returns the same cell.
     */
    public final GridPosition nextPosition(GridPosition pos) {
        int row = pos.row;
        int col = pos.column;
        switch (this.direction) {
            case 1: // Left-to-Right
                col++;
                break;
            case 2: // Right-to-Left
                col--;
                break;
            case 3: // Up
                row--;
                break;
            case 5: // Up-right
                row--;
                col++;
                break;
            case 7: // Up-left
                row--;
                col--;
                break;
            case 4: // Down
                row++;
                break;
            case 6: // Down-right
                row++;
                col++;
                break;
            case 8: // Down-left
                row++;
                col--;
                break;
        }

        return new GridPosition(row, col);
    }

    /**
     * Checks letter ptr at pos and the letters after it along the direction, and writes only after
     * all later letters have succeeded, so a false result writes nothing. ptr reaching length
     * returns true before any bounds check, so the cell after the last letter may lie outside the
     * grid.
     */
    public final boolean tryPlace(GridPosition pos, int ptr, int length) {
        if (ptr >= length) {
            return true;
        }
        int row = pos.row;
        int col = pos.column;

        if ((row < 0) || (row >= this.rowCount)) {
            DebugLog.log(1, "Recursive Random ROW is out of bound...." + pos.row);
            return false;
        }

        if ((col < 0) || (col >= this.columnCount)) {
            DebugLog.log(1, "Recursive Random COL is out of bound...." + pos.column);
            return false;
        }

        LetterTile existingCell = this.cells[row][col];
        if (existingCell != null) {
            // An occupied cell is shared only if its letter matches this word's letter ignoring
            // case; the tile then takes this word's casing.
            if (existingCell.letter.compareToIgnoreCase(this.currentLetters.get(ptr)) != 0) {
                return false;
            }

            if (!this.tryPlace(this.nextPosition(pos), ptr + 1, length)) {
                return false;
            }

            existingCell.letter = this.currentLetters.get(ptr);
        } else {
            if (!this.tryPlace(this.nextPosition(pos), ptr + 1, length)) {
                return false;
            }

            this.cells[pos.row][pos.column] =
                    new LetterTile(pos.row, pos.column, ContextCompat.getColor(activity, R.color.colorFirst), 1, this.currentLetters.get(ptr));
        }

        return true;
    }

    /**
     * Draws from 1 to 8 until the value differs from the current direction; starting from 0, the
     * first draw is accepted.
     */
    public final void pickDirection() {
        boolean needNewMode = true;
        while (needNewMode) {
            int rndMode = randomInRange(1, 8);
            if (rndMode != this.direction) {
                needNewMode = false;
                this.direction = rndMode;
            }
        }
        String tmpStr = "";
        if (this.direction == 3) {
            tmpStr = "LOGIC_Up";
        }
        if (this.direction == 4) {
            tmpStr = "LOGIC_Down";
        }
        if (this.direction == 1) {
            tmpStr = "LOGIC_Left2Right";
        }
        if (this.direction == 2) {
            tmpStr = "LOGIC_Right2Left";
        }
        if (this.direction == 5) {
            tmpStr = "LOGIC_UpRight";
        }
        if (this.direction == 6) {
            tmpStr = "LOGIC_DownRight";
        }
        if (this.direction == 7) {
            tmpStr = "LOGIC_UpLeft";
        }
        if (this.direction == 8) {
            tmpStr = "LOGIC_DownLeft";
        }
        DebugLog.log(2, " ==============================================================> Current Random Mode: " + tmpStr);
    }

    /**
     * Both ends are inclusive, so 2 to 5 draws from 4 values; an empty range with max below min is
     * forced to one value and returns min.
     */
    public final int randomInRange(int min, int max) {
        int range = max - min + 1;
        if (range < 1)
            range = 1; // Ensure non-zero range
        Random rndGenerator = new Random();
        int randomNum = rndGenerator.nextInt(range) + min;
        return randomNum;
    }
}
