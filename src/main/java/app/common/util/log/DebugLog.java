package app.common.util.log;

import android.util.Log;

/**
 * The app's debug log: each message goes to logcat under one tag, led by the area that logged it
 * (1 general, 2 level loading, 3 theme).
 */
public final class DebugLog {
    public static final String TAG = "TamilWordGame_Debug";

    public static void log(int area, String message) {
        // Each line reads like "2: message", so logcat can be filtered by TAG and then by area.
        Log.d(TAG, area + ": " + message);
    }
}
