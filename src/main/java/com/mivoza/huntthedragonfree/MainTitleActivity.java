package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.StrictPolicy;

/**
 * The launcher. It starts a new session, checks the license and opens the options screen once the
 * check has passed.
 */
public class MainTitleActivity extends Activity {

    // The app's public key is not part of these sources, so none is given here.
    private static final String BASE64_PUBLIC_KEY = "";

    // Set to true by LicenseCallback.allow only; OptionsClickListener waits for it.
    static boolean checkingLicense;
    // Read by dialog 2; LicenseCallback.applicationError stores it.
    int licenseErrorCode;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LicenseChecker checker;
    private SharedPreferences settings;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be asked for before any content is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Every launch starts a new session before the license check begins.
        new DragonHuntBoard().resetGame();

        RelativeLayout layout = new RelativeLayout(this);
        float scale = LayoutUtils.applyBackground("background_title", layout, this);
        statusText = new TextView(this);
        LayoutUtils.setupTextView(statusText, "", Color.WHITE, 50, 60, 1080, 1800, 80, scale, layout, this);
        LayoutUtils.addButton(10, "button_start", 760, 760, 400, 200, new OptionsClickListener(this), scale, layout, this);

        settings = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // A missing key counts as a first run, so dialog 3 shows until true is replaced.
        if (settings.getBoolean("isFirstRun", true))
            showDialog(3);

        // Created in onCreate, so onDestroy can always call checker.onDestroy.
        checker = new LicenseChecker(this, new StrictPolicy(), BASE64_PUBLIC_KEY);
        startLicenseCheck();
    }//END onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the checker end its work when the screen goes away.
        checker.onDestroy();
    }

    void startLicenseCheck() {
        // The indicator works only because of the window feature requested in onCreate.
        setProgressBarIndeterminateVisibility(true);
        showStatus("Checking license...");
        checker.checkAccess(new LicenseCallback(this));
    }

    void openMarketPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    // The license callbacks may come from another thread, so they reach the screen through these.
    void postStatus(String status) {
        // The handler runs on the main looper, so ShowMessageTask touches the views on the UI
        // thread.
        handler.post(new ShowMessageTask(this, status));
    }

    void postDialog(int id) {
        handler.post(new ShowDialogTask(this, id));
    }

    void showStatus(String status) {
        statusText.setText(status);
    }

    void playSound(int sound) {
        SoundEffects.playSoundEffect(sound, this);
    }

    /**
     * 0: not licensed, 1: the check asks for a retry, 2: license error, 3: the first-run notice.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Back cannot dismiss these dialogs; one of their buttons must be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
        switch (id) {
            case 0:
            case 1:
                // Ids 0 and 1 share one dialog; only the message and the positive button differ.
                boolean retry = id == 1;
                // The activity keeps a dialog made here and shows it again for the same id. Dialog
                // 2 therefore keeps the error code it was first built with.
                return builder.setTitle("Application not licensed")
                        .setMessage(retry
                                ? "The license could not be checked. Please try again."
                                : "This application is not licensed. Please buy it from the store.")
                        .setPositiveButton(retry ? "Retry" : "Buy", new ConfirmDialogListener(this, retry))
                        .setNegativeButton("Exit", new ExitDialogListener(this))
                        .create();
            case 2:
                return builder.setTitle("License error")
                        .setMessage("License check error with code " + licenseErrorCode)
                        .setPositiveButton("Exit", new FinishClickListener(this))
                        .create();
            // Also reached by any id other than 0, 1 and 2.
            default:
                return builder.setTitle("Welcome")
                        .setMessage("Find the dragon's lair and slay the dragon. The instructions are in the menu.")
                        .setPositiveButton("OK", new FirstRunClickListener(this, settings))
                        .create();
        }
    }//END onCreateDialog

}//END MainTitleActivity
