package com.solneza.tamilwordgame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Not a test: the README's start command. Launches the app's launcher with Robolectric as its host
 * on a phone-sized screen and prints the texts a person would see once the level list is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LevelsScreen extends AppTestSupport {

    @Test
    public void show() {
        LevelsActivity activity = startLevels(5).get();
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // A hidden view hides its whole subtree, so returning here skips every child as well.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so texts print in view-tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
