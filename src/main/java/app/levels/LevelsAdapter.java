/*
 * Shows the level list as cards in a RecyclerView. Each card is styled once, when it is created,
 * using the shared GameBoardStyler and columnCount. It is then filled on each bind from a
 * LevelSummary: a null status locks every level but 1, "COMPLETED" shows title, time, a replay
 * icon and up to three stars, and "PLAYING" shows title and a play icon. Every bind attaches a new
 * LevelClickListener for that card's level. That listener takes the adapter's selectionListener to
 * reach the hosting screen.
 */
package app.levels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.LevelInfo;
import app.grid.GameBoardStyler;

import com.solneza.tamilwordgame.R;

import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelViewHolder> {
    /**
     * Public and held by reference, not copied; getItemCount reads its current size, so edits show
     * once the RecyclerView rebinds.
     */
    public List<LevelInfo.LevelSummary> levels;
    /**
     * LevelClickListener casts this to LevelsDialogListener and reads its activity, so clicks work
     * only when it is one of those.
     */
    public final LevelSelectionListener selectionListener;
    public final Context context;
    /**
     * One styler instance serves every card this adapter creates.
     */
    public final GameBoardStyler sizer;
    public final int columnCount;

    public LevelsAdapter(List<LevelInfo.LevelSummary> levels,
                                 LevelSelectionListener selectionListener,
                                 Context context,
                                 int columnCount) {
        this.levels = levels;
        this.selectionListener = selectionListener;
        this.context = context;
        this.columnCount = columnCount;
        sizer = new GameBoardStyler();
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Passing false lets the parent supply layout params without attaching the view, which
        // RecyclerView does itself.
        View view = LayoutInflater.from(parentViewGroup.getContext())
                .inflate(R.layout.cardveiw_item_levels, parentViewGroup, false);

        // Styling
        sizer.setViewTextColor(view, R.id.level_activity_text_level_number,
                columnCount);
        sizer.setViewTextColor(view, R.id.gameboard_textLevelNumber,
                columnCount);
        sizer.setViewTextColor(view, R.id.level_activity_text_title,
                columnCount);
        sizer.setViewTextColor(view, R.id.level_activity_text_time,
                columnCount);
        sizer.setViewImageColorFilter(view, R.id.level_activity_imageLevelStar1,
                columnCount);
        sizer.setViewImageColorFilter(view, R.id.level_activity_imageLevelStar2,
                columnCount);
        sizer.setViewImageColorFilter(view, R.id.level_activity_imageLevelStar3,
                columnCount);
        sizer.setViewImageColorFilter(view, R.id.level_activity_imageLevelPlayReplay,
                columnCount);

        LevelViewHolder holder = new LevelViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, final int position){

        final LevelInfo.LevelSummary level = levels.get(position);
        holder.levelNumberText.setText(String.valueOf(level.number));
        // Change the icons based on status
        if (level.status == null) {
            if (level.number == 1) {
                holder.titleText.setText(level.title);
                holder.playReplayView.setImageDrawable(this.context.getDrawable(R.drawable.ic_baseline_play_circle_24));
            }
            else {
                // The views hidden here are shown again only by the completed branch below.
                holder.titleText.setText("-*-*-*-*-*-*-*-");
                holder.star1View.setVisibility(View.INVISIBLE);
                holder.star2View.setVisibility(View.INVISIBLE);
                holder.star3View.setVisibility(View.INVISIBLE);
                holder.timeText.setVisibility(View.INVISIBLE);
                holder.playReplayView.setImageDrawable(this.context.getDrawable(R.drawable.ic_baseline_lock_24));
            }

        }
        else if (level.status.compareToIgnoreCase("COMPLETED") == 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(level.time);
            holder.titleText.setText(level.title);
            holder.playReplayView.setImageDrawable(this.context.getDrawable(R.drawable.ic_baseline_replay_circle_filled_24));
            // The stars are hidden first, so a recycled card keeps none of an earlier level's stars;
            // null stars, or any value other than "0" to "2", show none.
            holder.star1View.setVisibility(View.INVISIBLE);
            holder.star2View.setVisibility(View.INVISIBLE);
            holder.star3View.setVisibility(View.INVISIBLE);
            if (level.stars != null) {
                // The mapping runs in reverse: "0" shows three stars, "1" shows two, "2" shows
                // one.
                if (level.stars.compareToIgnoreCase("0") == 0) {
                    holder.star1View.setVisibility(View.VISIBLE);
                    holder.star2View.setVisibility(View.VISIBLE);
                    holder.star3View.setVisibility(View.VISIBLE);
                } else
                if (level.stars.compareToIgnoreCase("1") == 0) {
                    holder.star1View.setVisibility(View.VISIBLE);
                    holder.star2View.setVisibility(View.VISIBLE);
                } else
                if (level.stars.compareToIgnoreCase("2") == 0) {
                    holder.star1View.setVisibility(View.VISIBLE);
                }
            }

        } else
        if (level.status.compareToIgnoreCase("PLAYING") == 0) {
            holder.titleText.setText(level.title);
            holder.playReplayView.setImageDrawable(this.context.getDrawable(R.drawable.ic_baseline_play_circle_24));
            holder.star1View.setVisibility(View.INVISIBLE);
            holder.star2View.setVisibility(View.INVISIBLE);
            holder.star3View.setVisibility(View.INVISIBLE);
            holder.timeText.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on every bind, replacing the old one, so a recycled card
        // always opens the level it now shows.
        holder.itemView.setOnClickListener(new LevelClickListener(this, level));
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Declares no methods; LevelClickListener still requires the object to be a
     * LevelsDialogListener.
     */
    public interface LevelSelectionListener {
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView levelNumberText;
        public final TextView titleText;
        public final TextView timeText;
        public final ImageView star1View;
        public final ImageView star2View;
        public final ImageView star3View;
        public final ImageView playReplayView;

        /**
         * Views are looked up once per card by id; each id must exist in the card layout, or the
         * field is null and binding fails.
         */
        public LevelViewHolder(View view) {
            super(view);
            levelNumberText = view.findViewById(R.id.level_activity_text_level_number);
            titleText = view.findViewById(R.id.level_activity_text_title);
            timeText = view.findViewById(R.id.level_activity_text_time);
            this.star1View = view.findViewById(R.id.level_activity_imageLevelStar1);
            this.star2View = view.findViewById(R.id.level_activity_imageLevelStar2);
            this.star3View = view.findViewById(R.id.level_activity_imageLevelStar3);
            this.playReplayView = view.findViewById(R.id.level_activity_imageLevelPlayReplay);
        }
    }
}
