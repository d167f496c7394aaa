/*
 * Holds one grid cell by row and column, plus a steps value, and tests whether another cell lies
 * on a straight or diagonal line from it. relationTo fills next with the cells along that line,
 * starting with a copy of this cell, and returns a direction code. An unaligned cell returns 0 and
 * leaves next as it was, so read next only after a non-zero result.
 */
package app.grid;

import java.util.ArrayList;

/**
 * The type Grid point.
 */
public class GridPoint {
    public final int row;
    public final int col;
    public int steps;
    public ArrayList<GridPoint> next;

    public GridPoint(int row, int column, int level) {
        this.row = row;
        this.col = column;
        this.steps = level;
    }

    /**
     * Finds the straight or diagonal direction from this point to the other one and,
     * if there is one, fills {@code next} with the cells from here towards it.
     *
     * @param other the other
     * @return the direction code: 1-4 straight, 5-8 diagonal, 9 same cell, 0 not aligned
     */
    public int relationTo(GridPoint other) {
        // Codes by how row and column change towards other: 1 col+, 2 col−, 3 row−, 4 row+, 5 row−
        // col+, 6 row+ col+, 7 row− col−, 8 row+ col−.
        boolean matching = false;
        int matchType = 0;
        int pos;
        if (this.row == other.row && this.col < other.col) {
            matching = true;
            matchType = 1;
        } else if (this.row == other.row && this.col > other.col) {
            matching = true;
            matchType = 2;
        } else if (this.row > other.row && this.col == other.col) {
            matching = true;
            matchType = 3;
        } else if (this.row < other.row && this.col == other.col) {
            matching = true;
            matchType = 4;
        }
        else if (this.row > other.row && this.col < other.col && (this.row - other.row) + (this.col - other.col) == 0) {
            matching = true;
            matchType = 5;
        }
        else if (this.row < other.row && this.col < other.col && (this.row - other.row) == (this.col - other.col)) {
            matching = true;
            matchType = 6;
        }
        else if (this.row > other.row && this.col > other.col && (this.row - other.row) == (this.col - other.col)) {
            matching = true;
            matchType = 7;
        }
        else if (this.row < other.row && this.col > other.col && (this.col - other.col) + (this.row - other.row) == 0) {
            matching = true;
            matchType = 8;
        } else if (this.row == other.row && this.col == other.col) {
            matching = true;
            matchType = 9;
        }

        if (matching) {
            pos = matchType;
            GridPoint current = new GridPoint(this.row, this.col, this.steps);
            next = new ArrayList<>();
            next.add(current);

            // The walk takes at most 8 steps, so next holds at most 9 cells and never reaches a
            // target more than 8 cells away. From (3,1) towards (1,3), next holds (3,1), (2,2) and
            // (1,3).
            for (int i = 0; i < 8; i++) {
                if (matchType == 1) {
                    // Walked cells carry steps 0; only the first copy keeps this cell's steps.
                    current = new GridPoint(current.row, current.col + 1, 0);
                } else if (matchType == 2) {
                    current = new GridPoint(current.row, current.col - 1, 0);
                } else if (matchType == 3) {
                    current = new GridPoint(current.row - 1, current.col, 0);
                } else if (matchType == 4) {
                    current = new GridPoint(current.row + 1, current.col, 0);
                } else if (matchType == 5) {
                    current = new GridPoint(current.row - 1, current.col + 1, 0);
                } else if (matchType == 6) {
                    current = new GridPoint(current.row + 1, current.col + 1, 0);
                } else if (matchType == 7) {
                    current = new GridPoint(current.row - 1, current.col - 1, 0);
                } else if (matchType == 8) {
                    current = new GridPoint(current.row + 1, current.col - 1, 0);
                }


                next.add(current);
                // For code 9 current never moves, so the first pass stops with the cell listed
                // twice.
                if (other.row == current.row && other.col == current.col)
                    break;
            }
        } else {
            pos = 0;
        }
        return pos;
    }
}
