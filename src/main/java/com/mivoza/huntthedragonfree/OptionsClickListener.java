/*
 * Opens the options screen on click, but only while the static checkingLicense flag is true, which
 * LicenseCallback sets when the check passes.
 */
package com.mivoza.huntthedragonfree;

import android.view.View;

class OptionsClickListener implements android.view.View.OnClickListener {

    final MainTitleActivity activity;

    OptionsClickListener(MainTitleActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View view)
    {
        if(MainTitleActivity.checkingLicense)
            LayoutUtils.openScreen(activity, OptionsActivity.class);
    }
}
