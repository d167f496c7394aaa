/*
 * Shows a yes/no dialog whose Yes action depends on the screen that opened it: from the game it
 * goes back to the levels screen, and from the levels screen it ends the app. contextName is
 * matched by substring against each activity's simple class name, checking the game name first.
 * The cards get this click handler only in onCreate.
 */
package app.grid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;

import com.solneza.tamilwordgame.GameActivity;
import com.solneza.tamilwordgame.LevelsActivity;
import com.solneza.tamilwordgame.R;

/**
 * Custom Dialog box
 */

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public final Activity ownerActivity;
    public CardView yesCard;
    public CardView noCard;
    private static final String TAG = "TamilWordGame_Debug";
    public final String contextName;


    /**
     * Instantiates a new Confirm dialog.
     *
     * @param activity    the activity
     * @param contextName the name
     */
    public ConfirmDialog(Activity activity, String contextName) {
        super(activity);
        ownerActivity = activity;
        this.contextName = contextName;
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.customDialog_CardView_Yes) {
            Log.d(TAG, "YES Button :" + contextName);

            // contextName must not be null here; a name that matches neither activity only closes
            // the dialog.
            if (contextName.contains(GameActivity.class.getSimpleName())) {
                Log.d(TAG, "Contains GameActivity, Launching Levels Activity");
                Class classToLaunch = LevelsActivity.class;
                // The owner finishes before the levels screen starts, so it is not left behind on
                // the back stack.
                ownerActivity.finish();
                ownerActivity.startActivity(new Intent(ownerActivity, classToLaunch));
            } else if (contextName.contains(LevelsActivity.class.getSimpleName())) {
                Log.d(TAG, "Contains LevelsActivity, So exiting application.....");
                onBackPressed();
                ownerActivity.finish();
                onStop();
                // System.exit ends the process, so the dismiss calls below never run on this path.
                System.exit ( 0);
            }


        } else if (view.getId() == R.id.customDialog_CardView_No) {
            Log.d(TAG, "NO Button");
            dismiss();
        }

        // Every click that returns, No included, ends with the dialog closed.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        yesCard = findViewById(R.id.customDialog_CardView_Yes);
        noCard = findViewById(R.id.customDialog_CardView_No);
        yesCard.setOnClickListener(this);
        noCard.setOnClickListener(this);
    }

}
