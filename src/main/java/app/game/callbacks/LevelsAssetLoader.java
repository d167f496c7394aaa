/*
 * Background task that reads the levels asset named by appName, passes each line through the
 * levels screen's decryptString and joins the results with newlines, then hands the text to
 * parseLevelsFile with the file name and lng. After that it posts NoOpRunnable to the Handler. I/O
 * errors are printed and not rethrown, so a missing or unreadable asset skips parsing but still
 * posts.
 */
package app.game.callbacks;

import android.content.res.AssetManager;
import android.os.Handler;

import app.common.util.log.DebugLog;
import com.solneza.tamilwordgame.LevelsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public final class LevelsAssetLoader implements Runnable {
    public final LevelsActivity levelsActivity;
    public final String appName;
    public final int lng;
    public final Handler handler;

    @Override
    public final void run() {
        String appName = this.appName;
        int lng = this.lng;
        Handler handler = this.handler;
        Objects.requireNonNull(levelsActivity);
        DebugLog.log(1, "initializeGameLevelsFromAssets() from Thread");
        AssetManager assets = levelsActivity.getAssets();
        BufferedReader bufferedReader = null;
        try {
            InputStream open = assets.open(appName);
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(open));
                StringBuilder sb = new StringBuilder();
                // Lines are read until readLine returns null at the end of the stream; every line,
                // even an empty one, gains a trailing newline, so three lines give text with three
                // newline characters.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(levelsActivity.decryptString(readLine) + "\n");
                }
                // Parsing runs on this worker thread, before the streams are closed.
                levelsActivity.parseLevelsFile(sb.toString(), appName, lng);
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                // On a read error the input stream is closed here; the reader close below is
                // unguarded, so an IOException from it is caught by the outer handler.
                e2.printStackTrace();
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException e2e) {
                        e2e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable th) {
                // Any other throwable also closes both streams, each close guarded, and is then
                // rethrown out of run, so the Handler post is skipped.
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (IOException e5) {
            // This outer catch also covers assets.open failing, for example on a missing file,
            // when no stream exists to close.
            e5.printStackTrace();
        }
        handler.post(NoOpRunnable.instance);
    }

    public LevelsAssetLoader(LevelsActivity levelsActivity, String str, int i, Handler handler) {
        this.levelsActivity = levelsActivity;
        this.appName = str;
        this.lng = i;
        this.handler = handler;
    }
}
