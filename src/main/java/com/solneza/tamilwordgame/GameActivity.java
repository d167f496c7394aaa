/*
 * Runs one level of a letter-grid word game. onCreate shows a loading dialog, reads the level id
 * from the intent, asks the Room-backed view model for that level and the one after it, wires the
 * buttons and board touch to listener classes, loads four sounds, and starts background posters
 * for the board view and an ad. Those listeners and observers get the activity itself and work
 * through its public fields (gameState, boardAdapter, selectedWord, counters), calling back into
 * selectCell, clearSelection, refreshBoard and refreshAnswerViews. A main-thread Handler redraws
 * the elapsed time each second. onPause folds the time into elapsedMillis and onResume restarts
 * from it. A settings observer keeps the sound volume in step with the media stream.
 */
package com.solneza.tamilwordgame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.common.util.log.DebugLog;
import app.game.callbacks.BackClickListener;
import app.game.callbacks.BoardTouchListener;
import app.game.callbacks.CurrentLevelObserver;
import app.game.callbacks.FontDecreaseListener;
import app.game.callbacks.FontSizeIncreaseListener;
import app.game.callbacks.GameAdPoster;
import app.game.callbacks.GameViewPoster;
import app.game.callbacks.HintClickListener;
import app.game.callbacks.NextLevelObserver;
import app.game.callbacks.OpenLevelsClickListener;
import app.game.callbacks.SoundLoadListener;
import app.game.callbacks.ThemeToggleListener;
import app.game.callbacks.VolumeToggleListener;
import app.dao.LevelViewModel;
import app.game.LevelInfo;
import app.game.MaskedWord;
import app.grid.ConfirmDialog;
import app.grid.ElapsedTime;
import app.grid.GameBoardStyler;
import app.grid.GridPoint;
import app.grid.WordGridBuilder;
import app.levels.LetterGridAdapter;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solneza.room_db.AppDatabase;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class GameActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;
    /**
     * selectedLevel is the level id taken from the intent; levelNumber is that id plus one and is
     * used to load the following level.
     */
    public String selectedLevel, levelNumber;
    /**
     * Uptime at the last startTimer call; each tick adds the time since then to elapsedMillis.
     */
    public long startTimeMillis;
    public long elapsedMillis;
    /**
     * Null until the first timer tick runs, then replaced on every tick.
     */
    public ElapsedTime elapsedTime;
    public Handler timerHandler;
    public TextView elapsedTimeView;
    public LevelViewModel viewModel;
    public LevelInfo nextGame, currentGame;
    public boolean soundOn;
    public CardView lifeButton;
    public RewardedAd rewardedAd;
    public FirebaseAnalytics analytics;
    public int fontScale = 1;
    public LoadingDialog loadingDialog;
    public SettingsObserver settingsObserver;
    public int boardRows = 6;
    public int boardCols = 6;
    /**
     * Ratio of the media stream volume to its maximum, from 0 to 1, passed as both channel volumes
     * to SoundPool.play.
     */
    public float volume;
    /**
     * Checked together with soundOn before any sound is played, so nothing plays before loading
     * finishes.
     */
    public boolean soundLoaded;
    public GameBoardStyler resultHolder;
    public GridView boardGrid;
    public TextView currentWordView;
    public String selectedWord;
    /**
     * Stored as the level's difficulty when the level is completed.
     */
    public int mistakeCount;
    /**
     * Starts at 3 in onCreate; updateHintIcons maps the values 0 to 3 to the three hint icons.
     */
    public int hintCounter;
    public WordGridBuilder gameState;
    public LetterGridAdapter boardAdapter;
    /**
     * Guard for onLevelCompleted, so its saving and UI changes happen once.
     */
    public boolean levelCompleted;
    /**
     * Starts at -1, which is never a valid flat cell index.
     */
    public int lastSelectedIndex = -1;
    /**
     * Selects one of four found colours in getFoundColor; any value outside 1 to 4 yields 0.
     */
    public int colorIndex;
    public FullScreenContentCallback rewardAdCallback;
    public int selectSoundId;
    public int foundSoundId;
    public int gameOverSoundId;
    public SoundPool soundPool;
    public int hintSoundId;
    public GridPoint optionsDialog;

    /**
     * Undoes the current selection: empties the word, unflips every selected cell, then empties
     * the index list.
     */
    public final void clearSelection() {
        selectedWord = "";
        for (int i = 0; i < boardAdapter.selectedCells.size(); i++) {
            // Convert the flat cell index back to row and column
            int cell = boardAdapter.selectedCells.get(i);
            int col = cell % gameState.cells[0].length;
            // With 6 columns, cell 14 gives col 14 % 6 = 2 and row (14 - 2) / 6 = 2.
            int row = (cell - col) / gameState.cells[0].length;
            boardAdapter.letters[row][col].flipped = false;
        }
        // Cleared only after the loop, which still reads the indices to unflip their cells.
        boardAdapter.selectedCells.clear();
    }

    /**
     * i is a 1-based slot number, so entry i - 1 fills it; slots past the last entry show empty
     * text.
     */
    public void showAnswerSlot(TextView ans, int i) {
        WordGridBuilder wordGridBuilder = gameState;
        // With 2 entries and i = 3, 2 > 2 is false and the slot is set to "".
        ans.setText(wordGridBuilder.entries.size() > i - 1 ? wordGridBuilder.entries.get(i - 1).maskedText : "");
        boolean bShowAS = false;
        if (gameState.entries.size() > i - 1) {
            MaskedWord mw = gameState.entries.get(i - 1);
            // Clearing visible once the blink is triggered makes the animation run once per solved
            // entry, not on every refresh.
            if (mw.visible && mw.solved) {
                mw.visible = false;
                bShowAS = true;
            }
        }
        if (bShowAS) {
            Animation blink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
            ans.startAnimation(blink);
        }

    }

    /**
     * start is the row and pos the column; the cell is stored as the flat index row * columns +
     * col, e.g. row 1, column 4 on 6 columns gives 10.
     */
    public final void selectCell(int start, int pos) {
        int index = start * gameState.cells[0].length + pos;
        if (index < 0) return;
        LetterGridAdapter la = boardAdapter;
        la.letters[start][pos].flipped = true;
        // The cell is flipped every time, but its letter is appended only on the first selection,
        // so passing over a selected cell again adds no duplicate letter.
        if (!la.selectedCells.contains(index)) {
            la.selectedCells.add(index);
            selectedWord += boardAdapter.letters[start][pos].letter;
        }
        // Redraws the word text and the grid so the new flipped state shows.
        refreshBoard();
    }

    /**
     * Logs an analytics event with the given reward text and a fixed ad unit label.
     */
    public final void logRewardEvent(String reward) {
        Bundle params = new Bundle();
        params.putString("ad_reward", reward);
        params.putString("ad_unit_name", "RewardAd");
        analytics.logEvent("ad_reward", params);
    }

    /**
     * Any exception is swallowed, so pausing before the first tick has set elapsedTime leaves
     * elapsedMillis unchanged; the ticks are stopped before that.
     */
    public void pauseTimer() {
        try {
            timerHandler.removeCallbacks(timerTick);
            // Only the whole hours, minutes and seconds of the last tick are kept, e.g. 0 h 1 m 5
            // s gives (0 + 60 + 5) * 1000 = 65000 ms, which onResume passes back to startTimer.
            int hours2Secs = (elapsedTime.hours * 60 * 60);
            int minutes2Secs = (elapsedTime.minutes * 60);
            long lastElapsedSec = hours2Secs + minutes2Secs + elapsedTime.seconds;
            lastElapsedSec *= 1000;
            elapsedMillis = lastElapsedSec;
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows one gift icon per remaining hint for counts 3, 2 and 1; at 0 it shows a custom toast
     * and swaps all three icons to the movie icon. Other values change nothing.
     */
    public final void updateHintIcons() {
        DebugLog.log(1, "globalHintCounterAvailable =" + hintCounter);
        if (hintCounter == 3) {
            DebugLog.log(1, "getGlobalHintCounterTotalUsed = 0, Setting all 3 Hint as invisible...");
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
        } else if (hintCounter == 2) {
            DebugLog.log(1, "getGlobalHintCounterTotalUsed = 1, Setting Hint 3 as invisible...");
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setVisibility(View.INVISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
        } else if (hintCounter == 1) {
            DebugLog.log(1, "getGlobalHintCounterTotalUsed = 2, Setting Hint 3,2 as invisible...");
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setVisibility(View.INVISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setVisibility(View.INVISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_card_giftcard_24));
        } else if (hintCounter == 0) {
            LayoutInflater inflater = getLayoutInflater();
            // The custom layout is inflated against the toast container view and set as the
            // toast's own view.
            View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container));
            final Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            DebugLog.log(1, "getGlobalHintCounterTotalUsed > 2, Setting Hint 3,2,1 as invisible...");
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint3)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_movie_creation_24));
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint2)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_movie_creation_24));
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewById(R.id.game_activity_hint1)).setImageDrawable(ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_movie_creation_24));

        }
    }

    /**
     * Picks the on or off speaker icon from soundOn.
     */
    public final void updateVolumeIcon() {
        ((ImageView) this.findViewById(R.id.imageViewVolume)).setImageDrawable(soundOn ? ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_volume_on_32)
                : ContextCompat.getDrawable(GameActivity.this, R.drawable.ic_baseline_volume_off_32));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_board);


        selectedLevel = "";
        levelNumber = "";
        // The dialog shows at once and stays up, not cancelable, until code elsewhere closes it.
        loadingDialog = new LoadingDialog(this);
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();

        ExecutorService executorView = Executors.newSingleThreadExecutor();
        Handler handlerView = new Handler(Looper.getMainLooper());
        // The single-thread executor runs GameViewPoster off the main thread; the main-looper
        // Handler lets it post UI work back, and shutdown lets this one task finish before the
        // executor ends.
        executorView.execute(new GameViewPoster(this, handlerView));
        executorView.shutdown();

        // Obtain the FirebaseAnalytics instance.

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // A numeric SELECTED_LEVEL extra is required: without it both strings stay empty and the
        // parseInt calls below fail. With "4", levelNumber becomes "5".
        if (bundle != null) {
            selectedLevel = bundle.getString("SELECTED_LEVEL");
            int iLevel = Integer.parseInt(selectedLevel) + 1;
            levelNumber = String.valueOf(iLevel);
        }

        // Hide status bar and navigation bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sticky immersive mode lets the bars reappear briefly on a swipe, then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        TextView LevelNumberView;


        // initiLayoutElements ...
        currentGame = null;
        hintCounter = 3;
        mistakeCount = 0;

        levelCompleted = false;
        colorIndex = 1;

        // Get a handle to the Vibrator...
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        elapsedTimeView = findViewById(R.id.textElapsedTime);

        // Initialize the Room database ...
        AppDatabase.getInstance(getApplication());
        DebugLog.log(2, "LoadCurrentGameLevelFromRoomDB start... for Level:" + selectedLevel);
        // Both observers are bound to this activity's lifecycle, so their callbacks stop once it
        // is destroyed.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LevelViewModel.class);
        int levelId = Integer.parseInt(selectedLevel);
        viewModel.database.getGameLevelDao().getLevelById(levelId).observe(this, new CurrentLevelObserver(this));
        DebugLog.log(2, "LoadCurrentGameLevelFromRoomDB completed...");
        //Load Next Game Level...
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LevelViewModel.class);
        levelId = Integer.parseInt(levelNumber);
        // Loads the level after the current one, whose record onLevelCompleted can later mark as
        // playing.
        viewModel.database.getGameLevelDao().getLevelById(levelId).observe(this, new NextLevelObserver(this));

        boardGrid = findViewById(R.id.gridviewGameBoard);
        currentWordView = (TextView) findViewById(R.id.txtCurrentSelectedWord);
        selectedWord = "";
        // Display level number...
        LevelNumberView = findViewById(R.id.gameboard_textLevelNumber);
        // Shows the raw selectedLevel id, not levelNumber.
        LevelNumberView.setText(selectedLevel);
        // Initialize LifeButton
        lifeButton = findViewById(R.id.cardView_lifeButton);
        lifeButton.setOnClickListener(new HintClickListener(this));
        // Setup font size
        CardView incBtn = findViewById(R.id.cardViewFontIncrease);
        // Initialize FontIncrease Button
        incBtn.setOnClickListener(new FontSizeIncreaseListener(this));
        // Initialize FontDecrease Button
        CardView decBtn = findViewById(R.id.cardViewFontDecrease);
        decBtn.setOnClickListener(new FontDecreaseListener(this));

        // Setup volume button
        // Initialize VolumeButton Button
        CardView vBtn = findViewById(R.id.cardViewVolumeButton);
        vBtn.setOnClickListener(new VolumeToggleListener(this));
        // Touch on the grid is what drives cell selection through the listener.
        boardGrid.setOnTouchListener(new BoardTouchListener(this));
        // Read the System volume
        // Set Hardware Volume Keys to control the game volume
        readSystemVolume();
        // Hardware volume keys then change the music stream, the same stream whose level
        // readSystemVolume reads.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        SoundPool.Builder builder= new SoundPool.Builder();
        // Up to 5 sounds can play at the same time.
        builder.setAudioAttributes(audioAttrib).setMaxStreams(5);
        this.soundPool = builder.build();
        // The load listener is set before the load calls, so no completion can come before it is
        // in place.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // Each load returns the id that later play calls use; loading is asynchronous, which is
        // why playback waits on soundLoaded.
        selectSoundId = soundPool.load(this, R.raw.select, 1);
        foundSoundId = soundPool.load(this, R.raw.found, 1);
        hintSoundId = soundPool.load(this, R.raw.hint, 1);
        gameOverSoundId = soundPool.load(this, R.raw.game_over, 1);

        ExecutorService executorAd = Executors.newSingleThreadExecutor();
        Handler handlerAd = new Handler(Looper.getMainLooper());
        // Like the view poster, the ad poster runs on its own background thread and posts results
        // back through the main-looper Handler.
        executorAd.execute(new GameAdPoster(this, handlerAd, this));
        executorAd.shutdown();


        // Initialize Theme change Button
        CardView tBtn = findViewById(R.id.cardViewThemeChange);
        tBtn.setOnClickListener(new ThemeToggleListener(this));

        CardView bBtn = findViewById(R.id.cardViewBackButton);
        bBtn.setOnClickListener(new BackClickListener(this));

        // Track system volume changes
        settingsObserver = new SettingsObserver(this, new Handler());
        // Watches all of Settings.System, descendants included, so any system setting change,
        // volume among them, calls readSystemVolume.
        this.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    /**
     * On the first refresh after an entry is enabled and revealed, disables it, tints its card,
     * blinks the text and turns it black; later refreshes skip it.
     */
    public void applyAnswerStyle(TextView ans, CardView cardTxtView, int i) {
        boolean bSetMWToDisabled = false;
        if (gameState.entries.size() > i - 1) {
            MaskedWord mw = gameState.entries.get(i - 1);
            if (mw.enabled && mw.revealed) {
                mw.enabled = false;
                bSetMWToDisabled = true;
            }
        }

        if (bSetMWToDisabled) {
            // The card is tinted with the entry's color value, used directly as the colour
            // int.
            cardTxtView.getBackground().setTint(gameState.entries.size() > i - 1 ? (gameState.entries.get(i - 1).revealed ? gameState.entries.get(i - 1).color : 0) : 0);
            Animation blink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
            ans.startAnimation(blink);
            ans.setTextColor(ContextCompat.getColor(GameActivity.this, R.color.colorBlack));
        }
    }

    /**
     * Acts only while levelCompleted is false, then sets it, so the saves and view changes run
     * once per activity.
     */
    public final void onLevelCompleted() {
        if (!levelCompleted) {
            DebugLog.log(1, "LEVEL COMPLETED...........");
            // Plays at the current volume on both channels, priority 1, no loop, normal rate.
            if (soundOn) if (soundLoaded) soundPool.play(gameOverSoundId, volume, volume, 1, 0, 1);
            levelCompleted = true;
            // Stops the ticks so elapsedTime holds the final time that is saved below.
            pauseTimer();
            // A first completion (no status or PLAYING) saves mistakes and time, marks the level
            // COMPLETED and marks the loaded next level PLAYING; a replay of a COMPLETED level
            // only overwrites its mistakes and time. Any other status saves nothing.
            if (currentGame.subtitle == null || (currentGame.subtitle.compareToIgnoreCase("PLAYING") == 0)) {
                currentGame.difficulty = String.valueOf(mistakeCount);
                currentGame.note1 = String.valueOf(elapsedTime);
                currentGame.subtitle = "COMPLETED";
                viewModel.saveLevel(currentGame);
                if (nextGame != null) {
                    nextGame.subtitle = "PLAYING";
                    viewModel.saveLevel(nextGame);
                }
            } else if (currentGame.subtitle.compareToIgnoreCase("COMPLETED") == 0) {
                currentGame.difficulty = String.valueOf(mistakeCount);
                currentGame.note1 = String.valueOf(elapsedTime);
                currentGame.subtitle = "COMPLETED";
                viewModel.saveLevel(currentGame);
            }
            // Shows the next-level button and hides the hint, font and tool controls, as play on
            // this board is over.
            CardView button2NextLevel = findViewById(R.id.cardView_Go2NextLevel);

            button2NextLevel.setVisibility(View.VISIBLE);
            button2NextLevel.setOnClickListener(new OpenLevelsClickListener(this));
            CardView btnAddHint = findViewById(R.id.cardView_lifeButton);
            btnAddHint.setVisibility(View.GONE);
            LinearLayout ll11 = findViewById(R.id.layout_font);
            ll11.setVisibility(View.GONE);
            LinearLayout ll12 = findViewById(R.id.tools_layout);
            ll12.setVisibility(View.GONE);
            // unregister observer...
            this.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
        }

    }

    /**
     * Fills up to eight answer slots; slot n is updated only when at least n entries exist, and
     * entries past the eighth get no slot. Each slot first sets its text, then its style.
     */
    public void refreshAnswerViews() {
        TextView ans1 = findViewById(R.id.txtAns1);
        CardView cardTxtView = findViewById(R.id.cardAns1);
        int ansNum = 1;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns1);
            cardTxtView = findViewById(R.id.cardAns1);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 2;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns2);
            cardTxtView = findViewById(R.id.cardAns2);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 3;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns3);
            cardTxtView = findViewById(R.id.cardAns3);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 4;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns4);
            cardTxtView = findViewById(R.id.cardAns4);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 5;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns5);
            cardTxtView = findViewById(R.id.cardAns5);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 6;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns6);
            cardTxtView = findViewById(R.id.cardAns6);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 7;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns7);
            cardTxtView = findViewById(R.id.cardAns7);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
        ansNum = 8;
        if (gameState.entries.size() >= ansNum) {
            ans1 = findViewById(R.id.txtAns8);
            cardTxtView = findViewById(R.id.cardAns8);
            showAnswerSlot(ans1, ansNum);
            applyAnswerStyle(ans1, cardTxtView, ansNum);
        }
    }

    /**
     * Shows the current word and redraws the grid so flipped cells change appearance.
     */
    public final void refreshBoard() {
        currentWordView.setText(selectedWord);
        boardAdapter.notifyDataSetChanged();
        // With levelCompleted already true, the guard in onLevelCompleted makes this call do
        // nothing.
        if (levelCompleted) onLevelCompleted();
    }

    public final void readSystemVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float vStreamM = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float vStreamMax = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // E.g. stream volume 9 of a maximum 15 gives 0.6.
        this.volume = vStreamM / vStreamMax;
    }

    /**
     * Records the start uptime, keeps the given millis as the base and posts the first tick at
     * once; the Handler is created on first use only.
     */
    public void startTimer(long elapsedTimeInMillis) {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
        }
        startTimeMillis = SystemClock.uptimeMillis();
        elapsedMillis = elapsedTimeInMillis;
        timerHandler.postDelayed(timerTick, 0);
    }

    public final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // E.g. a base of 65000 ms plus 3000 ms since start gives 68000 ms. uptimeMillis does
            // not advance during deep sleep.
            long millis = SystemClock.uptimeMillis() - startTimeMillis + elapsedMillis;
            elapsedTime = new ElapsedTime(millis);
            elapsedTimeView.setText(elapsedTime.toString());
            // Reposts itself every second until pauseTimer removes it.
            timerHandler.postDelayed(this, 1000);
        }
    };

    public final void vibrate() {
        Vibrator vs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // From API 26 a one-shot VibrationEffect is used; older versions take the plain duration
        // overload, 25 ms in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vs.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vs.vibrate(TimeUnit.MILLISECONDS.toMillis(25));
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog instead of leaving the activity; the window background
        // is made transparent so only the dialog's own layout shows.
        Dialog confirm = new ConfirmDialog(this, GameActivity.class.getSimpleName());
        Objects.requireNonNull(confirm.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirm.show();
    }

    /**
     * Full-screen spinner without a title bar on a transparent background; not cancelable, so back
     * and outside taps do not close it.
     */
    public static class LoadingDialog extends Dialog {

        public LoadingDialog(Context context) {
            super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ProgressBar progressBar = new ProgressBar(context);
            // Must come before setContentView, because window features cannot be requested after
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(progressBar);
            setCancelable(false);
            Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * The Handler passed in decides which thread onChange runs on; onCreate creates it on the main
     * thread.
     */
    public class SettingsObserver extends ContentObserver {

        public SettingsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Any watched settings change re-reads the media volume, so sounds follow the hardware
            // keys.
            readSystemVolume();
        }
    }

    @Override
    public void onDestroy() {
        // unregister observer...
        this.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
        // After release the stored sound ids can no longer be played.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Freezes the elapsed time into elapsedMillis and stops volume updates while the activity
        // is not in front.
        pauseTimer();
        this.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register observer ...
        this.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        // A completed level keeps its timer stopped: onLevelCompleted returns at once since
        // levelCompleted is already true. Otherwise timing resumes from the saved millis.
        if (levelCompleted) onLevelCompleted();
        else startTimer(elapsedMillis);

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Maps colorIndex 1 to 4 to the Found1 to Found4 colours; any other value returns 0, a fully
     * transparent colour int.
     */
    public final int getFoundColor() {
        if (colorIndex == 1) {
            return ContextCompat.getColor(this, R.color.Found1);
        } else if (colorIndex == 2) {
            return ContextCompat.getColor(this, R.color.Found2);
        } else if (colorIndex == 3) {
            return ContextCompat.getColor(this, R.color.Found3);
        } else if (colorIndex == 4) {
            return ContextCompat.getColor(this, R.color.Found4);
        } else return 0;
    }
}
