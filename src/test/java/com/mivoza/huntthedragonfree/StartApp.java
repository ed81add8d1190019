package com.mivoza.huntthedragonfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the start of the app. Robolectric stands in for Android and launches the title
 * screen; this prints what the screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainTitleActivity title = Robolectric.buildActivity(MainTitleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.print("Status: " + ShownText.of(title));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            AlertDialog alert = (AlertDialog) dialog;
            ShadowAlertDialog shown = shadowOf(alert);
            System.out.println("Dialog: " + shown.getTitle() + " - " + shown.getMessage());
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = alert.getButton(which);
                if (button.getVisibility() == View.VISIBLE)
                    System.out.println("  [" + button.getText() + "]");
            }
        }
    }
}
