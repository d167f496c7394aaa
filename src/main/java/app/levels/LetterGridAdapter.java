/*
 * Binds one tile per grid cell. getView turns the flat position into a row and column of the
 * copied array, sets the tile's letter and applies one of three colour schemes from the tile's
 * flipped and position fields. Each call also overwrites currentRow and currentColumn. The first
 * call captures the layout's text size as the base that later sizing works from. Callers share the
 * tile objects, so changes to a tile appear on the next redraw of its cell.
 */
package app.levels;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.game.LetterTile;

import com.solneza.tamilwordgame.R;

import java.util.ArrayList;

/**
 * Feeds a GridView from a copied grid of tiles, one cell per tile, read in row-major order.
 */
public class LetterGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A new array, but it holds the same LetterTile objects as the input, not copies of them.
     */
    public final LetterTile[][] letters;
    public final int cellWidth;
    public final int cellHeight;
    /**
     * Rows times columns of the copy; for example, 5 rows of 6 give 30, which getCount reports.
     */
    public int cellCount;
    /**
     * Rewritten by every getView call, so these hold the last cell drawn, not a selected cell.
     */
    public int currentRow;
    public int currentColumn;
    public final ArrayList<Integer> selectedCells;
    /**
     * All are 0 until the first getView reads the label's pixel size; maxTextSize is then that
     * size plus 20 px.
     */
    public float baseTextSize;
    public float scaledTextSize;
    public float maxTextSize;
    public int defaultTextColor;

    public LetterGridAdapter(Context context,
                             LetterTile[][] letters,
                             int cellWidth,
                             int cellHeight) {

        this.context = context;

        // Throws ClassCastException unless context is an Activity, so the adapter must be built
        // from one.
        Activity hostActivity = (Activity) context;

        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        cellCount = 0;

        // The copy has the input's rows and columns, which need not be equal.
        this.letters = new LetterTile[letters.length][letters[0].length];

        // The grid needs at least one row, because letters[0] is read above. Each input row must
        // be at least as long as the first, or the copy throws an index error.
        for (int row = 0; row < this.letters.length; row++) {

            for (int col = 0; col < this.letters[row].length; col++) {
                this.letters[row][col] = letters[row][col];
                cellCount++;
            }
        }

        currentRow = 0;
        currentColumn = 0;

        selectedCells = new ArrayList<>();
        scaledTextSize = baseTextSize = maxTextSize = 0f;
        defaultTextColor = ContextCompat.getColor(this.context, R.color.colorBlack);
    }

    @Override
    public int getCount() {
        return cellCount;
    }

    @Override
    public Object getItem(int position) {
        // Cells are identified by position alone, so no item object or stable id is supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parentView) {

        GridViewHolder holder;

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        GridView gridView = (GridView) parentView;
        int gridContainerWidth = gridView.getColumnWidth();

        // A new view is inflated only when none is offered for reuse; its holder is kept in the
        // tag so recycled views skip the id lookups.
        if (view == null) {

            holder = new GridViewHolder();

            // Inflating with a null parent gives no layout params, which is why fixed params are
            // set on the card before returning.
            view = inflater.inflate(R.layout.grid_view_items, null);

            holder.label = view.findViewById(R.id.textViewGridItem);

            holder.card = view.findViewById(R.id.cardViewGirdItem);

            view.setTag(holder);

        } else {
            holder = (GridViewHolder) view.getTag();
        }

        // Row-major mapping: with 6 columns, position 14 gives column 14 % 6 = 2 and row (14 - 2)
        // / 6 = 2.
        currentColumn = position % letters[0].length;
        currentRow = (position - currentColumn) / letters[0].length;

        String letter = letters[currentRow][currentColumn].letter;

        holder.label.setText(letter);

        // Only the first view ever drawn sets the base, so later labels with a different layout
        // size do not change it.
        if (baseTextSize == 0f) {
            // Get the pixel font size.
            baseTextSize = holder.label.getTextSize();
            scaledTextSize = baseTextSize;
            maxTextSize = baseTextSize + 20f;
        }

        // The size is set on every label, so a recycled one shrinks back with the rest; at the base
        // it is the layout's own size.
        if (scaledTextSize >= baseTextSize) {

            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
        }

        // Add Styling
        if (letters[currentRow][currentColumn].flipped) {

            holder.label.setBackgroundColor(
                    ContextCompat.getColor(this.context, R.color.colorYellow));
            holder.label.setTextColor(
                    ContextCompat.getColor(this.context, R.color.colorRed));

        } else if (letters[currentRow][currentColumn].position !=
                ContextCompat.getColor(this.context, R.color.colorBlack)) {

            holder.label.clearAnimation();

            holder.label.setBackgroundColor(letters[currentRow][currentColumn].position);

            holder.label.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlack));

        } else {

            holder.label.clearAnimation();

            holder.label.setBackgroundColor(Color.TRANSPARENT);
            holder.label.setTextColor(defaultTextColor);
        }

        // Every bind sets the card to the fixed cellWidth by cellHeight, whatever the grid's
        // column width.
        AbsListView.LayoutParams cardParams = new AbsListView.LayoutParams(cellWidth, cellHeight);
        holder.card.setLayoutParams(cardParams);

        return view;
    }

    public static class GridViewHolder {
        public TextView label;
        public CardView card;

    }
}
