/*
 * Shows the level-selection screen, keeps its level table up to date, and plays a select sound.
 * onCreate sets up preferences, theme colours, the list, the sound pool and the view model, then
 * calls checkDatabase. checkDatabase compares the saved revision and the highest stored level,
 * then sets needsUpdate and starts an asset load through loadLevelData. parseLevelsFile reads
 * needsUpdate to choose between updating and inserting each parsed record. Each background job
 * runs on its own single-thread executor, paired with a Handler on the main looper that is handed
 * to the job.
 */
package com.solneza.tamilwordgame;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.common.util.log.DebugLog;
import app.game.LevelInfo;
import app.dao.LevelViewModel;
import app.game.callbacks.LevelsAdPoster;
import app.game.callbacks.LevelsAssetLoader;
import app.game.callbacks.LevelsUpdatePoster;
import app.game.callbacks.LevelsLoadPoster;
import app.game.callbacks.SoundLoadListener2;
import app.game.callbacks.LevelsListObserver;
import app.game.callbacks.LevelsDialogListener;
import app.grid.ConfirmDialog;
import app.grid.LevelBackgroundTask;
import app.grid.GameBoardStyler;
import app.levels.LevelsAdapter;

import com.solneza.room_db.AppDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the state that the callback objects receive through this activity: adapter, list, sound
 * settings and the update flag.
 */
public class LevelsActivity extends AppCompatActivity {
    /**
     * Zero is also the starting level that checkDatabase passes to loadLevelData for a full load.
     */
    public static final int DEFAULT_LEVEL = 0;
    public LevelsAdapter levelAdapter;
    public LoadingDialog loadingDialog;
    public LevelViewModel levelViewModel;
    public RecyclerView recyclerView;
    public boolean soundEnabled;
    public float volume;
    public int selectSoundId;
    public SoundPool soundPool;
    public GameBoardStyler gamePrefs;
    /**
     * Chooses whether parseLevelsFile updates existing rows or inserts new ones; checkDatabase
     * sets it before starting a load.
     */
    public boolean needsUpdate = false;
    public boolean soundLoaded;
    /**
     * This same list instance is handed to the adapter in onCreate.
     */
    public List<LevelInfo.LevelSummary> levels;


