package com.mivoza.huntthedragonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTitleActivityTest {

    @Before
    public void notFirstRunAndNotLicensed() {
        MainTitleActivity.checkingLicense = false;
        firstRun(false);
    }

    private static void firstRun(boolean first) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", first).commit();
    }

    private static MainTitleActivity launch() {
        MainTitleActivity title = Robolectric.buildActivity(MainTitleActivity.class).setup().get();
        idle();
        return title;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int which) {
        shownDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void launchIsRefusedAndOffersBuyOrExit() {
        MainTitleActivity title = launch();
        assertTrue(ShownText.of(title).contains("License check failed..."));
        assertEquals("Buy", shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        click(AlertDialog.BUTTON_POSITIVE);
        Intent market = shadowOf(title).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.mivoza.huntthedragonfree", market.getDataString());

        title.showDialog(0);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(title.isFinishing());
    }

    @Test
    public void firstRunNoticeShowsOnlyUntilAcknowledged() {
        firstRun(true);
        launch();
        Dialog notice = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Welcome", shadowOf((AlertDialog) notice).getTitle().toString());
        ((AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        ShadowDialog.reset();
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Application not licensed", shadowOf(shownDialog()).getTitle().toString());
    }

    @Test
    public void retryRunsTheCheckAgainAndErrorsShowTheirCode() {
        MainTitleActivity title = launch();
        title.dismissDialog(0);
        LicenseCallback callback = new LicenseCallback(title);

        callback.dontAllow(291);
        idle();
        AlertDialog retry = shownDialog();
        assertEquals("Retry", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        // The check ran again and was refused again
        assertEquals("Buy", shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(shownDialog().isShowing());

        callback.applicationError(7);
        idle();
        assertEquals("License check error with code 7", shadowOf(shownDialog()).getMessage().toString());
        assertTrue(ShownText.of(title).contains("License check error with code:7"));
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(title.isFinishing());
    }

    @Test
    public void aFinishingScreenIgnoresEveryResult() {
        MainTitleActivity title = launch();
        title.finish();
        ShadowDialog.reset();
        LicenseCallback callback = new LicenseCallback(title);
        callback.allow(256);
        callback.dontAllow(291);
        callback.applicationError(3);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MainTitleActivity.checkingLicense);
        assertTrue(ShownText.of(title).contains("License check failed..."));
    }

    @Test
    public void optionsOpenOnlyAfterTheCheckPasses() {
        MainTitleActivity title = launch();
        title.findViewById(10).performClick();
        assertNull(shadowOf(title).getNextStartedActivity());

        new LicenseCallback(title).allow(256);
        idle();
        assertTrue(ShownText.of(title).contains("License check passed..."));
        title.findViewById(10).performClick();
        assertEquals(OptionsActivity.class.getName(),
                shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
    }
}
