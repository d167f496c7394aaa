package com.solneza.tamilwordgame;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest extends AppTestSupport {

    static String title(LevelsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_id);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.level_activity_text_title)).getText().toString();
    }

    @Test
    public void startListsTheFiveLevelsWithLevelOneOpen() {
        LevelsActivity activity = startLevels(5).get();
        assertEquals("பழங்கள்", title(activity, 0));
        assertEquals("-*-*-*-*-*-*-*-", title(activity, 1));
    }
}