    /**
     * A non-cancelable, borderless dialog holding only a large spinner, shown while onCreate runs.
     */
    public static class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView.
            requestWindowFeature(1);
            setContentView(bar);
            setCancelable(false);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }


    /**
     * Each line is read as number=title=status=stars=time. Lines whose number is at or below
     * maxLevelNumber are skipped, so only higher levels are written. For example, with
     * maxLevelNumber 40, the line for 40 is skipped and the line for 41 is written.
     */
    public void parseLevelsFile(String paramFile, String str, int maxLevelNumber) {
        DebugLog.log(1, "parseByteAsTextFile_GameDataModel...");
        BufferedReader br = new BufferedReader(new StringReader(paramFile));
        int counter = 0;
        do {
            try {
                String line = br.readLine();
                // A null line means the text is used up, which is the only normal way out of the
                // loop.
                if (line == null) break;
                // Counts every line read, skipped ones included, so the logged number matches the
                // line's place in the text.
                counter++;
                StringTokenizer st = new StringTokenizer(line, "=");
                String levelNumber = st.nextToken();
                if (Integer.parseInt(levelNumber) <= maxLevelNumber) {
                    DebugLog.log(1, "Not adding Level to database, as it already exists:" + levelNumber);
                    continue;
                }
                String levelTitle = st.nextToken();
                String levelStatus = st.nextToken();
                String levelStars = st.nextToken();
                String levelTime = st.nextToken();
                if (levelNumber.isEmpty() || levelTitle.isEmpty() || levelStatus.isEmpty()
                        || levelStars.isEmpty() || levelTime.isEmpty()) {
                    DebugLog.log(1, "Parsing File failed.... LineNumber:" + counter);
                }
                LevelInfo.LevelRecord record = new LevelInfo.LevelRecord(Integer.parseInt(levelNumber),
                        levelTitle, levelStatus, levelStars, levelTime);
                // When the flag is set, the record goes through the update task instead of an
                // insert, so rows that already exist are overwritten.
                if (this.needsUpdate) {
                    new LevelViewModel.UpdateDraftTask(this.levelViewModel.database).execute(record);
                    continue;
                }
                new LevelViewModel.InsertDraftTask(this.levelViewModel.database).execute(record);
                continue;
            } catch (IOException inputOutputException) {
                DebugLog.log(1, "Parse Memory from FireStorage Exception:" + inputOutputException.getMessage());
                break;
            }
        } while (true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        // 1024 is WindowManager's FLAG_FULLSCREEN, set as both value and mask.
        getWindow().setFlags(1024, 1024);
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        if (this.gamePrefs == null) {
            this.gamePrefs = new GameBoardStyler();
        }
        // The static preferences handle must exist before loadPreferences and before checkDatabase
        // writes the revision through it.
        if (GameBoardStyler.prefs == null) {
            GameBoardStyler.prefs = getSharedPreferences("GAME_PREF", MODE_PRIVATE);
        }
        GameBoardStyler.loadPreferences();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new LevelBackgroundTask(this.gamePrefs, handler, this));
        executor.shutdown();
        // The text colour is black only when the theme name equals BLACK ignoring case; any other
        // name gives white.
        int backgroundcolor = ContextCompat.getColor(this, this.gamePrefs.getThemeTextColorName().compareToIgnoreCase("BLACK") == 0 ? R.color.colorBlack : R.color.colorWhite);
        this.gamePrefs.setTextColor(this, R.id.level_textLevelTitle, this.gamePrefs.textColor = backgroundcolor);
        this.gamePrefs.setImageColorFilter(this, R.id.imageViewLevel1, this.gamePrefs.textColor);
        this.gamePrefs.setImageColorFilter(this, R.id.imageViewLevel2, this.gamePrefs.textColor);
        this.soundEnabled = GameBoardStyler.volumeOn;
        getWindow().getDecorView().setSystemUiVisibility(4098);
        this.recyclerView = findViewById(R.id.recyclerview_id);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        // Gives the music stream's current share of its maximum. For example, 7 of 15 gives about
        // 0.47.
        this.volume = (float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3);
        // Stream 3 is the music stream, so the hardware volume keys adjust the same stream read
        // above.
        setVolumeControlStream(3);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
        SoundPool.Builder builder = new SoundPool.Builder();
        // One stream means a new select sound replaces one still playing.
        builder.setAudioAttributes(audioAttributes).setMaxStreams(1);
        this.soundPool = builder.build();
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
        // The returned id is used to play the sound; the listener set above reports when loading
        // ends.
        this.selectSoundId = this.soundPool.load(this, R.raw.select, 1);

        this.levels = new ArrayList<>();
        AppDatabase.getInstance(getApplication());
        this.levelAdapter = new LevelsAdapter(this.levels, new LevelsDialogListener(this), getApplicationContext(), this.gamePrefs.textColor);
        this.recyclerView.setAdapter(this.levelAdapter);

        // Look up the LevelViewModel in this activity's store, creating it through the factory if
        // missing; one already in the store is reused, so it is kept across configuration changes.
        this.levelViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LevelViewModel.class);

        // Registered with this activity as owner, so the observer only gets updates while the
        // activity is active.
        this.levelViewModel.levelSummaries.observe(this, new LevelsListObserver(this));
        try {
            // Runs after the view model is assigned, because checkDatabase reads the stored max
            // level through it.
            checkDatabase();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
        Handler backgroundHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor.execute(new LevelsLoadPoster(this, backgroundHandler));
        backgroundExecutor.shutdown();
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        executor.execute(new LevelsAdPoster(this, handler, this));
        executor.shutdown();
    }

    /**
     * Base64-decodes the input without line wrapping, then Blowfish-decrypts it and reads the
     * bytes as UTF-8. Any failure prints the stack trace and returns an empty string.
     */
    public final String decryptString(String string) {
        try {
            byte[] kbytes = "BLOWFISH_KEY_PLACEHOLDER".getBytes();
            SecretKeySpec seckey = new SecretKeySpec(kbytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, seckey);
            byte[] newplain;
            newplain = cipher.doFinal(Base64.decode(string, 2));
            return new String(newplain, StandardCharsets.UTF_8);
        } catch (Exception inputOutputException) {
            inputOutputException.printStackTrace();
        }
        return "";
    }

    public final void checkDatabase() throws InterruptedException, ExecutionException {
        // A stored revision other than 25 means a different release. Data is then reloaded from
        // level 0, and the update flag depends on whether rows already exist.
        if (GameBoardStyler.revision != 25) {
            DebugLog.log(1, "Updated Release, so update database");
            if (this.levelViewModel.getPlayingLevelId() != null) {
                DebugLog.log(1, "Data already there, so set update flag to TRUE");
                this.needsUpdate = true;
            } else {
                this.needsUpdate = false;
                DebugLog.log(1, "Data not there, so set update flag to FALSE");
            }
            loadLevelData(0);
            // The revision saved here is the 25 checked above, so later launches of this release
            // take the normal branch below.
            GameBoardStyler.revision = 25;
            GameBoardStyler.prefs.edit().putInt("GAME_REVISION", GameBoardStyler.revision).apply();
        } else {
            DebugLog.log(1, "Same Release, so check database normally");
            this.needsUpdate = false;
            try {
                // Any exception from this lookup falls to the catch below, which loads everything
                // from level 0.
                Integer integer = this.levelViewModel.getPlayingLevelId();
                if (integer != null) {
                    integer.intValue();
                    DebugLog.log(1, "From DB Max Level:" + integer.toString());
                    DebugLog.log(1, "Number of Levels Defined:100");
                    // With 100 levels defined, a stored max of 60 loads the file from 60, so
                    // parsing adds levels 61 to 100. A max of 100 or more skips loading.
                    if (100 > integer.intValue()) {
                        loadLevelData(integer);
                    } else {
                        DebugLog.log(1, "Number of Levels in DB are Perfect, no initialization required.........");
                    }
                } else {
                    DebugLog.log(1, "From DB Max Level is NULL");
                    loadLevelData(0);
                }
            } catch (Exception e) {
                DebugLog.log(1, "From DB Max Level is NULL: Exception");
                loadLevelData(0);
            }
        }
    }

    /**
     * The number passed in becomes the lower bound that the asset loader works from. It runs off
     * the main thread, with a main-looper Handler for posting results back.
     */
    public final void loadLevelData(int i) {
        ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
        Handler backgroundHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor.execute(new LevelsAssetLoader(this, "data/1a.txt", i, backgroundHandler));
        backgroundExecutor.shutdown();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
        Handler backgroundHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor.execute(new LevelsUpdatePoster(this, backgroundHandler));
        // Its thread ends once the posted work has run.
        backgroundExecutor.shutdown();
    }

    @Override
    public void onDestroy() {
        // Frees the pool created in onCreate; it is not used after this.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen right away; a confirm dialog, tagged with this class's
        // simple name, is shown instead.
        Dialog dialog = new ConfirmDialog(this, LevelsActivity.class.getSimpleName());
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A colour of 0 is fully transparent, so only the dialog's own layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }
}
