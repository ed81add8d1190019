/*
 * Records on a dialog click that the first run is over by storing false under isFirstRun in the
 * preferences given at construction.
 */
package com.mivoza.huntthedragonfree;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class FirstRunClickListener implements android.content.DialogInterface.OnClickListener {

    final MainTitleActivity activity;
    private final SharedPreferences settings;

    FirstRunClickListener(MainTitleActivity activity, SharedPreferences settings)
    {this.activity = activity;
        this.settings = settings;}

    @Override
    public void onClick(DialogInterface dialoginterface, int val)
    {settings.edit().putBoolean("isFirstRun", false).commit();}
}
