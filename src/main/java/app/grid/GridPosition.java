/*
 * Immutable row and column pair naming one grid cell, which may lie outside the grid while a
 * placement is being probed.
 */
package app.grid;

public final class GridPosition {
    public final int row;
    public final int column;

    public GridPosition(int r, int c) {
        this.row = r;
        this.column = c;
    }
}
