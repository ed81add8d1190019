/*
 * Handles a button of a two-choice dialog: a listener built with true restarts the license check
 * on the title activity, and one built with false opens the market page instead.
 */
package com.mivoza.huntthedragonfree;

import android.content.DialogInterface;

class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {

    final MainTitleActivity activity;
    boolean positive;

    ConfirmDialogListener(MainTitleActivity activity, boolean flag)
    {this.activity = activity;
        positive = flag;}

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(positive)
            activity.startLicenseCheck();
        else
            activity.openMarketPage();
    }
}
